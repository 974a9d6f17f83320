/*
 * Selects the ViewModelProvider.Factory for a ViewModel: the lazy owner's default factory if the
 * owner offers one, else the fragment's default factory.
 */
package com.calrevo.ffts.ui.myvehicle.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class TertiaryFactoryProducer(
    private val fragment: Fragment,
    private val lazyValue: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading lazyValue.value resolves the owner, creating it on first access.
        val owner = lazyValue.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            fragment.defaultViewModelProviderFactory
        }
    }
}
