/*
 * Mutable holder for one optional RSA key string, null until set.
 */
package com.calrevo.ffts.model.local.user

class PublicKeyBean {
    var rsa: String? = null
}
