// Stand-in for the modified RxEasyHttp (com.zhouyou.http): callback of EasyHttp.downLoad, all calls on the main thread.
package com.zhouyou.http.callback;

import com.zhouyou.http.exception.ApiException;

public abstract class DownloadProgressCallBack<T> {
    public void onStart(Object tag) {
    }

    public void onError(Object tag, ApiException e) {
    }

    /** contentLength is -1 while the size is unknown; done is true once, with the final byte count. */
    public abstract void update(long bytesRead, long contentLength, boolean done);

    /** path: the saved file. */
    public abstract void onComplete(String path);
}
