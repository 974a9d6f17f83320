package com.calrevo.ffts.model.constant

import java.io.Serializable

/**
 * Process IDs skip 2, so processID and ordinal differ after SignUp.
 */
enum class ApplicationID(val processID: Int): Serializable {
    SignUp(1),
    ForgotUserName(3),
    ForgotPassword(4),
    EditPersonalInfo(5),
    RVOModeCreateFFTAccount(6),
    ApplyVTT(7);
}
