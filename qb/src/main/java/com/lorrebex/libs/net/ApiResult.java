/*
 * A reply envelope parsed by Gson, with many accessor aliases over three fields. Success needs
 * code 0 and no attached exception. failure builds a local result from any thrown error.
 */
package com.lorrebex.libs.net;

/**
 * The server's reply envelope. Code 0 is success; the server's error codes are positive, and negative codes
 * are local failures (see failure).
 */
public class ApiResult<T> {
    private int code;
    private String message;
    private T data;
    /**
     * Transient, so Gson skips it when parsing replies; it is set by failure or by
     * BaseViewModel.request.
     */
    private transient Throwable exception;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public int code() { return code; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String message() { return message; }
    public T getData() { return data; }
    public void setData(T data) { this.data = data; }
    public T data() { return data; }
    public Throwable getException() { return exception; }
    public void setException(Throwable exception) { this.exception = exception; }
    public String getMsg() { return message; }
    public void setMsg(String msg) { this.message = msg; }
    public String msg() { return message; }
    public void setThrowable(Throwable e) { this.exception = e; }
    public Throwable getError() { return exception; }
    public void setError(Throwable error) { this.exception = error; }

    /**
     * A reply with code 0 still fails if an exception was attached.
     */
    public boolean isSuccess() { return exception == null && code == 0; }
    public boolean isSuccessful() { return isSuccess(); }
    public boolean isOk() { return isSuccess(); }
    public T requireData() { return data; }

    /** Server code kept; HTTP 400 -> -100, other HTTP and I/O -> -200, SSL -> -300, parse -> -400, else -500. */
    public static <T> ApiResult<T> failure(Throwable e) {
        ApiResult<T> r = new ApiResult<>();
        r.exception = e;
        // Server errors keep their own code and message.
        if (e instanceof ApiException) {
            r.code = ((ApiException) e).getCode();
            r.message = ((ApiException) e).getMsg();
        } else if (e instanceof retrofit2.HttpException) {
            // An HTTP 400 reply gives -100; any other status, such as 404, gives -200.
            r.code = ((retrofit2.HttpException) e).code() == 400 ? -100 : -200;
        } else if (e instanceof javax.net.ssl.SSLHandshakeException) {
            // Checked before IOException, which it extends, so handshake failures get -300 rather
            // than -200.
            r.code = -300;
        } else if (e instanceof java.io.IOException) {
            r.code = -200;
        } else if (e instanceof com.google.gson.JsonParseException) {
            // Malformed JSON gives -400, and exceptions not matched above give -500; message stays
            // null in all these local cases.
            r.code = -400;
        } else {
            r.code = -500;
        }
        return r;
    }
}
