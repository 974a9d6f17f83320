/*
 * Configures the screen's SwipeRefreshLayout. setupRefreshLayout applies the size, trigger
 * distance, spinner color and the supplied refresh listener, and setRefreshing lets the owner
 * start or stop the spinner.
 */
package app.account.toast

import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.DrawerScreenBinding
import app.ui.base.BaseFragment
import com.calrevo.ffts.R

class SwipeRefreshController(
    private val fragment: BaseFragment,
    private val binding: DrawerScreenBinding,
    private val onRefreshListener: SwipeRefreshLayout.OnRefreshListener
) {

    fun setRefreshing(refreshing: Boolean) {
        binding.refreshLayout.isRefreshing = refreshing
    }

    fun setupRefreshLayout() {
        val refreshLayout = binding.refreshLayout

        refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
        // The distance is in pixels, so the pull length needed to trigger a refresh varies with
        // screen density.
        refreshLayout.setDistanceToTriggerSync(300)
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(fragment.requireBaseActivity(), R.color.texts))
        refreshLayout.setOnRefreshListener(onRefreshListener)

    }
}
