/*
 * Shows a screen saying a newer version is available. Its button opens the store URL that the
 * saved LandingConfig holds for the current mobile service, then closes the activities of the
 * task.
 */
package com.calrevo.ffts.ui.main.landing

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BackPressHandler
import app.binding.NewVersionAvailableBinding
import app.log.Logger
import ui.ClickTracker

class NewVersionAvailableFragment : NewVersionAvailableFragmentBase(), BackPressHandler {
    private lateinit var binding: NewVersionAvailableBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NewVersionAvailableBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onBackPressed() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.info("onViewCreated(), LandingFragment")
        act.setStatusBarHeight(binding.scrollView)
        binding.button.setOnClickListener {
            openAppStore(it)
        }
    }

    private fun openAppStore(v: View) {
        ClickTracker.preventDoubleClick(v)

        val appStoreIntent = Intent(Intent.ACTION_VIEW)
        // A missing config, a null entry (as for service type NON) or a null URL all give "",
        // which is parsed into the intent's data.
        val landingUrl = LandingConfig.load(act)?.serviceForceUpdate?.app_store_url ?: ""
        appStoreIntent.data = Uri.parse(landingUrl)

        // If the activity cannot be started, the error is logged and the method returns;
        // finishAffinity runs only after a successful start.
        try {
            act.startActivity(appStoreIntent)
        } catch (e: Exception) {
            Logger.error(e)
            return
        }
        act.finishAffinity()
    }
}
