/*
 * Shows a button card that invites the user to RVO toll registration until they act on it.
 * showLayout works out visibility on an IO coroutine from the view model's approved items and the
 * stored LoginInfo flag. On the main thread it then shows the card, or calls onFinished so the
 * caller can move on. Both buttons save the shown flag; one opens registration, the other hides
 * the card and calls onFinished.
 */
package com.calrevo.ffts.ui.main.accounthome.fragment.dashboard.toast

import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.base.BaseFragment
import app.binding.ButtonCardBinding
import com.calrevo.ffts.model.local.account.LoginInfo
import com.calrevo.ffts.ui.main.accounthome.fragment.AccountHomeFragmentDirections
import com.calrevo.ffts.viewmodel.account.AccountHomeViewModel
import callback.FilterChangedListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.NavigationHelper

class RvoTollToastManager(
    private val fragment: BaseFragment,
    private val binding: ButtonCardBinding,
    private val homeViewModel: AccountHomeViewModel,
    private val onFinished: FilterChangedListener
) {
    /**
     * Written by the IO coroutine and read on the main thread only after it completes.
     */
    private var toastVisible = false

    fun isToastVisible(): Boolean = toastVisible

    fun setToastVisible(visible: Boolean) {
        toastVisible = visible
    }

    fun showLayout() {
        CoroutineScope(Dispatchers.IO).launch {
            val loginInfo = LoginInfo.load(fragment.requireContext())
            // Visible only when approved items exist, login info is stored and the toast was never
            // shown.
            setToastVisible(homeViewModel.hasAccountApprovedItems() && loginInfo != null && !loginInfo.isRVOToastShowed)
        }.invokeOnCompletion {
            CoroutineScope(Dispatchers.Main).launch {
                if (isToastVisible()) {
                    binding.root.visibility = View.VISIBLE
                } else {
                    onFinished.onFilterChanged()
                }
            }
        }
    }

    fun hideLayout() {
        binding.root.visibility = View.GONE
    }

    init {
        // Loaded once at construction; both handlers mark this same instance, and do nothing if it
        // is null.
        val loginInfo = LoginInfo.load(fragment.requireContext())
        binding.secondButton.setOnClickListener {
            loginInfo?.saveIsRVOToastShowed(true)
            val directions = AccountHomeFragmentDirections.toRvoTollRegistration()
            NavigationHelper.navigate(fragment.findNavController(), directions)
        }
        binding.firstButton.setOnClickListener {
            loginInfo?.saveIsRVOToastShowed(true)
            hideLayout()
            onFinished.onFilterChanged()
        }
    }
}
