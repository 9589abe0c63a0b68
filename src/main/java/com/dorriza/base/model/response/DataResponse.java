/*
 * Server answer whose public code, message and typed data fields back ApiResponse's getters;
 * getData returns data untyped.
 */
package com.dorriza.base.model.response;

public class DataResponse<T> implements ApiResponse {
    public int code;
    public String message;
    public T data;

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public Object getData() {
        return data;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
