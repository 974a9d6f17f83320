/*
 * Holds one toll transaction record that can cross Android component boundaries either as a Parcel
 * or through Java serialization. Status text comes from transaction_status_display when it is
 * present, and otherwise from TransactionViewType based on transaction_status. Overdue state is
 * worked out from due_date at the moment of each call. writeToParcel and Creator must handle the
 * fields in the same order. Nullable Long and Int fields go into the parcel behind a 0/1 presence
 * flag.
 */
package com.calrevo.ffts.model.remote.payment.transaction

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.calrevo.ffts.model.constant.TransactionViewType

import app.log.Logger

import java.io.Serializable
import java.math.BigDecimal
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

data class TransactionData(
    var transaction_id:Long?=null,
    var due_date: String?=null,
    var toll_amount: BigDecimal?=null,
    var toll_bill_no: String?=null,
    var toll_domain: String?=null,
    var transaction_date:Date?=null,
    var transaction_status: String?=null,
    var transaction_type: Int?=null,
    var vehicle_class: String?=null,
    var vehicle_class_display: String?=null,
    var vehicle_class_id: Int?=null,
    var vrm: String?=null,
    var transaction_status_display: String?=null,
    var tunnel_direction: String?=null
) : Serializable,Parcelable {

    /**
     * Declared outside the constructor, so it is left out of data-class equals, hashCode and copy
     * and is never written to the parcel; an unparcelled instance always starts unchecked.
     */
    var isChecked:Boolean=false


    /**
     * A non-empty server display string wins; otherwise an Unknown view type shows "-" and any
     * other type shows its localized status resource.
     */
    fun getTransactionStatusDisplayText(context: Context):String{
        if(transaction_status_display.isNullOrEmpty()){
            val transactionViewType = getTransactionViewType()
            when(transactionViewType){
                TransactionViewType.Unknown->{
                    return "-"
                }
                else->{
                    return context.getString(transactionViewType.resStatusName)
                }
            }
        }
        return transaction_status_display ?: ""
    }

    fun getTransactionViewType():TransactionViewType{
        // Passes the whole record along with the raw status, so the lookup can use other fields as
        // well.
        return TransactionViewType.getTypeById(this,transaction_status)
    }

    /**
     * 判断是否过期,到期日当天23:59:59之后算过期
     */
    fun isOverDue():Boolean{
        if (due_date.isNullOrEmpty()){
            return false
        }
        // Uses the default time zone, so "end of due day" is local time. For example, a due date
        // of day D counts as overdue once now passes D at 23:59:59.000.
        val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val createDate: Calendar = Calendar.getInstance()
        try {
            // A null parse result means not overdue rather than an error.
            createDate.time = sdf.parse(due_date) ?: return false
            createDate[Calendar.HOUR_OF_DAY] = 23
            createDate[Calendar.MINUTE] = 59
            createDate[Calendar.SECOND] = 59
            val now: Calendar = Calendar.getInstance()
            if (createDate < now) {
                return true
            } else {
                return false
            }
        }catch (e:Exception){
            // A malformed due_date is logged and treated as not overdue.
            Logger.error(e)
            return false
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes a presence flag before the value so that a null id is not read back as 0.
        if (transaction_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(transaction_id?:0)
        }
        parcel.writeString(due_date)
        // BigDecimal and Date go in as Serializable, which keeps null distinct from a value.
        parcel.writeSerializable(toll_amount)
        parcel.writeString(toll_bill_no)
        parcel.writeString(toll_domain)
        parcel.writeSerializable(transaction_date)
        parcel.writeString(transaction_status)
        if (transaction_type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(transaction_type?:0)
        }
        parcel.writeString(vehicle_class)
        parcel.writeString(vehicle_class_display)
        if (vehicle_class_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(vehicle_class_id?:0)
        }
        parcel.writeString(vrm)
        parcel.writeString(transaction_status_display)
        parcel.writeString(tunnel_direction)
    }

    /**
     * 0 means that no file descriptors are carried in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Kotlin evaluates the constructor arguments left to right, so the reads follow
     * writeToParcel's order. Moving a field on either side shifts every later value.
     */
    class Creator : Parcelable.Creator<TransactionData> {
        override fun createFromParcel(parcel: Parcel): TransactionData {
            return TransactionData(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readSerializable() as BigDecimal?,
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TransactionData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field, which is where the Parcelable machinery looks
         * for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionData> = Creator()
    }

}
