/*
 * Immutable pair of a message and one of the five ErrorType kinds; a callback's onError receives
 * it and passes it to handleError.
 */
package com.dorriza.base.network.error;

public class ApiError {
    public enum ErrorType {
        BUSINESS, NOLOGIN, NETWORK, UNKNOW, HTTP
    }

    private final String message;
    private final ErrorType type;

    public ApiError(String message, ErrorType type) {
        this.message = message;
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public ErrorType getType() {
        return type;
    }
}
