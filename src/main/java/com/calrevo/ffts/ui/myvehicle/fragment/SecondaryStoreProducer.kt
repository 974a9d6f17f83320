/*
 * Yields the ViewModelStore belonging to the lazily resolved owner.
 */
package com.calrevo.ffts.ui.myvehicle.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class SecondaryStoreProducer(
    private val lazyValue: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        // The first access of lazyValue.value creates the owner, and later calls reuse that
        // instance.
        val owner = lazyValue.value
        return owner.viewModelStore
    }
}
