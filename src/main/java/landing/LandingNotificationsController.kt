/*
 * Drives the landing notification banner. setup builds the adapter with an empty list, attaches it
 * to secondList and hooks the menu button. update then fills the adapter from LandingInfoManager,
 * makes scrolling snap one page at a time, and shows or hides the dot indicator. setup must run
 * before update, because adapter is null until then and the ?. call would skip setItems. Closing
 * the banner hides middlePanel, and tapping an entry opens a detail dialog for it.
 */
package landing

import android.view.View
import androidx.recyclerview.widget.PagerSnapHelper
import databinding.LandingFragmentBinding
import com.calrevo.ffts.ui.main.landing.LandingInfoManager
import com.veldevex.core.activity.BaseActivity
import me.relex.circleindicator.CircleIndicator2
import ui.ClickTracker

class LandingNotificationsController(
    private val activity: BaseActivity,
    private val binding: LandingFragmentBinding
    ) {
    private val indicator: CircleIndicator2 = binding.indicator2
    private var adapter: LandingNotificationAdapter? = null
    private val snapHelper = PagerSnapHelper()

    private fun onBannerCloseClicked(view: View) {
        hideBanner()
    }

    private fun onItemClicked(view: View) {
        ClickTracker.preventDoubleClick(view)
        // The tag is the Int position written by the adapter's bind. A view with no Int tag would
        // make this cast throw.
        val position = view.tag as Int
        showNotificationDetail(position)
    }

    private fun onHelpClicked(view: View) {
        ClickTracker.preventDoubleClick(view)
        val currentAdapter = this.adapter
    }

    private fun hideBanner() {
        binding.middlePanel.visibility = View.GONE
    }

    private fun showNotificationDetail(position: Int) {
        // getItem returns null when the list is empty, and the dialog then shows an empty message.
        NotificationDetailDialog(activity, adapter?.getItem(position)).show()
    }

    fun setup() {
        this.adapter = LandingNotificationAdapter(activity, arrayListOf(), ::onBannerCloseClicked, ::onItemClicked)
        binding.secondList.adapter = this.adapter
        binding.menuButton.setOnClickListener(::onHelpClicked)
    }

    fun update(landingInfoManager: LandingInfoManager) {
        val notifications = landingInfoManager.getLandingNoticeList()
        adapter?.setItems(notifications)
        // Runs on every update. SnapHelper returns early when it is attached again to the same
        // RecyclerView.
        snapHelper.attachToRecyclerView(binding.secondList)
        if (notifications.isEmpty()) {
            binding.indicator2.visibility = View.GONE
        } else {
            binding.indicator2.visibility = View.VISIBLE
        }
        // Attached after setItems so the indicator sees the current item count.
        indicator.attachToRecyclerView(binding.secondList, snapHelper)
    }

}
