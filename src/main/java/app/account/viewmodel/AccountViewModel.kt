/*
 * A lifecycle-aware view model that receives an account repository at construction.
 */
package app.account.viewmodel

import androidx.lifecycle.ViewModel
import com.calrevo.ffts.repository.account.AccountRepository

class AccountViewModel(
    private val accountRepository: AccountRepository
) : ViewModel()
