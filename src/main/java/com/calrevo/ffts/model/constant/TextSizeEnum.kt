/*
 * Text size choices, each carrying a scale ratio relative to Small.
 */
package com.calrevo.ffts.model.constant

import java.io.Serializable

enum class TextSizeEnum(val ratio: Float) : Serializable {
    Small(1.0F),
    Large(1.2F)
}
