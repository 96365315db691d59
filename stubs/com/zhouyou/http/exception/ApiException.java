// Stand-in for the modified RxEasyHttp (com.zhouyou.http): the error handed to callbacks.
package com.zhouyou.http.exception;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * code: a number (the HTTP status for HTTP errors, see the request classes for the others; callers may set their own);
 * codeMsg: the server's code string (e.g. "LOGIN_LIMIT"), "" when there is none; message: readable text.
 * Gson reads and writes only these three fields (callers serialise the exception and read it back).
 */
@JsonAdapter(ApiException.Adapter.class)
public class ApiException extends Exception {
    private int code;
    private String codeMsg = "";
    private String message;

    public ApiException(Throwable cause, int code, String msg) {
        super(msg, cause);
        this.code = code;
        this.message = msg;
        if (cause instanceof ServerException && ((ServerException) cause).codeMsg != null) {
            codeMsg = ((ServerException) cause).codeMsg;
        }
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getCodeMsg() {
        return codeMsg;
    }

    @Override
    public String getMessage() {
        return message;
    }

    static final class Adapter extends TypeAdapter<ApiException> {
        @Override
        public void write(JsonWriter out, ApiException e) throws IOException {
            if (e == null) {
                out.nullValue();
                return;
            }
            out.beginObject().name("code").value(e.code).name("codeMsg").value(e.codeMsg)
                    .name("message").value(e.message).endObject();
        }

        @Override
        public ApiException read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            int code = 0;
            String codeMsg = "", message = null;
            in.beginObject();
            while (in.hasNext()) {
                String name = in.nextName();
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                } else if (name.equals("code")) {
                    code = in.nextInt();
                } else if (name.equals("codeMsg")) {
                    codeMsg = in.nextString();
                } else if (name.equals("message")) {
                    message = in.nextString();
                } else {
                    in.skipValue();
                }
            }
            in.endObject();
            return new ApiException(new ServerException(code, codeMsg, message), code, message);
        }
    }
}
