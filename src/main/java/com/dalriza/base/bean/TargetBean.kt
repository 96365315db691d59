/*
 * Read-only Serializable value; state is an Int, and name, range, value and ecg are strings.
 */
package com.dalriza.base.bean

import java.io.Serializable

class TargetBean(val name:String,val range:String,val state:Int,val value:String,val ecg:String) : Serializable
