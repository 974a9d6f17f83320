/*
 * Shows the introduction pages loaded from LandingConfig in a horizontal RecyclerView that snaps
 * one page at a time and has a page indicator. It hands control back to LandingActivity when the
 * user skips or moves past the last page. onCreateView inflates the binding that onViewCreated
 * later uses to set status bar spacing and build the pager, so the binding must exist before
 * setupIntroductionUI runs.
 */
package com.calrevo.ffts.ui.main.introduction.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import app.ui.base.BaseFragment
import callback.DataCallback
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.ui.main.LandingActivity
import com.calrevo.ffts.ui.main.landing.LandingConfig
import app.binding.PagerBinding
import app.log.Logger
import pager.IntroductionAdapter
import ui.ClickTracker

class LandingIntroductionFragment : BaseFragment() {
    private lateinit var binding: PagerBinding
    private var adapter: IntroductionAdapter? = null
    private val snapHelper = PagerSnapHelper()

    /**
     * Only logs the selected page; onData throws if data is null or not a Number.
     */
    private class PictureSelectionListener : DataCallback<Any?> {
        fun onPictureSelected(position: Int) {
            Logger.root.info("Current Picture: $position")
        }

        override fun onData(data: Any?) {
            onPictureSelected((data as Number).toInt())
        }
    }

    private fun setupIntroductionUI() {
        val config = LandingConfig.load(MainApplication.application)
        val introductionArrayList = config?.introductionObject?.content
        Logger.root.info("setupIntroductionUI(), introductionArrayList: $introductionArrayList")
        // An absent or empty list reports the introduction finished at once; the setup below still
        // runs, with an empty adapter.
        if (introductionArrayList == null || introductionArrayList.isEmpty()) {
            getLandingActivity().onIntroductionFinished()
        }
        // The adapter starts with an empty list and receives the config content through setData.
        adapter =
            IntroductionAdapter(
                requireBaseActivity(),
                ArrayList(),
                PictureSelectionListener()
            )
        introductionArrayList?.let { arrayList -> this.adapter?.setData(arrayList) }
        binding.recyclerView.adapter = this.adapter
        // The indicator and the recycler share the same PagerSnapHelper, which settles each scroll
        // on a whole page.
        binding.indicator.attachToRecyclerView(
            binding.recyclerView,
            this.snapHelper
        )
        val now: SnapHelper = this.snapHelper
        now.attachToRecyclerView(binding.recyclerView)
        val linearLayoutManager =
            LinearLayoutManager(
                requireBaseActivity(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.subtitle.visibility = View.INVISIBLE
        binding.subtitle.setOnClickListener { view -> onSkipClick(view) }
        binding.title.setOnClickListener { view: View ->
            onNextClick(linearLayoutManager, view)
        }
    }

    /**
     * Casts the host activity, throwing ClassCastException if the fragment sits in any other
     * activity.
     */
    private fun getLandingActivity(): LandingActivity = requireActivity() as LandingActivity

    private fun onSkipClick(it: View) {
        ClickTracker.preventDoubleClick(it)
        getLandingActivity().onIntroductionFinished()
    }

    /**
     * With 3 pages and page 1 first visible, 1 < 2, so it moves to the adapter's
     * getCurrentPosition() + 1. On page 2 the test fails and the introduction finishes.
     * scrollToPosition jumps without animation.
     */
    private fun onNextClick(linearLayoutManager: LinearLayoutManager, it: View) {
        Logger.root.info("Current Id: " + linearLayoutManager.findFirstVisibleItemPosition())
        Logger.root.info("Current Size: " + adapter?.itemCount)
        if (linearLayoutManager.findFirstVisibleItemPosition() < (adapter?.itemCount ?: 0) - 1) {
            val adapter: IntroductionAdapter? = this.adapter
            linearLayoutManager.scrollToPosition((if (adapter == null) 0 else adapter.getCurrentPosition()) + 1)
            return
        }
        getLandingActivity().onIntroductionFinished()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Logger.root.info("onCreateView Introduction")
        binding = PagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBaseActivity().setStatusBarHeight(binding.container)
        setupIntroductionUI()
    }
}
