/*
 * Shows a full-height bottom sheet where the user enters two amounts in a slider section, then
 * sends them as the ElmeLin threshold pair through the view model. Construction inflates the
 * binding, applies edge-to-edge window handling and calls setupView. setupView pins the sheet open
 * and creates the MultiSliderSyncManager that validates the input. The action button validates,
 * dismisses the sheet, parses both fields to whole numbers and observes the view model's result on
 * the host fragment's view lifecycle. Loading shows while the request runs; on success the amounts
 * go into the stored payment config and the callback gets true, while an error shows a dialog.
 */
package com.calrevo.ffts.payment.ui.management.dsva.elmelin.dialog

import callback.DataCallback
import ui.ClickTracker
import listener.OnSingleClickListener
import app.ui.dialog.ErrorDialogHelper
import app.window.StatusBarUtil
import app.ui.base.BaseFragment
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import display.EdgeToEdgeHelper
import com.calrevo.ffts.R
import com.calrevo.ffts.model.paymentconfig.PaymentStateConfig
import com.calrevo.ffts.payment.viewmodel.DSVAManagementViewModel
import com.calrevo.ffts.service.remote.Resource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.binding.ElmeLinSettingBinding
import app.log.Logger
import java.math.BigDecimal

class ElmeLinSettingDialog(
    fragment: BaseFragment,
    private val viewModel: DSVAManagementViewModel,
    private val onDataChangedListener: DataCallback<Boolean>
) : BottomSheetDialog(fragment.requireActivity(), R.style.ElmeLinSettingDialogTheme) {
    private val windowHelper: EdgeToEdgeHelper
    private val binding: ElmeLinSettingBinding
    /**
     * Kept to reach the host activity for loading, keyboard and error dialogs, and its view
     * lifecycle for observing results.
     */
    private val baseFragment = fragment
    /**
     * Assigned only in bindSliders at the end of setupView and read in updateElmeLinThreshold, so
     * it must be set before the button fires.
     */
    private lateinit var sliderSyncManager: MultiSliderSyncManager
    init {
        this.windowHelper = EdgeToEdgeHelper(fragment.requireActivity())
        this.binding = ElmeLinSettingBinding.inflate(this.layoutInflater)
        this.requestWindowFeature(Window.FEATURE_NO_TITLE) // 隱藏標題列
        setContentView(binding.root)
        this.setupView()
    }

    private fun setupView() {
        this.setDismissWithAnimation(true)
        windowHelper.applyTo(getWindow())
        val frameLayout =
            this.findViewById(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout?
        if (frameLayout == null) return  // 安全檢查
        frameLayout.setBackgroundColor(Color.TRANSPARENT)  // 設置背景透明
        val behavior = BottomSheetBehavior.from(frameLayout)
        // No state is saved for restore, the collapsed step is skipped and dragging is off, so the
        // sheet stays fully expanded and cannot be swiped down.
        behavior.setSaveFlags(BottomSheetBehavior.SAVE_NONE)
        behavior.setSkipCollapsed(true)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        behavior.setDraggable(false)
        this.binding.layout.setOnClickListener { hideKeyboardFromView(it) }
        this.binding.layout.setOnClickListener { clearFocusAndHideKeyboard(it) }
        binding.actionButton.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {

                updateElmeLinThreshold()

            }
        })
        bindSliders()
    }

    private fun updateElmeLinThreshold() {
        // Invalid input stops here with no request, and the sheet stays open with its errors.
        val isValid =  sliderSyncManager.isInputValid()
        if (isValid == false) {
            return
        }
        // Dismissed before the request; the observer is tied to baseFragment.viewLifecycleOwner, not
        // this dialog, so results still arrive afterwards.
        dismiss()
        // Each amount whose parse does not complete keeps 200; e.g. if maxInput parses but
        // minInput holds "abc", belowAmount takes the parsed value and elmeLinAmount stays 200.
        val defalutMinAmount = 200L
        val defalutMaxAmount = 200L
        // maxInput feeds belowAmount and minInput feeds elmeLinAmount.
        val strBelowAmount = binding.section!!.maxInput.text
        val strElmeLinAmount = binding.section!!.minInput.text

        Logger.root.debug("strBelowAmount: $strBelowAmount, " +
                " strElmeLinAmount: $strElmeLinAmount")
        var belowAmount = defalutMinAmount
        var elmeLinAmount = defalutMaxAmount
        try {
            // Grouping commas are stripped and toLong drops any fraction, so "1,250.75" becomes
            // 1250.
            val bigDecimalBelowAmount = BigDecimal(strBelowAmount.toString().replace(",", ""))
            belowAmount = bigDecimalBelowAmount.toLong()
            val bigDecimalElmeLinAmount = BigDecimal(strElmeLinAmount.toString().replace(",", ""))
            elmeLinAmount = bigDecimalElmeLinAmount.toLong()
        } catch (ex: Exception) {
            Logger.root.error(ex)
        }

        val response = viewModel.setElmeLinThreshold(belowAmount,elmeLinAmount)

        response.observe(baseFragment.viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> baseFragment.act.showLoading()
                Resource.Status.SUCCESS -> {

                    Logger.root.debug("setDSVAElmeLinThreshold(), data: ${it.data}")
                    // The same pair sent to the server is written to the stored config, then the
                    // owner is told the data changed.
                    saveThresholdsToPreferences(belowAmount,elmeLinAmount)
                    onDataChangedListener.onData(true)

                }
                Resource.Status.ERROR -> {
                    baseFragment.act.hideLoading()
                    ErrorDialogHelper.showError(baseFragment.act, it.message)
                    saveThresholdsToPreferences(belowAmount,elmeLinAmount)
                }
                else -> {}
            }
        }

    }

    private fun hideKeyboardFromView(view: View) {
        baseFragment.act.hideKeyBoard(view)
    }

    private fun clearFocusAndHideKeyboard(view: View) {
        baseFragment.act.hideKeyBoard(view)
        binding.section!!.maxInput.clearFocus()
        binding.section!!.minInput.clearFocus()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Window height is the screen height minus the status bar, e.g. 2400 − 80 = 2320 px.
        val height: Int = ClickTracker.getScreenHeight() - StatusBarUtil.getStatusBarHeight(
            baseFragment.act
        )
        // A zero height falls back to full screen.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, if (height == 0) ViewGroup.LayoutParams.MATCH_PARENT else height)
    }

    private fun bindSliders(){
        // Shares the binding's section, whose maxInput and minInput are read on submit.
        sliderSyncManager = MultiSliderSyncManager(baseFragment, viewModel, binding.section!!)
        sliderSyncManager.setupBodyUI()
    }


    private fun saveThresholdsToPreferences(belowBalance: Long, resumeBalance: Long){
        // With no stored config the chain skips both assignments and the save; a missing nested
        // config skips only the assignments.
        val paymentStateConfig = PaymentStateConfig.getLastDataFromSharedPreference(baseFragment.act)
        paymentStateConfig?.dsvaConfig?.elmeLinConfig?.lowBalanceNotify = belowBalance
        paymentStateConfig?.dsvaConfig?.elmeLinConfig?.elmeLinAmount = resumeBalance
        paymentStateConfig?.save()
    }

}
