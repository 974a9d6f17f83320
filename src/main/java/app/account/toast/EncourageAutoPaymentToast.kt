/*
 * Shows a card that encourages auto-payment, with a title taken from the view model's config in
 * the current app language. It reports through onFinished when the coordinator's chain may move
 * on. show either reveals the card or, when the view model says it should not appear, calls
 * onFinished at once. Dismissing the card records the choice and also calls onFinished.
 */
package app.account.toast

import callback.FilterChangedListener
import language.LanguageHelper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.binding.CardButtonsBinding
import app.ui.base.BaseFragment
import com.calrevo.ffts.model.local.account.LoginInfo
import com.calrevo.ffts.ui.main.accounthome.fragment.AccountHomeFragmentDirections
import com.calrevo.ffts.viewmodel.account.AccountHomeViewModel
import ui.NavigationHelper

class EncourageAutoPaymentToast(
    private val fragment: BaseFragment,
    private val binding: CardButtonsBinding,
    private val homeViewModel: AccountHomeViewModel,
    private val onFinished: FilterChangedListener
) {

    init {
        val config =
            homeViewModel.encourageAutoPaymentConfig
        val message =
            config?.message?.getStringByLanguage(LanguageHelper.currentLanguage(fragment.requireBaseActivity()))

        binding.title.text = message
        // LoginInfo is loaded once here and captured by both click handlers. If load returns null,
        // the clicks still navigate or hide, but nothing is saved.
        val loginInfo: LoginInfo? = LoginInfo.load(fragment.requireContext())
        binding.secondaryButton.setOnClickListener {
            onLearnMoreClick(
                loginInfo,
                this@EncourageAutoPaymentToast,
                it
            )
        }
        binding.primaryButton.setOnClickListener {
            onDismissClick(
                loginInfo,
                this@EncourageAutoPaymentToast,
                it
            )
        }
    }

    fun show() {
        if (homeViewModel.shouldShowEncourageAutoPayment(fragment.requireBaseActivity())){
            binding.root.visibility = View.VISIBLE
        }else{
            onFinished.onFilterChanged()
        }
    }

    fun hide() {
        binding.root.visibility = View.GONE
    }

    companion object {
        /**
         * Marks the prompt as shown and navigates to the auto-payment screen. Unlike dismiss, it
         * neither hides the card nor calls onFinished, so the chain does not advance from here.
         */
        private fun onLearnMoreClick(
            loginInfo: LoginInfo?,
            encourageAutoPaymentToast: EncourageAutoPaymentToast,
            view: View
        ) {
            loginInfo?.saveIsEncourageAutoPaymentShowed(true)

            NavigationHelper.navigate(
                NavHostFragment.findNavController(encourageAutoPaymentToast.fragment),
                AccountHomeFragmentDirections.actionToEncourageAutoPayment()
            )
        }

        private fun onDismissClick(
            loginInfo: LoginInfo?,
            toast: EncourageAutoPaymentToast,
            view: View
        ) {
            loginInfo?.saveIsEncourageAutoPaymentShowed(true)
            toast.hide()
            toast.onFinished.onFilterChanged()
        }
    }
}
