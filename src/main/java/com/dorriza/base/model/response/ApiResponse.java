package com.dorriza.base.model.response;

/**
 * The envelope of every answer of the server: code 0 is ok, 1 not logged in, any other code
 * carries its message.
 */
public interface ApiResponse {
    int getCode();

    Object getData();

    String getMessage();
}
