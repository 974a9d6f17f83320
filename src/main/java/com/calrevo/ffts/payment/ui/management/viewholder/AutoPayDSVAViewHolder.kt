/*
 * Shows one panel row holding a list of payment methods and an account balance, and switches the
 * row between a normal layout and an edit or reorder layout. The init block ties three LiveData
 * observers to the fragment's view lifecycle. Mode changes resize the close and drag buttons with
 * width animators, method lists go to the inner adapter and set footer visibility, and account
 * summaries rewrite the balance text. bindItem repeats the mode and balance setup from the current
 * LiveData values, so a recycled holder shows the right state before any observer fires again.
 */
package com.calrevo.ffts.payment.ui.management.viewholder

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.LiveData
import app.binding.DetailPanelBinding
import app.format.TransactionFormatter
import app.log.Logger
import app.ui.base.BaseFragment
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.account.AccountSummaryConfig
import com.calrevo.ffts.model.remote.account.RetrieveAccountSummaryResp
import com.calrevo.ffts.payment.model.constant.ItemMode
import com.calrevo.ffts.payment.model.local.management.fastadapter.ModelAutoPayDSVAItem
import com.calrevo.ffts.payment.viewmodel.PaymentManagementViewModel
import payment.PaymentMethodAdapter
import adapter.BaseViewHolder
import ui.ClickTracker
import java.math.BigDecimal

class AutoPayDSVAViewHolder(
    private val fragment: BaseFragment,
    private val viewModel: PaymentManagementViewModel,
    binding: DetailPanelBinding,
    private val itemMode: LiveData<ItemMode>,
    private val onEditClick: View.OnClickListener,
    onDSVADetailsClick: View.OnClickListener,
    onTopUpClick: View.OnClickListener
) : BaseViewHolder<DetailPanelBinding>(binding) {
    /**
     * Starts empty and is only filled by the dsvaMethodsData observer below.
     */
    private val adapter = PaymentMethodAdapter(fragment, arrayListOf())
    /**
     * Lazy, so the saved config is loaded at most once and only when bindItem finds no observed
     * summary; a null result ends in a zero balance.
     */
    private val accountSummary by lazy {
        AccountSummaryConfig.load(MainApplication.application)?.accountSummary
    }

    init {
        // Setup RecyclerView
        binding.itemList.adapter = adapter

        // 监听外部模式变化
        itemMode.observe(fragment.viewLifecycleOwner) { type ->
            Logger.debug("AutoPayDSVAViewHolder.itemMode.observe: ${type.name}")
            // Reorder and Edit both show the drag handle and close button; any other mode,
            // including a null value, collapses both.
            when (type) {
                ItemMode.Reorder,
                ItemMode.Edit -> {
                    displayAsReorderMode()
                    displayAsRemoveMode()
                }

                else -> displayAsNormalMode()
            }
        }

        // 观察ViewModel数据变化丢给adapter并控制显示
        viewModel.dsvaMethodsData.observe(fragment.viewLifecycleOwner) { methods ->
            val items = methods ?: arrayListOf()
            // A null list is treated as empty, so the footer is hidden until at least one method
            // arrives.
            if (items.isEmpty())
                binding.footerLayout.visibility = View.GONE
            else
                binding.footerLayout.visibility = View.VISIBLE
            adapter.setItems(items)
        }

        // A null response still writes text, showing a zero balance.
        viewModel.accountSummaryData.observe(fragment.viewLifecycleOwner) { data ->
            setAccountBalanceText(data)
        }

        binding.headerLayout.setOnClickListener(onDSVADetailsClick)
        binding.actionButton.setOnClickListener(onTopUpClick)
    }

    /***
     * 设置正常模式
     */
    private fun displayAsNormalMode() {
        Logger.debug("displayAsNormalMode()")
        // Clearing the listener keeps the hidden close button from firing onEditClick in normal
        // mode.
        binding.closeButton.setOnClickListener(null)
        binding.statusImage.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps both buttons in the layout while their widths shrink to
        // the 15 target.
        binding.closeButton.visibility      = View.INVISIBLE
        binding.menuButton.visibility       = View.INVISIBLE
        binding.headerLayout.isClickable = true
        startShowEditButton(false)
        animateReorderButton(false)
    }

    /***
     * 删除模式
     */
    private fun displayAsRemoveMode() {
        Logger.debug("displayAsRemoveMode()")
        binding.closeButton.visibility = View.VISIBLE
        binding.closeButton.setOnClickListener(onEditClick)
        binding.closeButton.setImageResource(R.drawable.close_icon)
        // Disabling the header keeps the details listener from firing while the row is being
        // edited.
        binding.headerLayout.isClickable = false
        binding.statusImage.visibility = View.INVISIBLE
        startShowEditButton(true)
    }

    /***
     * 排序模式
     */
    private fun displayAsReorderMode() {
        Logger.debug("displayAsReorderMode()")
        binding.menuButton.visibility   = View.VISIBLE
        binding.menuButton.setOnClickListener(null)
        binding.menuButton.setImageResource(R.drawable.drag_icon)
        binding.statusImage.visibility  = View.INVISIBLE
        binding.headerLayout.isClickable     = false
        animateReorderButton(true)
    }

    /***
     * 删除按钮动画
     * @param animation
     */
    private fun updateRemoveButtonWidth(animation: ValueAnimator) {
        // The cast holds because the animators in this class are built with ValueAnimator.ofInt;
        // requestLayout makes the new width take effect on each frame.
        val layoutParams = binding.closeButton.layoutParams
        layoutParams.width = animation.animatedValue as Int
        binding.closeButton.requestLayout()
    }

    private fun animateReorderButton(isEnter: Boolean) {
        // The animation starts from the current measured width, so a repeated or interrupted
        // switch continues from where the view is; before the first measure this is 0, so the
        // first animation starts from zero width.
        val startWidth = binding.menuButton.measuredWidth
        // The target is the value ClickTracker.dpToPx returns for 48 when entering and for 15 when
        // leaving.
        val endWidth = if (isEnter) ClickTracker.dpToPx(fragment.act, 48)  else ClickTracker.dpToPx(fragment.act, 15)

        val widthAnimator = ValueAnimator.ofInt(startWidth, endWidth)
            .apply {
                duration = 500 // 动画持续时间
                interpolator = DecelerateInterpolator() // 设置减速插值器

                // 添加更新监听器以在动画过程中更新页面元素
                addUpdateListener { updateReorderButtonWidth(it) }
            }
        // 启动动画
        widthAnimator.start()
    }

    /** 排序按钮动画 */
    private fun updateReorderButtonWidth(animation: ValueAnimator) {
        val layoutParams = binding.menuButton.layoutParams
        layoutParams.width = animation.animatedValue as Int
        binding.menuButton.requestLayout()
    }

    private fun setAccountBalanceText(data:RetrieveAccountSummaryResp?) {
        // Falls back to BigDecimal.ZERO when the response or its balance field is null.
        val amount = TransactionFormatter.formatAmount(fragment.act, data?.dc_dsva_acc_bal ?: BigDecimal.ZERO)
        // The backslash escapes the dollar sign so Kotlin does not read it as a string template.
        val balanceText = "HK\$ $amount"
        binding.dateText.text = balanceText
    }

    /** 删除按钮动画 */
    private fun startShowEditButton(show: Boolean) {
        // Same scheme as animateReorderButton, from the measured width to the 48 or 15 target, but
        // it runs for 400 ms instead of 500.
        val startWidth = binding.closeButton.measuredWidth
        val endWidth   = if (show) ClickTracker.dpToPx(fragment.act, 48)  else ClickTracker.dpToPx(fragment.act, 15)

        val widthAnimator = ValueAnimator.ofInt(startWidth, endWidth)
            .apply {
                duration = 400
                interpolator = DecelerateInterpolator()
                addUpdateListener { updateRemoveButtonWidth(it) }
            }
        widthAnimator.start()
    }

    /***
     * UI数据绑定和设置
     * @param item
     */
    fun bindItem(item: ModelAutoPayDSVAItem) {
        // Tagging each clickable view with the adapter position lets the shared listeners find the
        // row from the clicked view.
        binding.closeButton.tag  = absoluteAdapterPosition
        binding.headerLayout.tag = absoluteAdapterPosition
        binding.actionButton.tag      = absoluteAdapterPosition

        // 设置初始UI状态
        when (itemMode.value) {
            ItemMode.Reorder -> {
                displayAsRemoveMode()
                displayAsReorderMode()
            }
            ItemMode.Edit -> {
                displayAsRemoveMode()
                displayAsReorderMode()
            }
            else -> {
                displayAsNormalMode()
            }
        }

        // 首部
        if (absoluteAdapterPosition == 0) {
            // Only the first row shows the price text and hides the divider.
            binding.priceText.visibility     = View.VISIBLE
            binding.subtitleText.visibility   = View.INVISIBLE
            binding.divider.visibility = View.INVISIBLE
        } else {
            binding.priceText.visibility     = View.INVISIBLE
            binding.subtitleText.visibility   = View.VISIBLE
            // Other rows also hide the status image, which overrides the VISIBLE set by
            // displayAsNormalMode just above.
            binding.statusImage.visibility    = View.INVISIBLE
            binding.divider.visibility = View.VISIBLE
        }

        // Shows the latest observed summary, falling back to the locally saved one; the account
        // summary observer overwrites it when that data changes.
        setAccountBalanceText(viewModel.accountSummaryData.value ?: accountSummary)
    }
}
