/*
 * Abstract subclass of BaseModel that adds no members of its own.
 */
package com.dalriza.user.activity.login;

import com.dalriza.base.model.BaseModel;

public abstract class IBaseModel extends BaseModel {

}
