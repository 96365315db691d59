// Stand-in for the modified RxEasyHttp (com.zhouyou.http): the callback most requests use.
package com.zhouyou.http.callback;

public abstract class SimpleCallBack<T> extends CallBack<T> {
}
