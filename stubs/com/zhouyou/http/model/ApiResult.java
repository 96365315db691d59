// Stand-in for the modified RxEasyHttp (com.zhouyou.http): the server's envelope {"code": "OK" | "<ERROR_CODE>", "msg": ..., "data": ...}.
package com.zhouyou.http.model;

import com.dalriza.base.bean.BaseCustomViewModel;

public class ApiResult<T> extends BaseCustomViewModel {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
