package com.veldevex.xms_integrity.security.constant

/** The mobile services a device offers: Google (GMS), Huawei (HMS), or neither. */
enum class MobileServiceType {
    GMS,
    HMS,
    NON
}
