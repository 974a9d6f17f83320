package adapter

import androidx.viewbinding.ViewBinding
import com.mikepenz.fastadapter.binding.BindingViewHolder

/** The FastAdapter row holder that the payment-management rows extend, over their view binding. */
abstract class BaseViewHolder<B : ViewBinding>(binding: B) : BindingViewHolder<B>(binding)
