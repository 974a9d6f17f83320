/*
 * Sign-up modes as plain Serializable constants with no attached data.
 */
package com.calrevo.ffts.model.constant

import java.io.Serializable

enum class SignUpMode : Serializable {
    Typical,
    HiredDriver,
    DesignatedVehicles,
    Government,
    Other
}
