/*
 * Persists how far the sign-up process has reached and which sign-up mode is in use, as one
 * Serializable object in SharedPref under the key "SignUpConfig". Both fields have private
 * setters, and every update method writes the whole object back at once.
 */
package com.calrevo.ffts.ui.signup

import android.content.Context
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.constant.MainProcessCode
import com.calrevo.ffts.model.constant.SignUpMode
import com.veldevex.core.model.locale.sharedpref.SharedPref
import java.io.Serializable

class SignUpConfig(
  processId: MainProcessCode? = MainProcessCode.Landing,
  signUpMode: SignUpMode? = SignUpMode.Typical,
) : Serializable {

  var processId: MainProcessCode? = processId
    private set

  var signUpMode: SignUpMode? = signUpMode
    private set

  fun reset() {
    processId = MainProcessCode.Landing
    // Unlike the default built by createDefault, which uses Typical, reset leaves the mode null.
    signUpMode = null
    save()
  }

  fun save() {
    // When no application instance exists, nothing is written.
    MainApplication.application?.let {
      SharedPref.getInstance(it).setSerializableValue(
        SignUpConfig::class.java.simpleName,
        this
      )
    }
  }

  fun updateProcessId(mainProcessCode: MainProcessCode) {
    processId = mainProcessCode
    save()
  }

  fun updateSignUpMode(signUpMode: SignUpMode) {
    this.signUpMode = signUpMode
    save()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SignUpConfig) return false

    if (processId != other.processId) return false
    if (signUpMode != other.signUpMode) return false

    return true
  }

  override fun hashCode(): Int {
    // Two null fields give a hash of 0, matching equals, which compares only these two fields.
    var result = processId?.hashCode() ?: 0
    result = 31 * result + (signUpMode?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "SignUpConfig(processId=$processId, signUpMode=$signUpMode)"
  }

  companion object {
    private fun createDefault(): SignUpConfig {
      return SignUpConfig()
    }

    fun load(ctx: Context?):SignUpConfig? {
      if (null == ctx) return null
      val pref = SharedPref.getInstance(ctx)
      // When nothing is stored, a default with Landing and Typical is returned but not saved until
      // an update method runs.
      return pref.getSerializableValue(SignUpConfig::class.java.simpleName,
                                       null, SignUpConfig::class.java) ?: createDefault()
    }
  }
}
