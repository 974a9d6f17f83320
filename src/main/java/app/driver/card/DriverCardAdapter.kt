/*
 * Binds a list of untyped items to rows of driver_card_item. updateDataList4 replaces the whole
 * list and redraws every row, and each bind reads one RetrieveDriverCardItem's fields into three
 * text views.
 */
package app.driver.card

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calrevo.ffts.R
import com.calrevo.ffts.model.remote.driver_card.RetrieveDriverCardItem
import com.veldevex.core.activity.BaseActivity

/** The driver's cards (DriverCardLayoutMan): each row shows the card's id, vehicle class and date added. */
class DriverCardAdapter(private val act: BaseActivity, private var dataList: List<Any?>) :
    RecyclerView.Adapter<DriverCardAdapter.CardHolder>() {

    class CardHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Keeps the given list by reference and redraws all rows. The type parameter is not checked
     * here, so rows whose items aren't RetrieveDriverCardItem go unbound.
     */
    fun <T> updateDataList4(list: ArrayList<T>) {
        dataList = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CardHolder(LayoutInflater.from(parent.context).inflate(R.layout.driver_card_item, parent, false))

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        // Any item that is not a RetrieveDriverCardItem, null included, is skipped, and that row's
        // views keep whatever texts they already held.
        val card = dataList[position] as? RetrieveDriverCardItem ?: return
        holder.itemView.findViewById<TextView>(R.id.driverCardId).text = card.driver_card_id ?: "-"
        holder.itemView.findViewById<TextView>(R.id.driverCardClass).text = card.veh_class_display ?: "-"
        // The date fills the format argument of driver_card_added, and a missing date shows as
        // "-", as the other two fields do.
        holder.itemView.findViewById<TextView>(R.id.driverCardDate).text =
            act.getString(R.string.driver_card_added, card.add_date ?: "-")
    }
}
