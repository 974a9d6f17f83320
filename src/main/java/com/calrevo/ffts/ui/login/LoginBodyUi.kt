/*
 * Keeps an activity, a form binding and a listener. setupBodyUI logs a flag that is set to true
 * and returns, and OnLoginListener declares no methods.
 */
package com.calrevo.ffts.ui.login

import app.log.Logger
import app.binding.ScrollFormBinding3
import com.veldevex.core.activity.BaseActivity

class LoginBodyUi(
    private val act: BaseActivity,
    private val binding: ScrollFormBinding3,
    private val onLoginListener: OnLoginListener
) {

    fun setupBodyUI() {
        val isLoginSecretDisabled = true
        Logger.debug("setupBodyUI(), isLoginSecretDisabled: $isLoginSecretDisabled")
    }

    interface OnLoginListener {
    }
}
