// Stand-in for the modified RxEasyHttp (com.zhouyou.http): a POST request.
package com.zhouyou.http.request;

public class PostRequest extends BaseRequest<PostRequest> {
    public PostRequest(Object tag, String url) {
        super("POST", tag, url);
    }
}
