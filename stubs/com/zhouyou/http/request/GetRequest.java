// Stand-in for the modified RxEasyHttp (com.zhouyou.http): a GET request.
package com.zhouyou.http.request;

public class GetRequest extends BaseRequest<GetRequest> {
    public GetRequest(Object tag, String url) {
        super("GET", tag, url);
    }
}
