/*
 * Adds one mutable flag, medical, to BaseCustomViewModel; it starts as true.
 */
package com.dalriza.base.bean

class MedicalBean : BaseCustomViewModel(){
    var medical = true
}
