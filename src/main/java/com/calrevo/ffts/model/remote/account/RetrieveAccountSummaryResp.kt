/*
 * Holds the account summary returned by the remote service as a Gson-mapped data class extending
 * BaseResponse. Most property names match their JSON keys directly; numOfSpecialBilling is mapped
 * through SerializedName instead. Every field is nullable, and two helpers read its flags.
 */
package com.calrevo.ffts.model.remote.account

import com.calrevo.ffts.model.remote.BaseResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

data class RetrieveAccountSummaryResp(
        var display_name: String?,
        var num_of_vehicle: Int?,
        var account_balance: BigDecimal?,
        var transaction_balance: BigDecimal?,
        var account_status_code: String?,
        var account_type_code: String?,
        var is_pending_transfer_ownership: String?,
        var last_login_datetime: String?,
        var vc_dsva_acct_id: String?,
        var temp_account_remove_date: String?,
        var dc_dsva_acc_bal: BigDecimal?,
        var is_permanent_account: Int? = 0,
        var rvo_associated_account: String?,
        var rvo_associated_account_display_name: String?,
        var rvo_vrm: String?,
        var rvo_vehicle_class: String?,
        var has_unread_notification: Boolean?,

        var num_of_overdue_toll: Long?,
        var num_of_outstanding_toll: Long?,

        @SerializedName("num_of_special_billing")
        var numOfSpecialBilling: Int?
) : BaseResponse(), Serializable {

    fun hasUnreadNotification(): Boolean? {
        // Passes the nullable field through unchanged, so callers must treat null as a third state
        // apart from false.
        return has_unread_notification
    }

    fun isTempAccount(): Boolean {
        // Only the value 1 counts as permanent: null, 0 or 2 all return true.
        return is_permanent_account == null || is_permanent_account != 1
    }
}
