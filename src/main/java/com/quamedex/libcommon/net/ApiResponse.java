package com.quamedex.libcommon.net;

/**
 * The server's answer to every call: {errcode, message, data}. errcode 0 is success; 1000/1002/1004
 * mean the token expired. A Java class, since callers read isSuccessful both as a property and as
 * a call.
 */
public class ApiResponse<T> {
    private int errcode;
    private String message;
    private T data;

    public int getErrcode() {
        return errcode;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccessful() {
        return errcode == 0;
    }
}
