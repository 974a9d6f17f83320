/*
 * Shows a full-height bottom sheet with an input field, a confirm button and a cancel button, all
 * set up once from the constructor through setupView. show clears the input each time before
 * displaying. Confirming passes the input text to the DataCallback and leaves the sheet open,
 * while cancelling dismisses it. A VehicleClassAdapter is created whose item clicks record the
 * chosen class id in selectedClassId.
 */
package app.vehicle.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding.FormActivityBinding
import androidx.databinding.DataBindingUtil
import app.consent.FullHeightDialog
import app.vehicleclass.VehicleClassAdapter
import callback.DataCallback
import com.calrevo.ffts.R
import com.calrevo.ffts.model.remote.vehicle.VehicleClassLisItem
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ui.ClickTracker
import ui.OnItemClickListener
import display.EdgeToEdgeHelper

class VehicleClassDialog(
    private val act: Activity,
    private val onPasswordListener: DataCallback<String?>
) {
    // 对话框
    private val dialog = FullHeightDialog(act, 2132082978)

    private val windowPreferences = EdgeToEdgeHelper(act)
    private lateinit var viewBinding: FormActivityBinding
    private lateinit var adapter: VehicleClassAdapter
    /**
     * Holds the ti_veh_class_id of the last clicked adapter item as a string, or empty before any
     * click.
     */
    private var selectedClassId: String = ""

    init {
        setupView()
    }

    private fun setupConfirmClick() {
        viewBinding.confirmButton.setOnClickListener {
            onConfirmClick(viewBinding,it)
        }
    }

    /**
     * The text is passed as-is and may be empty; the sheet stays open after the callback.
     */
    private fun onConfirmClick(binding: FormActivityBinding, view: View) {
        onPasswordListener.onData(binding.inputField.text.toString())
    }

    private fun onCloseClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        dialog.dismiss()
    }

    private fun setTitles() {
        viewBinding.titleView.text = act.getString(2132018984)
        viewBinding.hintView.text = act.getString(2132018959)
    }

    private fun setupView() {

        // 从 XML 中加载并绑定视图
        val layoutInflater = LayoutInflater.from(act)
        // Inflating with a null parent and attach set to false returns an unattached binding,
        // which setContentView then places in the dialog.
        viewBinding = DataBindingUtil.inflate(layoutInflater, R.layout.bottomsheet_password_confirm, null, false)

        dialog.setContentView(viewBinding.root)

        dialog.setDismissWithAnimation(true)

        windowPreferences.applyTo(act.window)

        // BottomSheet 的内部视图
        val bottomSheetInternal = dialog
            .findViewById<FrameLayout>(R.id.design_bottom_sheet)
            ?: return


        // 获取 Behavior 对象
        val behavior = BottomSheetBehavior.from(bottomSheetInternal)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        behavior.setSaveFlags(BottomSheetBehavior.SAVE_NONE)
        behavior.setSkipCollapsed(true)
        behavior.setFitToContents(true)
        behavior.setExpandedOffset(100)
        behavior.setDraggable(false)

        // 内容区域高度控制
        val content = bottomSheetInternal.findViewById<FrameLayout>(R.id.container)
        // 获取屏幕的高度和宽度
        val desiredHeight = (act.resources.displayMetrics.heightPixels * 0.9).toInt()
        val desiredWidth = act.resources.displayMetrics.widthPixels

        // 设置 FrameLayout 的大小
        content?.measure(
            View.MeasureSpec.makeMeasureSpec(desiredWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(desiredHeight, View.MeasureSpec.EXACTLY)
        )
        content.layoutParams = FrameLayout.LayoutParams(
            content.measuredWidth,
            content.measuredHeight
        )

        // 关闭窗口
        viewBinding.cancelButton.setOnClickListener { onCloseClick(it) }



        // 当前车类的集合
        adapter = VehicleClassAdapter(object : OnItemClickListener<VehicleClassLisItem> {
            override fun onItemClick(view: View?, item: VehicleClassLisItem) {
                // 获取选中的 ti_veh_class_id
                selectedClassId = item.ti_veh_class_id.toString()

            }
        })

        setTitles()


        setupConfirmClick()

    }

    /**
     * Clearing first means a reopened sheet never shows the previously typed text.
     */
    fun show() {
        viewBinding.inputField.setText("")
        dialog.show()
    }

    fun dismissIfShowing() {
        // Does nothing when the sheet is already hidden.
        if (dialog.isShowing) dialog.dismiss()
    }
}
