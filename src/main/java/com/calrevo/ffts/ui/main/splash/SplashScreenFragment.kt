/*
 * Runs a fixed startup chain: fetch the asymmetric key and access token, check the app version,
 * wait 400 ms, inspect the launch intent for an app link, then open the next activity and finish
 * this one. Each step moves to the next whatever its outcome, so a failed key fetch or any version
 * result still ends in navigation. A forced update is only recorded in the view model before the
 * chain continues. The destination depends on login state and on whether the link was recognised.
 */
package com.calrevo.ffts.ui.main.splash

import androidx.navigation.fragment.findNavController
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.activityViewModels
import app.ui.base.BaseFragment
import com.calrevo.ffts.R
import com.calrevo.ffts.model.constant.navigation.NavigationEnum
import com.calrevo.ffts.ui.login.LoginActivity
import com.calrevo.ffts.ui.main.LandingActivity
import com.calrevo.ffts.ui.main.accounthome.AccountHomeActivity
import com.calrevo.ffts.ui.main.accounthome.AppLinkHandleManager
import com.calrevo.ffts.viewmodel.MainViewModel
import app.binding.ImageOverlayBinding
import app.log.Logger
import result.ResultCallback
import version.VersionControlManager

class SplashScreenFragment : BaseFragment() {

    private lateinit var binding: ImageOverlayBinding

    /**
     * activityViewModels shares this MainViewModel with the host activity and its other fragments,
     * so the login state and force-update flag are read from there.
     */
    private val viewModel: MainViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ImageOverlayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the asynchronous startup chain. The accessibility setup that follows runs right
        // away, without waiting for it.
        loadAppConfig()
        setupAccessibility()
    }

    private fun loadAppConfig() {
        // Both callbacks go on to checkAppUpdate, so an error here is ignored apart from what the
        // view model does with it.
        getMainViewModel().getAsymmetricKeyAndAccessToken(this, object : ResultCallback {
            override fun onSuccess() {
                checkAppUpdate()
            }

            override fun onError(msg: String) {
                checkAppUpdate()
            }
        })

    }

    private fun checkAppUpdate() {
        // viewLifecycleOwner throws if the fragment has no view, for example after it was
        // destroyed. In that case the error is logged and the chain stops, so no next page is
        // opened.
        val owner = try {
            viewLifecycleOwner
        } catch (e: Exception) {
            Logger.error(e)
            return
        }
        getMainViewModel().getAppVersion(this, owner, object : VersionControlManager.VersionCheckListener {
            override fun onForceUpdate() {
                // Records the forced update in the view model, then continues to app link handling
                // like the other two results.
                getMainViewModel().setForceUpdate(true, this@SplashScreenFragment)
                checkIfThereIsAppLink()
            }

            // The update URL is not used here; an optional update does not change the flow.
            override fun onUpdateAvailable(updateUrl: String) {
                checkIfThereIsAppLink()
            }

            override fun onNoUpdate() {
                checkIfThereIsAppLink()
            }
        })
    }

    private fun setupAccessibility() {
        // Adds an accessibility-focus action labelled with the loading text, so assistive services
        // announce that the splash is loading.
        ViewCompat.setAccessibilityDelegate(
            binding.imageView,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.addAction(
                        AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                            AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS,
                            getString(R.string.txt_splash_is_loading)
                        )
                    )
                }
            }
        )
    }

    private fun checkIfThereIsAppLink() {
        Logger.debug("checkIfThereIsAppLink()")
        // The handler is posted on the root view, so it runs on the main thread 400 ms after the
        // version check returns.
        binding.root.postDelayed(
            { handleAppLink() },
            400L
        )
    }

    private fun handleAppLink() {
        // The view may be gone or the activity finishing after the delay; nothing is opened then.
        if (view == null || requireBaseActivity().isFinishing) {
            return
        }
        // Login state is read here for AppLinkHandleManager, and goToNextPage reads it again
        // itself.
        val isLoggedIn = getMainViewModel().accountConfig?.isLoggedIn() == true
        AppLinkHandleManager(
            requireBaseActivity(),
            isLoggedIn,
            findNavController(),
            object : AppLinkHandleManager.AppLinkEventListener {
                // Any recognised link leads to goToNextPage(true). The navigationEnum and uri are
                // not used in this fragment.
                override fun onAppLinkNavigation(navigationEnum: NavigationEnum, uri: Uri?) {
                    //app.linkが処理されました
                    goToNextPage(true)
                }

                override fun onUnknownLink() {
                    goToNextPage(false)
                }
            })
            .checkIfThereIsAppLink(requireBaseActivity().intent)
    }

    /**
     * Trace: logged in opens AccountHomeActivity whether a link was found or not. Logged out with
     * a link opens LoginActivity; logged out without one opens LandingActivity. Every path then
     * applies the slide animation and finishes this activity.
     */
    private fun goToNextPage(isAppLinkFound: Boolean) {
        val isLoggedIn = getMainViewModel().accountConfig?.isLoggedIn() == true
        Logger.debug("goToNextPage(), isLoggedIn: $isLoggedIn")
        if (isLoggedIn) {
            openActivity(Intent(requireBaseActivity(), AccountHomeActivity::class.java))
            requireBaseActivity().overridePendingTransition(
                R.anim.slide_from_bottom, R.anim.slide_to_top
            )
            //退出之前的页面
            requireBaseActivity().finish()
        } else {

            if (isAppLinkFound) {
                openActivity(Intent(requireBaseActivity(), LoginActivity::class.java))
            } else {
                openActivity(Intent(requireBaseActivity(), LandingActivity::class.java))
            }

            requireBaseActivity().overridePendingTransition(
                R.anim.slide_from_bottom, R.anim.slide_to_top
            )
            //退出之前的页面
            requireBaseActivity().finish()
        }
    }

    /**
     * Starts the activity through the fragment's own startActivity.
     */
    private fun openActivity(intent: Intent) {
        startActivity(intent)
    }

    /**
     * Returns the same shared instance held in viewModel.
     */
    private fun getMainViewModel(): MainViewModel {
        return viewModel
    }
}
