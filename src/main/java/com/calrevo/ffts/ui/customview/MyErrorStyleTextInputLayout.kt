/*
 * Extends the Material TextInputLayout so that error messages show a tinted icon before the text
 * and use the app's error color. The constructor can take an initial error from android:text in
 * the MyErrorStyleTextInputLayout styleable, and that value goes through the overridden setError.
 * setError turns error mode off for null or empty text and on otherwise. It also resets the
 * password toggle tint on every call, whatever text is passed.
 */
package com.calrevo.ffts.ui.customview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.text.Spannable
import android.text.SpannableString
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ContextThemeWrapper
import androidx.core.content.res.ResourcesCompat
import com.calrevo.ffts.R
import com.google.android.material.textfield.TextInputLayout
import kotlin.math.roundToInt
import ui.NavigationHelper

class MyErrorStyleTextInputLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : TextInputLayout(context, attrs, defStyleAttr) {

    init {
        if (attrs != null) {
            val attrsArray = context.obtainStyledAttributes(attrs, R.styleable.MyErrorStyleTextInputLayout)

            if (attrsArray.hasValue(R.styleable.MyErrorStyleTextInputLayout_android_text)) {
                // Assigning error calls the overridden setError below, so an initial message from
                // XML already gets the icon.
                this.error = attrsArray.getString(R.styleable.MyErrorStyleTextInputLayout_android_text)
            }
            attrsArray.recycle()
        }

        // The color comes from the color_error_msg resource, the same one used to tint the icon,
        // so text and icon match.
        this.setErrorTextColor(ColorStateList.valueOf(NavigationHelper.getColor(this, R.color.color_error_msg)))
    }

    override fun setError(errorText: CharSequence?) {
        val errorDrawable = ResourcesCompat.getDrawable(
            this.resources, R.drawable.icon_error, ContextThemeWrapper(
                this.context.applicationContext, R.style.AppTheme
            ).theme
        )

        this.setPasswordVisibilityToggleTintList(
            ColorStateList.valueOf(
                NavigationHelper.getColor(
                    this, R.color.color_password_toggle
                )
            )
        )

        // Error mode is turned off before the text is passed on unchanged, so null or empty text
        // clears the message.
        if (errorDrawable == null || errorText == null || errorText.isEmpty()) {
            setErrorEnabled(false)
            super.setError(errorText)
        } else {
            setErrorEnabled(true)
            // The icon is a 15dp square rounded to pixels, for example 45px at density 3.0. The
            // three leading spaces give the ImageSpan its slot on the first character and leave
            // two spaces before the message.
            val iconDimen =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, this.resources.displayMetrics).roundToInt()

            errorDrawable.setTint(NavigationHelper.getColor(this, R.color.color_error_msg))
            errorDrawable.setTintMode(PorterDuff.Mode.SRC_IN)
            errorDrawable.setBounds(0, 0, iconDimen, iconDimen)

            val s = SpannableString("   $errorText")
            val sp = ImageSpan(errorDrawable, DynamicDrawableSpan.ALIGN_BASELINE)

            s.setSpan(sp, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            super.setError(s)
        }

    }
}
