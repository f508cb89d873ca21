/*
 * Gson model whose "Err" key holds a list of ErrConMsgArray entries, so several coded errors
 * arrive in one object; null when absent.
 */
package com.fenmelor.pic.model.afip.response.error;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorsConMsgArray {

    @SerializedName("Err")
    @Expose
    private List<ErrConMsgArray> err = null;

    public List<ErrConMsgArray> getErr() {
        return err;
    }

    public void setErr(List<ErrConMsgArray> err) {
        this.err = err;
    }
}
