package com.fenmelor.pic.util;

import ub.a_2;
import ub.c_2;

public class ApiException extends Exception {

    /**
     * The text is also kept in its own field, besides the Throwable message. The no-arg
     * constructor leaves both null.
     */
    @a_2
    @c_2("message")
    public String message;

    public ApiException() {
    }

    public ApiException(String message) {
        super(message);
        this.message = message;
    }
}
