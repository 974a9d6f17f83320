package app.ui.list

import android.view.View
import com.veldevex.core.model.locale.BaseOptionModel

/** A tap on one row of an option list (OptionModelAdapter, OptionBottomSheet). */
interface OptionItemClickListener {
    fun onItemClick(view: View?, item: BaseOptionModel)
}
