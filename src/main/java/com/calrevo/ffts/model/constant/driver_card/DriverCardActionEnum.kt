/*
 * Lists driver card actions, each holding a string resource ID for its label.
 */
package com.calrevo.ffts.model.constant.driver_card

import com.calrevo.ffts.R

enum class DriverCardActionEnum (val actionName: Int) {
    DisableTag(R.string.disable_tag),
}
