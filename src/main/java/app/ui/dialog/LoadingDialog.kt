/*
 * A small transparent dialog that shows a constantly rotating image while work is in progress.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import app.binding.ImageItemBinding
import app.log.Logger
import app.util.DpConverter
import app.window.StatusBarController
import com.calrevo.ffts.R

class LoadingDialog(
        private val act: Context
) : Dialog(act, R.style.AppDialogTheme) {

    private val binding = ImageItemBinding.inflate(layoutInflater, null, false)
    private var dismissable: Boolean = false

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)

        // The rotation starts at construction, before show, and the linear interpolator keeps its
        // speed even through each turn.
        AnimationUtils.loadAnimation(context,
                R.anim.rotation).apply {
            interpolator = LinearInterpolator()
            binding.imageView.startAnimation(this)
        }
    }

    /**
     * onStart reads this flag, so it must be set before show to take effect.
     */
    fun setDismissable(dismissable: Boolean) {
        this.dismissable = dismissable
    }

    /**
     * Window setup runs before super.onStart so that the 130dp transparent square and the cancel
     * rules apply on first display. Outside taps never cancel, whatever dismissable is.
     */
    override fun onStart() {
        setCancelable(dismissable)
        setCanceledOnTouchOutside(false)

        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val size = DpConverter.dpToPx(130.0f, context)
            setLayout(size, size)
            decorView.setPadding(0, 0, 0, 0)

            if (this@LoadingDialog.window != null) {
                StatusBarController.setWindowTransparentStatusBar(this, false)
            }

        }

        super.onStart()
    }

    /**
     * Any exception from showing is logged and swallowed, so callers never see a failed show.
     */
    override fun show() {
        try {
            super.show()
        } catch (e: Exception) {
            Logger.root.error(e)
        }
    }
}
