/*
 * Shows one image file in a full-width dialog with a transparent background, loaded by Glide from
 * the file's path.
 */
package app.photo

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.bumptech.glide.Glide
import app.binding.ImageButtonBinding
import com.calrevo.ffts.R
import com.bumptech.glide.request.RequestOptions
import java.io.File

class ImagePreviewDialog(private val act: Activity) : Dialog(act, R.style.FullDialog) {
    /**
     * Uses the dialog's own inflater in the initializer, before init sets binding.root as the
     * content view.
     */
    private var binding: ImageButtonBinding = ImageButtonBinding.inflate(layoutInflater)

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        binding.closeButton.setOnClickListener { dismissDialog(it) }
    }

    fun showImage(imageFile: File){
        val path = imageFile.absolutePath
        Glide.with(act.applicationContext)
            .load(path)
            .apply(RequestOptions())
            .into(binding.icon)
    }

    /**
     * Replaces the listener set in init with another that also dismisses, and makes the button
     * visible.
     */
    fun showCloseButton(){
        binding.closeButton.visibility = View.VISIBLE
        binding.closeButton.setOnClickListener { onDismissClicked(it) }
    }

    private fun onDismissClicked(view: View) {
        dismiss()
    }

    private fun dismissDialog(view: View) {
        dismiss()
    }

    /**
     * Applied on every start, before super.onStart, so each showing gets a transparent background,
     * full width and content height.
     */
    override fun onStart() {
        window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        super.onStart()
    }

    /**
     * Skips showing once the activity is finishing, when adding the dialog window would fail.
     */
    override fun show() {
        if (act.isFinishing) return
        super.show()
    }
}
