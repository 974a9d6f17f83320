/*
 * A ViewModel for the splash screen that holds an AccountRepository and declares no members.
 */
package com.calrevo.ffts.ui.main.splash

import androidx.lifecycle.ViewModel
import com.calrevo.ffts.repository.account.AccountRepository

class SplashScreenViewModel(private val accountRepository: AccountRepository) : ViewModel()
