package com.calrevo.ffts.ui.myvehicle.fragment

import app.actions.HomeActions

abstract class VehicleFragmentHolder {

    companion object {
        /**
         * Each call goes through HomeActions.factory.homeAction(); no instance is kept here.
         */
        fun actionNext() = HomeActions.factory.homeAction()
    }
}
