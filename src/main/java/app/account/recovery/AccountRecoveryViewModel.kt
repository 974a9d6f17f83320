/*
 * Exposes three account-recovery calls to the UI: forgotten password, forgotten username and
 * password update. Each request goes unchanged to LoginRepository and its result comes back as is,
 * so the ViewModel keeps no state between calls.
 */
package app.account.recovery

import androidx.lifecycle.ViewModel

import com.calrevo.ffts.model.remote.account.RequestForgotPwdReq
import com.calrevo.ffts.model.remote.account.RequestForgotUserNameReq
import com.calrevo.ffts.model.remote.account.UpdateAccountPwdEncryptReq
import com.calrevo.ffts.repository.OtpRepository
import com.calrevo.ffts.repository.account.AccountPreferenceRepository
import com.calrevo.ffts.repository.login.LoginRepository

class AccountRecoveryViewModel(
    private var preferenceRepository: AccountPreferenceRepository,
    private var otpRepository: OtpRepository,
    private var loginService: LoginRepository
) : ViewModel() {

    /**
     * The return type is inferred from the repository method, so changing that method's signature
     * changes this one too.
     */
    fun forgotPassword(request: RequestForgotPwdReq) =
        loginService.requestForgotPwd(request)

    fun forgotUsername(request: RequestForgotUserNameReq) =
        loginService.requestForgotUserName(request)

    fun updatePassword(request: UpdateAccountPwdEncryptReq) =
        loginService.updateAccountPassword(request)
}
