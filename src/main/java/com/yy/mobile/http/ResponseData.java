package com.yy.mobile.http;

/**
 * A server's answer to a failed request: its status code and body.
 */
public class ResponseData {

    public final int statusCode;
    public final byte[] data;

    public ResponseData(int statusCode, byte[] data) {
        this.statusCode = statusCode;
        this.data = data;
    }
}
