package com.calrevo.ffts.ui.payment

import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

/**
 * What Hilt generates above the paying-tolls screens (their @AndroidEntryPoint base): their
 * ViewModels come from the host activity's component, which builds each with its repositories.
 */
abstract class PaymentHiltFragment : BaseFragment() {
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(requireActivity(), super.defaultViewModelProviderFactory)
}
