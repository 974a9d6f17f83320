/*
 * Settings screen where the user picks an app language and a small or large text size. When the
 * view is created, the radio buttons show the stored locale and the stored text size. Each row
 * click updates the radios and hands the choice to LanguageHelper or TextSizeHelper. It then posts
 * an activity recreate so the new setting takes effect on a rebuilt screen.
 */
package com.calrevo.ffts.ui.setting

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseFragment
import com.calrevo.ffts.R
import com.calrevo.ffts.model.constant.TextSizeEnum
import com.calrevo.ffts.service.ConstantUtils.LanguageEnum
import app.binding.LanguageSettingsBinding
import language.LanguageHelper
import preference.TextSizeHelper
import java.util.Locale

class LanguageFragment : BaseFragment() {

    private lateinit var binding: LanguageSettingsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LanguageSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        act.setStatusBarHeight(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onBackClicked() }
        //Set up the initial selected language.
        updateLanguageSelection(LanguageHelper.getLocale(act))

        // recheck font size
        when (TextSizeHelper.getTextSize(act)) {
            // The two text-size radios are toggled by hand here and in the click handlers, so
            // exactly one of them ends up checked.
            TextSizeEnum.Small -> {
                binding.radioD.isChecked = true
                binding.radioB.isChecked = false
            }

            TextSizeEnum.Large -> {
                binding.radioD.isChecked = false
                binding.radioB.isChecked = true
            }
        }

        // Start language setting
        binding.rowA.setOnClickListener { onEnglishClicked() }
        binding.rowE.setOnClickListener { onTraditionalChineseClicked() }
        binding.rowC.setOnClickListener { onSimplifiedChineseClicked() }

        //font handling
        binding.rowD.setOnClickListener { onSmallTextClicked() }
        binding.rowB.setOnClickListener { onLargeTextClicked() }
    }

    private fun updateLanguageSelection(language: Locale) {
        // Any locale other than the three listed falls back to English; for example, a French
        // locale checks radioA.
        val radioGroupId = when (language) {
            LanguageEnum.ENGLISH.locale -> R.id.radioA
            LanguageEnum.CHINESE_HK.locale -> R.id.radioE
            LanguageEnum.CHINESE_CN.locale -> R.id.radioC
            else -> R.id.radioA
        }
        binding.radioGroupA.check(radioGroupId)
    }

    /**
     * The radio is updated before the language is set so the choice shows at once, before the
     * recreate posted last rebuilds the screen.
     */
    private fun onEnglishClicked() {
        updateLanguageSelection(LanguageEnum.ENGLISH.locale)
        LanguageHelper.setLanguage(LanguageEnum.ENGLISH.locale)
        scheduleRecreate()
    }

    private fun onTraditionalChineseClicked() {
        updateLanguageSelection(LanguageEnum.CHINESE_HK.locale)
        LanguageHelper.setLanguage(LanguageEnum.CHINESE_HK.locale)
        scheduleRecreate()
    }

    private fun onSimplifiedChineseClicked() {
        updateLanguageSelection(LanguageEnum.CHINESE_CN.locale)
        LanguageHelper.setLanguage(LanguageEnum.CHINESE_CN.locale)
        scheduleRecreate()
    }

    private fun onSmallTextClicked() {
        binding.radioD.isChecked = true
        binding.radioB.isChecked = false
        applyTextSize(TextSizeEnum.Small)
    }

    private fun onLargeTextClicked() {
        binding.radioD.isChecked = false
        binding.radioB.isChecked = true
        applyTextSize(TextSizeEnum.Large)
    }

    private fun applyTextSize(textSize: TextSizeEnum) {
        // The ratio is applied and the enum is saved before the recreate is queued, so both steps
        // finish before the activity is rebuilt.
        TextSizeHelper.setTextSize(act, textSize.ratio)

        // Save preference
        TextSizeHelper.saveTextSize(textSize)

        // Recreate activity to apply changes
        scheduleRecreate()
    }

    private fun scheduleRecreate() {
        // Posting to the main looper defers recreate until the current click callback has
        // returned, instead of tearing the activity down inside it.
        Handler(Looper.getMainLooper()).post {
            recreateActivity()
        }
    }

    private fun recreateActivity() {
        // Nothing happens if the fragment is no longer attached to an activity.
        activity?.recreate() // Recreate the activity
    }

    private fun onBackClicked() {
        navController.navigateUp()
    }
}
