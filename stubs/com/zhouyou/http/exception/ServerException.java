// Stand-in for the modified RxEasyHttp (com.zhouyou.http): an error answer of the server (non-OK envelope code).
package com.zhouyou.http.exception;

public class ServerException extends RuntimeException {
    final String codeMsg;

    public ServerException(int code, String codeMsg, String msg) {
        super(msg);
        this.codeMsg = codeMsg;
    }
}
