package app.ui.list

import android.view.View
import com.veldevex.core.model.locale.BaseOptionModel

/** Told which row of an option list (OptionModelAdapter, OptionBottomSheet) the user tapped. */
interface OptionItemClickListener {
    fun onItemClick(v: View?, item: BaseOptionModel)
}
