/*
 * Models one page of address results: paging counters, an Expand value and a mutable list of
 * Element entries, each pairing place names with their codes plus contact details.
 */
package com.dalriza.user.bean

import com.dalriza.base.bean.BaseCustomViewModel
import com.dalriza.base.bean.Expand

class UserAddressBean: BaseCustomViewModel() {
    /**
     * Every counter starts at 0 and elements starts empty, so a bean that was never filled reads
     * as an empty page.
     */
    var page:Int = 0
    var pageSize:Int = 0
    var totalPage:Int = 0
    var totalSize:Int = 0
    var expand: Expand = Expand()
    var elements: MutableList<Element> = mutableListOf()

    class Element : BaseCustomViewModel() {
        var isDefault = false//是否为默认地址
        var area: String = ""//区县名称
        var areaAdCode: String = ""//区县ID
        var city: String = ""//市
        var cityAdCode: String = ""//市ID
        var detail: String = ""//详细地址
        var id: String = ""//地址ID
        var name: String = ""//联系人姓名
        var phone: String = ""//联系人电话
        var province: String = ""//省
        var provinceAdCode: String = ""//省ID
        var userId: String = ""//用户ID
    }
}
