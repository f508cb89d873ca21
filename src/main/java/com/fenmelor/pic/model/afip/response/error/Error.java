/*
 * Gson model wrapping a single Err object under the "Err" key, which stays null when that key is
 * absent.
 */
package com.fenmelor.pic.model.afip.response.error;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Error {

    @SerializedName("Err")
    @Expose
    private Err err;

    public Err getErr() {
        return err;
    }

    public void setErr(Err err) {
        this.err = err;
    }

}
