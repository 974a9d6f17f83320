/*
 * Groups form input views in a LinearLayout, adds its own error TextView, and restyles the inputs
 * whenever the error text changes or a child is added. Each overridden add and attach method runs
 * paintChildViews on the incoming child. That call locates an EditText and a MaterialCheckBox,
 * wires the checkbox to switch the EditText between hidden and visible password, and picks normal
 * or error drawables for backgrounds, cursors and icon tints. Error styling applies only when
 * errorEnabled is set and strError is non-empty. Focus changes on styled EditTexts update tagged
 * parent backgrounds and are then forwarded to onFocusChangeCallback.
 */
package com.calrevo.ffts.ui.customview

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import com.calrevo.ffts.R
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.mukesh.OtpView
import kotlin.math.roundToInt
import app.log.Logger
import ui.NavigationHelper

class GroupStyleLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Assigned first in init, because the setters called there write to it. The constructor
     * inserts it as a child, and styleChild never gives it a background.
     */
    private val errorView: TextView
    private var errorEnabled: Boolean = false
    /**
     * These hold the most recent matches found by findInputViews. Later matches overwrite earlier
     * ones, and nothing resets them to null.
     */
    private var editText: EditText? = null
    private var checkBox: MaterialCheckBox? = null

    @ColorInt
    private var errorColor = 0
    /**
     * -1f means the attributes gave no size, so updateErrorText keeps the size from the text
     * appearance.
     */
    private var errorTextSize = 0f

    @DrawableRes
    private var errorIconRes = 0

    private var errorIconSize = 0f
    private var strError: String? = null
    private var showPasswordToggle = false
    var onFocusChangeCallback: ((view: View?, hasFocus: Boolean) -> Unit)? = null
    /**
     * A single listener instance is kept so bindCheckBox can remove it before adding it again.
     */
    private val checkedStateListener = MaterialCheckBox.OnCheckedStateChangedListener { checkbox, _ ->
        this.onCheckBoxChanged(
            checkbox
        )
    }

    private val isErrorEnable: Boolean
        get() = errorEnabled

    /**
     * The value is stored even while errorEnabled is false; in that case the message stays hidden
     * and children keep normal styling.
     */
    var error: String?
        get() = strError
        set(strError) {
            this.strError = strError
            updateErrorText(this.isErrorEnable, strError)
            setErrorStyleToChild(strError)
        }

    /**
     * errorView must exist before setErrorEnable and the error setter below, since both call
     * updateErrorText.
     */
    init {
        this.errorView = TextView(context)
        //init default
        this.errorColor = context.getColor(R.color.color_error_msg)
        this.errorTextSize = -1f
        this.errorIconRes = R.drawable.icon_error
        this.errorIconSize = context.resources.getDimension(R.dimen.dp_15)
        // Without attributes, none of the text, visibility or styling updates below run, so the
        // error view keeps its empty default state until error is set.
        if (attrs != null) {
            val attrsArray = context.obtainStyledAttributes(attrs, R.styleable.MyErrorStyleTextInputLayout)
            // These early updates use the default color and text size because those attributes are
            // read further down. The update after recycle repeats the work with the final values.
            setErrorEnable(
                attrsArray.getBoolean(
                    R.styleable.MyErrorStyleTextInputLayout_errorEnabled,
                    false
                )
            )
            // A missing android:text gives an empty string, which keeps the message hidden.
            this.error =
                if (attrsArray.hasValue(R.styleable.MyErrorStyleTextInputLayout_android_text)) attrsArray.getString(
                    R.styleable.MyErrorStyleTextInputLayout_android_text
                ) else ""
            if (attrsArray.hasValue(R.styleable.MyErrorStyleTextInputLayout_errorColor)) {
                this.errorColor = attrsArray.getColor(
                    R.styleable.MyErrorStyleTextInputLayout_errorColor,
                    context.getColor(R.color.color_error_msg)
                )
            }
            if (attrsArray.hasValue(R.styleable.MyErrorStyleTextInputLayout_textSize)) {
                this.errorTextSize =
                    attrsArray.getDimension(R.styleable.MyErrorStyleTextInputLayout_textSize, -1f)
            }
            if (attrsArray.hasValue(R.styleable.MyErrorStyleTextInputLayout_errorIconSize)) {
                this.errorIconSize = attrsArray.getDimension(
                    R.styleable.MyErrorStyleTextInputLayout_errorIconSize,
                    context.resources.getDimension(R.dimen.dp_15)
                )
            }
            this.errorIconRes =
                if (attrsArray.hasValue(R.styleable.MyErrorStyleTextInputLayout_errorIcon)) attrsArray.getInt(
                    R.styleable.MyErrorStyleTextInputLayout_errorIcon,
                    R.drawable.icon_error
                ) else R.drawable.icon_error

            if (attrsArray.hasValue(R.styleable.MyErrorStyleTextInputLayout_showPasswordToggle)) {
                this.showPasswordToggle = attrsArray.getBoolean(
                    R.styleable.MyErrorStyleTextInputLayout_showPasswordToggle,
                    false
                )
            }
            attrsArray.recycle()

            //view
            updateErrorText(this.isErrorEnable, this.error)
            setErrorStyleToChild(this.error)
        }

        // The layout is empty while constructing, so this is -1 with errors enabled and 0
        // otherwise. In both cases the error view becomes the only child at index 0, since -1
        // means append.
        val insertIndex = if (this.isErrorEnable) super.getChildCount() - 1 else super.getChildCount()
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        setupErrorView()
        super.addView(this.errorView, insertIndex, layoutParams)

    }


    /**
     * With errors enabled, the child goes before the current last child. For example, children [A,
     * errorView] and addView(B) give index 1, so [A, B, errorView]. With errors disabled, the
     * child is appended. Painting runs before insertion, so paintChildViews styles the child
     * separately.
     */
    override fun addView(child: View?) {
        val index = if (this.isErrorEnable) super.getChildCount() - 1 else super.getChildCount()

        if (child != null) {
            paintChildViews(child, this.error)
        }
        super.addView(child, index)
    }

    /**
     * With errors enabled, the caller's index is shifted down by one, for example 3 becomes 2.
     */
    override fun addViewInLayout(child: View?, index: Int, layoutParams: ViewGroup.LayoutParams?): Boolean {
        var indexTemp = index
        if (this.isErrorEnable) {
            indexTemp -= 1
        }

        if (child != null) {
            paintChildViews(child, this.error)

        }
        return super.addViewInLayout(child, indexTemp, layoutParams)
    }

    override fun addView(child: View?, index: Int) {
        var indexTemp = index
        if (this.isErrorEnable) {
            indexTemp -= 1
        }

        if (child != null) {
            paintChildViews(child, this.error)

        }
        super.addView(child, indexTemp)
    }

    override fun addViewInLayout(
        child: View?, index: Int, params: ViewGroup.LayoutParams?, preventRequestLayout: Boolean
    ): Boolean {
        var indexTemp = index
        if (this.isErrorEnable) {
            indexTemp -= 1
        }

        if (child != null) {
            paintChildViews(child, this.error)

        }
        return super.addViewInLayout(child, indexTemp, params, preventRequestLayout)
    }

    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        val index = if (this.isErrorEnable) super.getChildCount() - 1 else super.getChildCount()

        if (child != null) {
            paintChildViews(child, this.error)

        }
        super.addView(child, index, params)
    }

    /**
     * The index argument is not used here; the position comes from the child count, exactly as in
     * addView(child).
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        val insertIndex = if (this.isErrorEnable) super.getChildCount() - 1 else super.getChildCount()

        if (child != null) {
            paintChildViews(child, this.error)

        }
        super.addView(child, insertIndex, params)
    }

    /**
     * Builds default layout params set to the given width and height, then places the child like
     * the other count-based overloads.
     */
    override fun addView(child: View?, width: Int, height: Int) {
        val index = if (this.isErrorEnable) super.getChildCount() - 1 else super.getChildCount()
        val layoutParams = this.generateDefaultLayoutParams()
        layoutParams.width = width
        layoutParams.height = height
        if (child != null) {
            paintChildViews(child, this.error)
        }
        super.addView(child, index, layoutParams)
    }

    /**
     * Looks at the view itself and, if it is a ViewGroup, only at its direct children; deeper
     * descendants are not searched. A null from getChildAt ends the scan. A null argument keeps
     * the earlier editText and checkBox.
     */
    private fun findInputViews(childView: View?) {
        if (childView == null) {
            return
        }

        //try two layer
        if (childView is MaterialCheckBox) {
            this.checkBox = childView
        } else if (childView is EditText) {
            this.editText = childView
        } else if (childView is ViewGroup) {
            val parent = childView
            val childCount = parent.childCount
            var i = 0
            while (i < childCount) {
                val child = parent.getChildAt(i) ?: return

                if (child is MaterialCheckBox) {
                    this.checkBox = child
                } else if (child is EditText) {
                    this.editText = child
                }
                i++
            }
        }
    }

    private fun setupErrorView() {
        val paddingTop = context.resources.getDimensionPixelSize(R.dimen.dp_5)
        this.errorView.setPadding(0, paddingTop, 0, 0)
        this.errorView.gravity = Gravity.BOTTOM or Gravity.START
        this.errorView.setTextAppearance(R.style.TextAppearance_NeupayVehicleApp_ErrorMsg)
        this.errorView.includeFontPadding = false
    }

    /**
     * When the icon loads, the text gets three leading spaces and an ImageSpan over the first one.
     * The icon draws in that slot and the other two spaces separate it from the message. The icon
     * is tinted with the color_error_msg resource rather than errorColor and sized to 15dp rounded
     * to pixels, for example 30px at density 2.0.
     */
    private fun updateErrorText(isErrorEnable: Boolean, strError: String?) {
        val errorDrawable = ResourcesCompat.getDrawable(
            this.resources, this.errorIconRes, ContextThemeWrapper(
                this.context.applicationContext, R.style.AppTheme
            ).theme
        )

        if (errorDrawable == null) {
            this.errorView.text = strError
        } else {
            //view
            val iconDimen =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 15f, this.resources.displayMetrics
                ).roundToInt()

            errorDrawable.setTint(NavigationHelper.getColor(this, R.color.color_error_msg))
            errorDrawable.setTintMode(PorterDuff.Mode.SRC_IN)
            errorDrawable.setBounds(0, 0, iconDimen, iconDimen)

            // A null strError becomes the text "   null", but the visibility rule below then hides
            // it.
            val s = SpannableString("   $strError")
            val sp = ImageSpan(errorDrawable, DynamicDrawableSpan.ALIGN_BASELINE)

            s.setSpan(sp, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            this.errorView.text = s
        }

        this.errorView.setTextColor(this.errorColor)

        if (this.errorTextSize != -1f) {
            this.errorView.textSize = this.errorTextSize
        }

        // GONE, rather than INVISIBLE, means a hidden message takes no space in the layout.
        if (isErrorEnable && strError != null && strError.isNotEmpty()) {
            this.errorView.visibility = View.VISIBLE
        } else {
            this.errorView.visibility = View.GONE
        }
    }

    /**
     * The input type is refreshed first. Removing the listener before adding it keeps a single
     * registration however many times painting runs.
     */
    private fun bindCheckBox() {
        this.updatePasswordInputType()

        if (this.checkBox != null) {
            this.checkBox!!.removeOnCheckedStateChangedListener(checkedStateListener)
            this.checkBox!!.addOnCheckedStateChangedListener(checkedStateListener)
        }

    }

    /**
     * Does nothing unless showPasswordToggle is set and an EditText was found. A checked box shows
     * the password; an unchecked or absent box hides it. Both branches replace inputType entirely,
     * so any other input flags on the EditText are dropped.
     */
    private fun updatePasswordInputType() {
        if (!this.showPasswordToggle || this.editText == null) {
            return
        }

        if (this.checkBox != null && this.checkBox!!.isChecked()) {
            this.editText!!.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        } else {
            this.editText!!.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
    }

    private fun onCheckBoxChanged(checkbox: MaterialCheckBox) {
        this.updatePasswordInputType()
    }

    /**
     * Only init calls this, so errorEnabled keeps its attribute value for the life of the view.
     */
    private fun setErrorEnable(isErrorEnable: Boolean) {
        this.errorEnabled = isErrorEnable
        updateErrorText(isErrorEnable, this.error)
        setErrorStyleToChild(this.error)
    }

    /**
     * Skips when there are no children, which is the case during construction. Passing null as the
     * child restyles only the existing children.
     */
    private fun setErrorStyleToChild(strError: String?) {
        if (super.getChildCount() == 0) {
            return
        }

        paintChildViews(null, strError)
    }

    /**
     * Input discovery and checkbox binding run before any styling, so the password input type
     * already matches the checkbox when backgrounds are applied.
     */
    private fun paintChildViews(child: View?, strError: String?) {
        Logger.root.debug("paintChildView(), child.name: ${child?.javaClass?.name}, LinearLayout: ${child is LinearLayout}")

        //find tick
        findInputViews(child)

        //bind ck
        this.bindCheckBox()

        // This is the same rule that updateErrorText uses for visibility, so the error styling and
        // the message appear together.
        val needError = this.errorEnabled && strError != null && strError.isNotEmpty()

        val backgroundRes: Int
        val cursor: Int
        val iconColor: Int
        if (needError) {
            //error mode
            backgroundRes = R.drawable.bg_et_error
            cursor = R.drawable.et_cursor_error
            iconColor = R.color.color_error_msg
        } else {
            //normal mode
            backgroundRes = R.drawable.bg_et
            cursor = R.drawable.et_cursor_normal
            iconColor = R.color.color_required
        }

        // Walks the current children, which do not yet include a child being added. Each child and
        // its direct children are styled. An OtpView is skipped together with its contents.
        val childCount = super.getChildCount()
        var index = 0
        while (index < childCount) {
            // A null child ends the whole method, so the incoming child is not styled either.
            val viewChild = super.getChildAt(index) ?: return
            //skip otp view
            if (viewChild is OtpView) {
                index++
                continue
            }
            styleChild(viewChild, backgroundRes, cursor, iconColor, needError)

            if (viewChild is LinearLayout) {
                val needStyle = viewChild.tag

                if (needStyle is String && needStyle.isNotEmpty() && needStyle.contains("needStyle")) {
                    styleChild(viewChild, backgroundRes, cursor, iconColor, needError)
                }

                val grandchildren = viewChild.children
                for (grandchild in grandchildren) {
                    styleChild(grandchild, backgroundRes, cursor, iconColor, needError)
                }
            } else if (viewChild is ViewGroup) {
                val grandchildren = viewChild.children
                for (grandchild in grandchildren) {
                    styleChild(grandchild, backgroundRes, cursor, iconColor, needError)
                }
            }

            index++
        }

        //current adding child
        if (child != null) {
            styleChild(child, backgroundRes, cursor, iconColor, needError)
        }
    }

    /**
     * The cursor and focus listener are applied to every EditText before the tag checks, so even a
     * "noStyle" EditText gets them; only its background and icon tint are skipped.
     */
    private fun styleChild(child: View, backgroundRes: Int, cursor: Int, iconColor: Int, needError: Boolean) {
        val needStyle: String? = child.tag as? String

        //edit cursor
        if (child is EditText) {
            child.setTextCursorDrawable(cursor)
        }

        //add listener
        if (child is EditText) {
            // Replaces any earlier focus listener and captures needError and backgroundRes from
            // this paint pass. Focus handling therefore reflects the error state as of the most
            // recent paint.
            child.setOnFocusChangeListener { view: View, hasFocus: Boolean ->
                onChildFocusChanged(
                    needError, backgroundRes, this, view, hasFocus
                )
            }
        }

        //skip no style child
        if (needStyle != null && needStyle.isNotEmpty() && needStyle.contains("noStyle")) {
            return
        }

        // A LinearLayout gets a background only if its tag contains "needStyle"; other ViewGroups
        // never get one here.
        val shouldStyle =
            (child is LinearLayout) && needStyle != null && needStyle.isNotEmpty() && needStyle.contains("needStyle")

        //skip otp view
        if (child is OtpView) {
            return
        }

        if ((child is EditText || child is TextInputEditText || shouldStyle) && child != this.errorView) {
            child.setBackgroundResource(backgroundRes)

            if (child is TextInputEditText) {
                // Both the relative and the absolute drawable arrays are tinted, so start/end and
                // left/right icons all take iconColor. Empty slots are null and skipped.
                for (draw in (child as TextInputEditText).compoundDrawablesRelative) {
                    draw?.colorFilter = PorterDuffColorFilter(
                        ContextCompat.getColor(child.getContext(), iconColor), PorterDuff.Mode.SRC_IN
                    )
                }


                val drawables = (child as TextInputEditText).compoundDrawables
                for (draw in drawables) {
                    draw?.colorFilter = PorterDuffColorFilter(
                        ContextCompat.getColor(child.getContext(), iconColor), PorterDuff.Mode.SRC_IN
                    )
                }
            }
        }
    }

    /**
     * Tags are compared with exact equality here, unlike the contains checks used when styling. A
     * direct parent tagged "needStyle" gets the error, focus or normal background in that
     * priority; an error with focus still shows bg_et_error. Otherwise, a grandparent with that
     * tag gets the background captured at styling time, with no focus variant. The callback then
     * receives the same view and focus flag.
     */
    private fun onChildFocusChanged(
        needErrorStyle: Boolean, backgroundRes: Int, layout: GroupStyleLinearLayout, v: View, hasFocus: Boolean
    ) {
        val parent = v.parent

        if (parent != null) {
            if ((parent as View).tag == "needStyle") {
                //apply style for linear layout

                val parentBackgroundRes = if (needErrorStyle) R.drawable.bg_et_error
                else if (hasFocus) R.drawable.bg_et_focus
                else R.drawable.bg_et

                parent.setBackgroundResource(parentBackgroundRes)
            } else {
                val grandparent = parent.parent

                if ((grandparent != null) && (grandparent as View).tag == "needStyle") {
                    grandparent.setBackgroundResource(backgroundRes)
                }
            }
        }

        if (layout.onFocusChangeCallback != null) {
            layout.onFocusChangeCallback!!.invoke(v, hasFocus)
        }
    }

    /**
     * Applies the same one-down index shift as addView(child, index) when errors are enabled, and
     * paints the child before it is attached.
     */
    override fun attachViewToParent(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        var indexTemp = index
        if (this.isErrorEnable) {
            indexTemp -= 1
        }

        if (child != null) {
            paintChildViews(child, this.error)
        }

        super.attachViewToParent(child, indexTemp, params)
    }

    /**
     * Repaints every child against the current error text. Each pass rescans all children, so the
     * work grows with the square of the child count. editText and checkBox end up as the last
     * matches found.
     */
    fun refreshChildStyle() {
        Logger.root.debug("refreshChildStyle()")
        if (super.getChildCount() == 0) {
            return
        }

        val children = this.children

        for (child in children) {
            paintChildViews(child, this.error)
        }
    }

    companion object {}
}
