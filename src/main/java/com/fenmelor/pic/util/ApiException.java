/*
 * Checked exception whose public message field mirrors the superclass message so Gson can map it
 * as "message".
 */
package com.fenmelor.pic.util;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiException extends Exception {

    @Expose
    @SerializedName("message")
    public String message;

    public ApiException() {
    }

    public ApiException(String message) {
        super(message);
        this.message = message;
    }
}
