// Stand-in for the modified RxEasyHttp (com.zhouyou.http): upload progress, reported on the main thread.
package com.zhouyou.http.body;

public interface UIProgressResponseCallBack {
    void onUIResponseProgress(long bytesWritten, long contentLength, boolean done);
}
