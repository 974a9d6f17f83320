/*
 * Matches server status strings to constants. getEnumByStatus compares exactly and
 * case-sensitively, and returns null for null or unmatched input.
 */
package com.calrevo.ffts.model.constant.pairing

enum class PairingRequestStatusEnum(val status: String) {
    Paired("Paired"),
    Requesting("Requesting"),
    /**
     * The wire value is "Reject", so a status of "Rejected" returns null.
     */
    Rejected("Reject"),
    Unpaired("Unpaired");

    companion object {
        fun getEnumByStatus(status: String?): PairingRequestStatusEnum? {
            for (statusEnum in values()) {
                if (statusEnum.status == status) return statusEnum
            }
            return null
        }
    }
}
