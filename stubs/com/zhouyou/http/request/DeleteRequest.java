// Stand-in for the modified RxEasyHttp (com.zhouyou.http): a DELETE request.
package com.zhouyou.http.request;

public class DeleteRequest extends BaseRequest<DeleteRequest> {
    public DeleteRequest(Object tag, String url) {
        super("DELETE", tag, url);
    }
}
