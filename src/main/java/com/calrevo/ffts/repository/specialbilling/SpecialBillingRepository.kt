/*
 * Builds and sends two special-billing requests to PaymentService. The first turns a CommonRequest
 * into a sorted map of field names to values and uses that map both for the header and as the
 * query. The second builds a SpecialBillingTollRequest from the caller's values, the saved account
 * id and a fixed 10. In both, reflection reads the request's declared fields into string values,
 * and SecureHeaderFactory turns the sorted map and an operation tag into a signature and timestamp
 * that go with the call.
 */
package com.calrevo.ffts.repository.specialbilling

import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.remote.CommonRequest
import com.calrevo.ffts.model.remote.payment.specialbilling.SpecialBillingTollRequest
import com.calrevo.ffts.model.remote.payment.specialbilling.SpecialBillingTollResponse
import com.calrevo.ffts.service.remote.DataSilentAccessStrategy
import com.calrevo.ffts.service.remote.api.payment.PaymentService
import com.calrevo.ffts.service.remote.performAfterLoginGetOperation
import java.util.SortedMap
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory
import com.google.gson.annotations.SerializedName

class SpecialBillingRepository(
    private val apiService: PaymentService
) {
    /**
     * get special billing
     */
    fun getSpecialBilling(request: CommonRequest) = performAfterLoginGetOperation({
        // request fields by field name, sorted, used for signing and as the query
        val fieldMap = LinkedHashMap<String, String?>()
        // declaredFields covers every field declared in CommonRequest itself, private ones
        // included, but not inherited ones, so adding a field there changes both the header input
        // and the query.
        for (field in CommonRequest::class.java.declaredFields) {
            // Kotlin backing fields are private, and without this call field.get throws
            // IllegalAccessException.
            field.isAccessible = true
            val value = field.get(request)
            fieldMap[field.name] = value?.toString()
        }
        // Keys sort in case-sensitive String order, so keys "b", "A" and "a" come out as A, a, b.
        val sortedMap = fieldMap.toSortedMap()
        val header = SecureHeaderFactory().createHeaderFromSortedMap(
            sortedMap, "iwax205_get_special_billing_decimal"
        )
        // The map built for the header is also sent as the query, so both carry the same keys and
        // values.
        apiService.getSpecialBilling(header.signature, header.timestamp, sortedMap as SortedMap<String, String>)
    })

    /**
     * view special billing toll
     */
    fun getSpecialBillingToll(
        ak: String,
        billingNo: String,
        pageNumber: Int,
        now: String
    ): SpecialBillingTollResponse {
        // With no saved account config, the account id falls back to an empty string instead of
        // failing.
        val accIdStr = AccountConfig.load(MainApplication.application)?.account_id ?: ""

        val request = SpecialBillingTollRequest(
            ak,
            accIdStr,
            billingNo,
            pageNumber,
            10,
            now
        )

        // getCallResult passes the result through unchanged, so a result of any other type throws
        // ClassCastException at the cast below.
        return DataSilentAccessStrategy.getWithSessionToken(
            networkCall = {
                // request fields by serialized name (or field name), sorted, used for signing
                val fieldMap = LinkedHashMap<String, String?>()
                for (field in SpecialBillingTollRequest::class.java.declaredFields) {
                    field.isAccessible = true
                    val value = field.get(request)
                    // A field annotated with @SerializedName contributes that name as its key, and
                    // other fields use their own name, so a field accountId annotated "account_id"
                    // yields key "account_id".
                    val key = field.getAnnotation(SerializedName::class.java)?.value ?: field.name
                    fieldMap[key] = value?.toString()
                }
                val sortedMap = fieldMap.toSortedMap()
                val header = SecureHeaderFactory().createHeaderFromSortedMap(
                    sortedMap, "iwax206_get_special_billing_toll_decimal"
                )
                apiService.getSpecialBillingTollList(
                    header.signature,
                    header.timestamp,
                    request
                )
            },
            getCallResult = {
                it
            }
        ) as SpecialBillingTollResponse
    }
}
