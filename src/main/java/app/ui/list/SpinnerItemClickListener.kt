package app.ui.list

import android.view.View
import com.veldevex.core.model.locale.BaseSpinnerModel

/** Told which row of a spinner list was picked. */
fun interface SpinnerItemClickListener {
    fun onItemClick(view: View?, item: BaseSpinnerModel)
}
