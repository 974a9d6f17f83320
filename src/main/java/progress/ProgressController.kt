package progress

import android.view.View
import app.binding.HeaderRowBinding
import app.ui.base.BaseFragment
import app.window.StatusBarUtil
import com.calrevo.ffts.R
import com.bumptech.glide.Glide

/**
 * Shows and hides a loading row, with an animated GIF, inside a fragment's header layout.
 * Construction adds cutout padding to the toolbar once. show starts the GIF and makes the row
 * visible, and hide sets it to GONE. Neither changes visibility while the activity is finishing.
 * isShowing reads the row's visibility.
 */
class ProgressController(
    private val fragment: BaseFragment,
    private val binding: HeaderRowBinding,
) {

    init {
        setupProgressView()
    }

    private fun setupProgressView() {
        StatusBarUtil.addCutoutPadding(
            context = fragment.act.applicationContext,
            actionBar = binding.llProgressingToolBar
        )
    }

    fun isShowing(): Boolean = binding.root.visibility == View.VISIBLE

    fun show() {
        // Loaded with the target view, so the request is tied to the lifecycle of the
        // fragment or activity that hosts it.
        Glide.with(binding.ivProgress)
            .asGif()
            .load(R.drawable.ic_global_loading)
            .centerInside()
            .into(binding.ivProgress)

        // The GIF load is still issued while the activity is finishing; only the change in
        // visibility is skipped.
        if (fragment.act.isFinishing) return

        binding.root.visibility = View.VISIBLE
    }

    fun hide() {
        if (fragment.act.isFinishing) return

        binding.root.visibility = View.GONE
    }
}
