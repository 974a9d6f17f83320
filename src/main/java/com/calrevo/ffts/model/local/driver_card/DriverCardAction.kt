/*
 * Wraps a DriverCardActionEnum constant as a BaseSpinnerModel, passing the given id and the
 * constant's name.
 */
package com.calrevo.ffts.model.local.driver_card

import com.calrevo.ffts.model.constant.driver_card.DriverCardActionEnum
import com.veldevex.core.model.locale.BaseSpinnerModel

class DriverCardAction(id: Int, actionEnum: DriverCardActionEnum) :
    BaseSpinnerModel(id, actionEnum.name)
