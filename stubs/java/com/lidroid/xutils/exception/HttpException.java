// Stand-in for xUtils' HttpException: a failed request (status >= 300 or an I/O error).
package com.lidroid.xutils.exception;

public class HttpException extends Exception {
    public HttpException(String msg) {
        super(msg);
    }
}
