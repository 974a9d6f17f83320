/*
 * Two kinds of approval entry; AccountApproved uses APPROVED unless told otherwise.
 */
package com.calrevo.ffts.model.local.approval

enum class ApprovalType {
    APPROVED, PENDING
}
