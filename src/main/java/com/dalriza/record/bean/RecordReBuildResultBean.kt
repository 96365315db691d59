/*
 * Declares an empty subclass of BaseCustomViewModel that adds no properties or behaviour.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class RecordReBuildResultBean:BaseCustomViewModel() {

}
