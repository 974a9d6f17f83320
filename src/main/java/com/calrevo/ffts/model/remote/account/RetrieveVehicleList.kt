package com.calrevo.ffts.model.remote.account

/**
 * Every override just delegates to ArrayList. Lookups and removal match items by data-class
 * equality, which ignores isChecked and isPending.
 */
class RetrieveVehicleList : ArrayList<RetrieveVehicleItem>(){
    override fun contains(i: RetrieveVehicleItem): Boolean {
        return super.contains(i)
    }

    override fun indexOf(i: RetrieveVehicleItem): Int {
        return super.indexOf(i)
    }

    override fun lastIndexOf(i: RetrieveVehicleItem): Int {
        return super.lastIndexOf(i)
    }

    override fun removeAt(i: Int): RetrieveVehicleItem {
        return super.removeAt(i)
    }

    override fun remove(i: RetrieveVehicleItem): Boolean {
        return super.remove(i)
    }

    override val size: Int
        get() {
            return super.size
        }
}
