/*
 * Returns whatever the wrapped producer gives, invoking it each time because no owner is kept
 * here.
 */
package com.calrevo.ffts.ui.myvehicle.fragment

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class SecondaryStoreOwnerProducer(
    private val producer: () -> ViewModelStoreOwner
) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return producer.invoke()
    }
}
