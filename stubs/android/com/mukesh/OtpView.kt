/*
 * Stand-in for com.mukesh's OtpView (an OTP entry field from a library that Maven Central does not
 * serve): an EditText of itemCount characters that calls the completion listener when the last
 * one is entered. Only the members the app calls.
 */
package com.mukesh

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

fun interface OnOtpCompletionListener {
    fun onOtpCompleted(otp: String)
}

open class OtpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {
    var itemCount: Int = 6
        set(value) {
            field = value
            filters = arrayOf(InputFilter.LengthFilter(value))
        }
    private var completionListener: OnOtpCompletionListener? = null

    init {
        filters = arrayOf(InputFilter.LengthFilter(itemCount))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.length == itemCount) completionListener?.onOtpCompleted(s.toString())
            }
        })
    }

    fun setOtpCompletionListener(listener: OnOtpCompletionListener?) {
        completionListener = listener
    }
}
