/*
 * Shows a full-height bottom sheet that cannot be dragged, listing banks so the user can pick one.
 * A caller builds it with create, can register a confirm listener, and then shows it. The confirm
 * button calls that listener and then dismisses the sheet. The listener can read selectedBank,
 * which maps the adapter's selected position back into the same bank list.
 */
package com.calrevo.ffts.ui.setting.closure

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.account.Bank
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.binding.ItemListBinding
import ui.ClickTracker
import listener.OnSingleClickListener
import app.window.StatusBarUtil
import display.EdgeToEdgeHelper

class BankSelectDialog private constructor(
    private val activity: Activity,
    private val banks: List<Bank>
) : BottomSheetDialog(activity, R.style.BottomSheetDialogTheme) {

    private var confirmListener: View.OnClickListener? = null
    private var binding: ItemListBinding
    private val windowHelper = EdgeToEdgeHelper(activity)
    /**
     * The adapter is created on first access, which happens in setupViews during init.
     */
    private val adapterLazy = lazy { BankAdapter(activity, banks) }
    private val adapter get() = adapterLazy.value

    val selectedBank get() = when {
        // A position of -1 means nothing is selected yet, so the getter yields null.
        adapter.selectedPosition == -1 -> null
        else -> banks[adapter.selectedPosition]
    }

    init {
        binding = ItemListBinding.inflate(layoutInflater)
        // This must run before setContentView, because Android rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)

        setupViews()
    }

    private fun setupViews() {
        setDismissWithAnimation(true)
        windowHelper.applyTo(getWindow())
        val bottomSheet: FrameLayout? = findViewById(com.google.android.material.R.id.design_bottom_sheet)

        if (bottomSheet != null) {
            //Remove the default background
            bottomSheet.setBackgroundColor(Color.TRANSPARENT)

            // Use BottomSheetBehavior to control the slide action
            BottomSheetBehavior.from(bottomSheet).apply {
                // Saving no state and skipping the collapsed state make the sheet open fully
                // expanded every time, and turning off dragging stops swipe gestures from closing
                // it.
                setSaveFlags(BottomSheetBehavior.SAVE_NONE)
                setSkipCollapsed(true)
                setState(BottomSheetBehavior.STATE_EXPANDED)
                setDraggable(false)
            }
        }
        binding.recyclerView.adapter = adapter
        binding.actionButton.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // The listener is called before dismiss, while the sheet is still showing.
                confirmListener?.onClick(v)
                dismiss()
            }
        })

        binding.iconView.setOnClickListener { dismiss() }
    }

    fun setOnConfirmClickListener(okOnClickListener: View.OnClickListener): BankSelectDialog {
        confirmListener = okOnClickListener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(activity)
        //Let the height of the screen exclude the height of the status bar
        val screenHeight = ClickTracker.getScreenHeight() - statusBarHeight
        // For example, a 2400 px screen with an 80 px status bar gives a window height of 2320 px,
        // and a result of 0 falls back to MATCH_PARENT.
        getWindow()?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, if (screenHeight == 0) ViewGroup.LayoutParams.MATCH_PARENT else screenHeight)
    }

    companion object {
        fun create(act: Activity, data: List<Bank>) = BankSelectDialog(act, data)
    }
}
