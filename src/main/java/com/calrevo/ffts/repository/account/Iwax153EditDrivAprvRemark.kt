/*
 * Signs an edit to a driver approval remark under the iwax153 label, then sends the request object
 * with the signature and timestamp through the API service.
 */
package com.calrevo.ffts.repository.account

import com.calrevo.ffts.model.remote.account.approval.designated.EditDrivAprvRemarkReq
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory

suspend fun AccountApprovalRepository.iwax153_EditDrivAprvRemark(req : EditDrivAprvRemarkReq) = baseDataCall {
    // Flatten the request's fields into a sorted map used for signing
    val fields = LinkedHashMap<String, String?>()
    // Kotlin properties are backed by private fields, so without this call field.get would throw
    // IllegalAccessException.
    for (field in EditDrivAprvRemarkReq::class.java.declaredFields) {
        field.isAccessible = true
        fields[field.name] = field.get(req)?.toString()
    }
    val map = fields.toSortedMap()
    val signature = SecureHeaderFactory().createHeaderFromSortedMap(map, "iwax153_editdrivaprvremark")
    AccountApprovalRepository.getApiService(this).iwax153_EditDrivAprvRemark(signature.signature, signature.timestamp, req)
}
