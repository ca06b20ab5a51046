/*
 * Stand-in for OkGo 3.x (com.lzy.okgo.model.Response): the outcome handed to callbacks, written
 * from its callers in this repo (body(), getRawResponse(); the raw response is null when the
 * request failed before an answer came).
 */
package com.lzy.okgo.model;

public final class Response<T> {
    private final T body;
    private final okhttp3.Response rawResponse;
    private final Throwable exception;

    private Response(T body, okhttp3.Response rawResponse, Throwable exception) {
        this.body = body;
        this.rawResponse = rawResponse;
        this.exception = exception;
    }

    public static <T> Response<T> success(T body, okhttp3.Response rawResponse) {
        return new Response<>(body, rawResponse, null);
    }

    public static <T> Response<T> error(T body, okhttp3.Response rawResponse, Throwable exception) {
        return new Response<>(body, rawResponse, exception);
    }

    public T body() {
        return body;
    }

    public okhttp3.Response getRawResponse() {
        return rawResponse;
    }

    /**
     * False for a transport failure or a non-2xx answer.
     */
    public boolean isSuccessful() {
        return exception == null;
    }
}
