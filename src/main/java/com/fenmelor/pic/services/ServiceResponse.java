package com.fenmelor.pic.services;

/**
 * Outcome of a send to the server: success when it was accepted, the server's text (or the error) in
 * message, and how many items went in count.
 */
public class ServiceResponse {
    public boolean success;
    public String message;
    public int count;

    public ServiceResponse() {
        this(false, "");
    }

    public ServiceResponse(boolean success, String message) {
        this(success, message, 0);
    }

    public ServiceResponse(boolean success, String message, int count) {
        this.success = success;
        this.message = message;
        this.count = count;
    }
}
