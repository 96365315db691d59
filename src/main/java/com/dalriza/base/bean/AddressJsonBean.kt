/*
 * Holds a nested list of regions. The top list holds Districts, each Districts holds
 * AreaDistricts, and each AreaDistricts holds its own child list.
 */
package com.dalriza.base.bean

class AddressJsonBean {
    var districts: MutableList<Districts> = ArrayList()

    class Districts : BaseCustomViewModel() {
        var citycode: String = ""
        var adcode: String = ""
        var name: String = ""
        var center: String = ""
        var level: String = ""
        var districts: MutableList<AreaDistricts> = ArrayList()
    }

    class AreaDistricts : BaseCustomViewModel() {
        var citycode: String = ""
        var adcode: String = ""
        var name: String = ""
        var center: String = ""
        var level: String = ""
        /**
         * This list refers to its own type, so areas can nest to any depth, with an empty list at
         * a leaf.
         */
        var districts: MutableList<AreaDistricts> = ArrayList()
    }
}
