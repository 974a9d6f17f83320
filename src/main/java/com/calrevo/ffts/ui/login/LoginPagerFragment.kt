/*
 * Builds the login screen as a single-page ViewPager2 whose content depends on a saved shortcut
 * flag. onViewCreated loads LandingSortCutConfig and stores whether isRVOTab equals 1 in
 * sortCutEnabled. It switches the footer, subtitle and toolbar title to match, and then calls
 * setupTabAndPager. That method attaches an adapter that reads sortCutEnabled to choose between a
 * LoginFragment carrying this fragment's arguments and an RVOLoginTabFragment. It then reloads the
 * config and writes the flag back as 0. As a result, args and sortCutEnabled must be set before
 * the pager is set up, and the flag must be read before it is reset.
 */
package com.calrevo.ffts.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.binding.PagerBinding2
import com.calrevo.ffts.R
import app.log.Logger
import com.calrevo.ffts.ui.main.LandingActivity
import com.calrevo.ffts.ui.main.landing.sortcut.LandingSortCutConfig
import com.calrevo.ffts.ui.rvo.login.RVOLoginTabFragment
import login.injection.LoginPagerHiltFragment
import listener.OnSingleClickListener

/**
 * Holds the binding, the arguments and the shortcut state that the inner adapter reads when it
 * creates its page.
 */
class LoginPagerFragment : LoginPagerHiltFragment() {
    //<editor-fold desc="View">
    private lateinit var viewBinding: PagerBinding2

    //<editor-fold desc="Supporting Class">
    /**
     * Arguments passed into this [androidx.fragment.app.Fragment].
     */
    private lateinit var args: LoginPagerFragmentArgs
    //</editor-fold>

    /**
     * Whether the shortcut mode was set when the view was created.
     */
    private var sortCutEnabled = false
    /**
     * Hides the keyboard through the fragment's root view instead of the clicked view v.
     */
    private fun onHideKeyboardClick(view: View, v: View) {
        act.hideKeyBoard(view)
    }
    /**
     * Replaced by a new adapter each time setupTabAndPager runs.
     */
    private lateinit var loginPagerAdapter: LoginPagerAdapter

    /**
     * Sets up the pager and picks the start page from the shortcut config.
     */
    private fun setupTabAndPager() {
        Logger.root.info("setupTabAndPager()")

        // create pager adapters
        loginPagerAdapter =
            LoginPagerAdapter(this)

        val pager = viewBinding.pager
        pager.adapter = loginPagerAdapter

        //<editor-fold desc="Sort Cut">
        val landingSortCutConfig = LandingSortCutConfig.load(act)
        Logger.root.info("setupTabAndPager().LandingSortCutConfig.landingSortCutConfig: " + landingSortCutConfig?.isRVOTab)
        // The page index is 1 only when a config exists and isRVOTab is 1; a missing config or any
        // other value keeps 0.
        var pageIndex = 0
        if (landingSortCutConfig != null) {
            if (landingSortCutConfig.isRVOTab == 1) {
                pageIndex = 1
            }
        }
        Logger.root.info("setupTabAndPager().pager.pageIndex: $pageIndex")
        // Passing false jumps straight to the page without a scroll animation.
        pager.setCurrentItem(pageIndex, false)
        if (landingSortCutConfig != null) {
            if (landingSortCutConfig.isRVOTab == 1) {
                // Clearing the flag and saving it makes the shortcut apply to this view creation
                // only; the next load sees 0 and shows the normal login.
                landingSortCutConfig.isRVOTab = 0
                landingSortCutConfig.save()
            }
        }
        //</editor-fold>
    }

    //<editor-fold desc="Life Cycle">
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = PagerBinding2.inflate(layoutInflater, container, false)
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        // The title is made visible again on every resume, whatever it was set to before.
        viewBinding.titleView.visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(viewBinding.toolbar)
        Logger.root.info("onViewCreated(), LoginFragment")

        // Read before setupTabAndPager resets the saved mode. A later read would always see mode
        // 0.
        val landingSortCutConfig = LandingSortCutConfig.load(act)
        // The adapter reads this later, so it must be set before setupTabAndPager. For example,
        // isRVOTab 1 shows the footer, hides the subtitle, sets the RVO title and makes the page
        // an RVOLoginTabFragment.
        sortCutEnabled =
            landingSortCutConfig != null && landingSortCutConfig.isRVOTab == 1
        if (sortCutEnabled) {
            // footer
            viewBinding.footerView.visibility = View.VISIBLE
            viewBinding.subtitleView.visibility = View.GONE

            // toolbar
            viewBinding.toolbar.title = getString(R.string.stringLandingPagerRVO)
        } else {
            // footer
            viewBinding.footerView.visibility = View.GONE
            viewBinding.subtitleView.visibility = View.VISIBLE

            // toolbar
            viewBinding.toolbar.title = getString(R.string.stringLandingPagerLogIn)
        }

        /*
         * -----------------------------------------------------------
         * Read the fragment arguments
         * -----------------------------------------------------------
         */
        args = LoginPagerFragmentArgs.fromBundle(requireArguments())

        viewBinding.titleView.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                /*
                 * ---------------------------------------
                 *  Back to the landing page
                 * ---------------------------------------
                 */
                val intent = Intent(act, LandingActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
                // Called right after startActivity so that this transition uses the slide
                // animations.
                act.overridePendingTransition(R.anim.slide_up, R.anim.slide_out_down)
                act.finish()
            }
        })
        /*
         * To hide keyboard
         */
        viewBinding.contentLayout.setOnClickListener { v ->
            onHideKeyboardClick(view, v)
        }

        // Runs last, because the adapter needs args and sortCutEnabled, and this call resets the
        // saved flag.
        setupTabAndPager()
    }
    //</editor-fold>

    inner class LoginPagerAdapter : FragmentStateAdapter {
        /**
         * Ties the pages to this fragment's lifecycle and child fragment manager.
         */
        constructor(fragment: Fragment) : super(fragment)

        /**
         * Caches the LoginFragment, so repeated calls in normal mode return the same instance.
         */
        private var loginFragment: LoginFragment? = null

        override fun getItemCount(): Int {
            // The pager always has exactly one page.
            return 1
        }

        override fun createFragment(position: Int): Fragment {
            // position is ignored, so the page type depends only on sortCutEnabled.
            if (!sortCutEnabled) {
                if (loginFragment == null) {
                    loginFragment = LoginFragment()
                    // Forwards this fragment's own arguments, which requires args to be
                    // initialized before the adapter asks for a page.
                    loginFragment!!.arguments = args.toBundle()
                }
                return loginFragment!!
            } else {
                return RVOLoginTabFragment()
            }
        }
    }
}
