/*
 * Holds the uppercase hex signature and the timestamp it was signed with.
 */
package com.calrevo.ffts.utils.encryption

data class SecureHeaderData(
    val signature: String,
    val timestamp: String)
