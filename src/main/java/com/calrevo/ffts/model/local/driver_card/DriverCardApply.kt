/*
 * Supplies preset lists of named card entries and totals an entry's cost as price times quantity.
 */
package com.calrevo.ffts.model.local.driver_card

import java.util.ArrayList

/**
 * Each entry starts at price 30 and quantity 0 unless given other values.
 */
data class DriverCardApply(val cardName:String? = "", var price:Int = 30, var quantity:Int = 0){
    companion object{
        /**
         * Each call builds a new mutable list, so changing quantities in one list leaves other
         * lists unchanged.
         */
        fun getStandardDriverCardApplyList(): ArrayList<DriverCardApply>{
            val standardDriverCardList = ArrayList<DriverCardApply>()
            standardDriverCardList.add(DriverCardApply("Taxi Driver Card"))
            standardDriverCardList.add(DriverCardApply("Mini bus Driver Card"))
            standardDriverCardList.add(DriverCardApply("Designated Driver Card"))
            standardDriverCardList.add(DriverCardApply("Card Holder"))
            return  standardDriverCardList
        }

        /**
         * Holds only the Card Holder entry, which also appears in the standard list.
         */
        fun getDesignatedDriverCardApplyList(): ArrayList<DriverCardApply>{
            val designatedDriverCardList = ArrayList<DriverCardApply>()
            designatedDriverCardList.add(DriverCardApply("Card Holder"))
            return  designatedDriverCardList
        }

        /**
         * For example, price 30 and quantity 2 give 60, and a quantity of 0 gives 0.
         */
        fun getDriverCardPrice(price:Int, quantity:Int):Int{
            return price * quantity
        }
    }
}
