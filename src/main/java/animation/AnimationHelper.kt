package animation

import android.view.View

/** Slides a bottom bar in from below the screen's edge and out again. */
object AnimationHelper {
    fun slideIn(view: View) {
        if (view.visibility == View.VISIBLE && view.translationY == 0f) return
        view.visibility = View.VISIBLE
        view.translationY = view.height.toFloat()
        view.animate().translationY(0f).setDuration(200).setListener(null)
    }

    fun slideOut(view: View) {
        view.animate().translationY(view.height.toFloat()).setDuration(200).withEndAction { view.visibility = View.GONE }
    }
}
