/*
 * Builds the CreationExtras for a ViewModel lookup. It prefers the given producer, then the lazy
 * owner's default extras, and falls back to empty extras when neither applies.
 */
package com.calrevo.ffts.ui.myvehicle.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class SecondaryExtrasProducer(
    private val producer: (() -> CreationExtras)?,
    private val lazyValue: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // First check if custom producer provides extras
        val customExtras = producer?.invoke()
        // Only a null producer lets control reach the owner lookup.
        if (customExtras != null) return customExtras

        // Otherwise get from lazy owner
        val owner = lazyValue.value
        // The first read of lazyValue creates the owner.
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
