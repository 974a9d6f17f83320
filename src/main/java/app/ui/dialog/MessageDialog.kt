/*
 * A bottom-sheet message dialog, built through create and set up by chained setters that return
 * the same instance. In init the sheet is locked open and cannot be dragged. secondButton acts as
 * cancel and thirdButton as OK; clicks dismiss the dialog and forward to the stored listeners. The
 * cancelable flag controls whether a cancel label or listener can be set and how back press
 * behaves, so setCancelAllowed(true) must come before setCancelButton.
 */
package app.ui.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.binding.DialogBaseMessageBinding
import app.log.Logger
import display.EdgeToEdgeHelper
import com.calrevo.ffts.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ui.ClickTracker
import listener.OnSingleClickListener

/**
 * The constructor is private; instances come from Builder.create.
 */
class MessageDialog private constructor(
    private val context: Context
) : BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme) {

    private val binding = DialogBaseMessageBinding.inflate(layoutInflater)
    private val windowStyler = EdgeToEdgeHelper(context)

    // cancelListener and okListener are reused to handle clicks on cancel and ok buttons
    private var cancelListener: View.OnClickListener? = null
    private var okListener: View.OnClickListener? = null

    // cancelable decides whether the cancel button is shown and whether back press cancels the dialog
    private var cancelable = false

    /**
     * setupBottomSheet runs while cancelable is false and no listener is set, so secondButton
     * starts hidden. The base dialog stays non-cancelable, because later changes to cancelable
     * never call setCancelable.
     */
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        setupBottomSheet()
        setCancelable(cancelable)
    }

    /**
     * Shows cancelButton and hides the OK button. A tap on cancelButton then goes through
     * onPositiveClicked, so it fires okListener.
     */
    fun applyStyle() {
        binding.firstText.setTextColor(ContextCompat.getColor(context, R.color.black_04))
        binding.cancelButton.setOnClickListener(this::onPositiveClicked)
        binding.thirdButton.visibility = View.GONE
        binding.cancelButton.visibility = View.VISIBLE
    }

    // Basic operations
    fun setIcon(drawableRes: Int?) {}
    fun setTitle(strTitle: String) = apply { binding.firstText.apply {
        text = strTitle
        visibility = View.VISIBLE
    } }
    fun setMessage(strMessage: String) = apply { binding.secondText.text = strMessage }

    // Return dialog with more operations
    fun setCancelAllowed(allow: Boolean): MessageDialog = this.apply {
        cancelable = allow
        when {
            !allow -> binding.secondButton.visibility = View.GONE
            else -> showCancelButton()
        }
    }
    fun setOkButtonRes(resId: Int, listener: View.OnClickListener?): MessageDialog {
        Logger.root.info("MessageDialog.show(), setOkButton: ${resId}")
        return setOkButton(context.getString(resId), listener)
    }
    /**
     * A null label falls back to lbl_confirm. The OnSingleClickListener installed by
     * setupBottomSheet is replaced by onOkButtonClicked.
     */
    fun setOkButton(okButtonText: String?, listener: View.OnClickListener?): MessageDialog = this.apply {
        Logger.root.info("setOkButton(), buttonText: $okButtonText")
        okListener = listener
        binding.thirdButton.text = okButtonText ?: context.getString(R.string.lbl_confirm)
        binding.thirdButton.setOnClickListener(this::onOkButtonClicked)
    }
    fun setCancelButtonRes(cancelButtonRes: Int, onCancelClickListener: View.OnClickListener?): MessageDialog {
        return setCancelButton(context.getString(cancelButtonRes), onCancelClickListener)
    }
    /**
     * Does nothing unless cancelable is already true. Its handler replaces the showCancelButton
     * one and dismisses before calling the listener, the reverse of that order.
     */
    fun setCancelButton(cancelButton: String?, onCancelClickListener: View.OnClickListener?): MessageDialog =  this.apply {

        if (!cancelable) return@apply
        cancelListener = onCancelClickListener
        val buttonText = cancelButton ?: context.getString(R.string.lbl_close)

        binding.secondButton.text = buttonText
        binding.secondButton.setOnClickListener(this::onCancelClicked)

        Logger.root.info("setCancelButton(), $buttonText")
    }

    // Override dialog methods
    override fun onBackPressed() {
        if (cancelable) {
            dismiss()
            cancelListener?.onClick(binding.secondButton)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The window layout is set after super.onCreate so the dialog fills the screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun setCancelable(cancelable: Boolean) {
        super.setCancelable(cancelable)
    }

    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        super.setCanceledOnTouchOutside(cancel)
    }

    /**
     * A finishing activity cannot host a new window, so showing is skipped. Any other failure to
     * show is logged.
     */
    override fun show() {
        if (context is Activity && context.isFinishing) {
            // Do not show dialog if activity is finishing
            return
        }

        try {
            super.show()
        } catch (e: Exception) {
            Logger.root.error(e)
        }
    }

    /**
     * preventDoubleClick runs before dismiss, so a second quick tap is ignored.
     */
    private fun onPositiveClicked(view: View) {
        ClickTracker.preventDoubleClick(view)
        dismiss()
        okListener?.onClick(view)
    }

    private fun onCancelClicked(view: View) {
        dismiss()
        cancelListener?.onClick(view)
    }

    private fun onOkButtonClicked(view: View) {
        dismiss()
        okListener?.onClick(view)
    }

    /**
     * If the design_bottom_sheet frame is missing, this returns before the buttons are set up,
     * leaving them as the layout defines.
     */
    private fun setupBottomSheet() {
        setDismissWithAnimation(true)
        windowStyler.applyTo(window)

        findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.apply {
            setBackgroundColor(android.graphics.Color.TRANSPARENT)
        }?.let {
            BottomSheetBehavior.from(it).apply {
                setSaveFlags(BottomSheetBehavior.SAVE_NONE)
                setSkipCollapsed(true)
                setState(BottomSheetBehavior.STATE_EXPANDED)
                setDraggable(false)
            }
        } ?: return

        when {
            cancelListener == null && !cancelable -> binding.secondButton.visibility = View.GONE
            else -> showCancelButton()
        }

        binding.thirdButton.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                dismiss()
                okListener?.onClick(v)
            }
        })
    }

    /**
     * Unlike onCancelClicked, the listener runs before dismiss.
     */
    private fun showCancelButton() {
        binding.secondButton.visibility = View.VISIBLE
        binding.secondButton.setOnClickListener (object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                cancelListener?.onClick(v)
                dismiss()
            }
        } )
    }

    /**
     * create is the only way to get an instance.
     */
    companion object Builder {

        fun create(act: Context): MessageDialog {
            return MessageDialog(act)
        }
    }

}
