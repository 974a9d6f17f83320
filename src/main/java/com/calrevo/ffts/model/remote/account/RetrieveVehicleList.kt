/*
 * Holds a list of retrieved vehicle items; each override just forwards to ArrayList, so lookup and
 * removal by element rely on RetrieveVehicleItem data class equality.
 */
package com.calrevo.ffts.model.remote.account

class RetrieveVehicleList : ArrayList<RetrieveVehicleItem>(){
    /**
     * Matching ignores isPending, isChecked and vehicleClassData.
     */
    override fun contains(element: RetrieveVehicleItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: RetrieveVehicleItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: RetrieveVehicleItem): Int {
        return super.lastIndexOf(element)
    }

    override fun removeAt(index: Int): RetrieveVehicleItem {
        return super.removeAt(index)
    }

    override fun remove(element: RetrieveVehicleItem): Boolean {
        return super.remove(element)
    }

    override val size: Int
        get() {
            return super.size
        }
}
