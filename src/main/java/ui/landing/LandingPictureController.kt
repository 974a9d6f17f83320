/*
 * Wires the landing banner RecyclerView to a LandingPictureAdapter, a PagerSnapHelper and a circle
 * indicator, then shows or hides the list as banner data arrives. setup must run first, since
 * updatePictures reaches the adapter through a null-safe call.
 */
package ui.landing

import android.view.View
import androidx.recyclerview.widget.PagerSnapHelper
import databinding.LandingFragmentBinding
import app.log.Logger
import com.calrevo.ffts.model.local.landing.LandingPictureList
import com.calrevo.ffts.ui.main.landing.LandingInfoManager
import com.veldevex.core.activity.BaseActivity
import me.relex.circleindicator.CircleIndicator2

class LandingPictureController(act: BaseActivity, binding: LandingFragmentBinding) {

    private var activity: BaseActivity = act
    private var binding : LandingFragmentBinding = binding
    private var adapter: LandingPictureAdapter? = null
    private var snapHelper = PagerSnapHelper()
    private var indicator: CircleIndicator2 = binding.indicatorLandingPicture

    fun setup() {
        Logger.debug("Setup Landing Picture List 1")
        val dataList = ArrayList<LandingPictureList>()
        val lstDataNews = binding.lstDataListPicture
        // Starts with an empty list; the RecyclerView is also passed so the adapter can read its
        // measured height when scaling images.
        adapter = LandingPictureAdapter(activity, dataList, lstDataNews)

        binding.lstDataListPicture.adapter = adapter
        snapHelper.attachToRecyclerView(binding.lstDataListPicture)
        // The indicator follows the snap helper's snapped page, so one dot tracks one banner.
        indicator.attachToRecyclerView(binding.lstDataListPicture, snapHelper)
    }

    fun updatePictures(landingInfoManager: LandingInfoManager) {
        val size = landingInfoManager.getLandingBannerUrlList().size
        Logger.debug("updatePictureIntoUI(), size: $size")

        // With no banners the list is hidden and iconTwo is shown instead; the adapter keeps
        // whatever list it had before.
        if (size > 0) {
            adapter?.setDataList(landingInfoManager.getLandingBannerUrlList())
            binding.lstDataListPicture.visibility = View.VISIBLE
            binding.iconTwo.visibility = View.GONE
        } else {
            binding.lstDataListPicture.visibility = View.GONE
            binding.iconTwo.visibility = View.VISIBLE
        }
    }
}
