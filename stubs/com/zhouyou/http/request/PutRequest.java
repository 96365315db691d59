// Stand-in for the modified RxEasyHttp (com.zhouyou.http): a PUT request.
package com.zhouyou.http.request;

public class PutRequest extends BaseRequest<PutRequest> {
    public PutRequest(Object tag, String url) {
        super("PUT", tag, url);
    }
}
