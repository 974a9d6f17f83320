/*
 * Enumerates four item modes (Normal, Edit, Reorder and Remove) with no extra data.
 */
package com.calrevo.ffts.payment.model.constant

enum class ItemMode {
    Normal,
    Edit,
    Reorder,
    Remove
}
