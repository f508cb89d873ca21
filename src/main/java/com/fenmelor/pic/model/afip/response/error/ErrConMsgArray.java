/*
 * Gson model for one coded error, mapping "Code" to an int and "Msg" to a list of strings; a
 * missing Code reads as 0 and a missing Msg stays null.
 */
package com.fenmelor.pic.model.afip.response.error;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrConMsgArray {

    @SerializedName("Code")
    @Expose
    private int code;
    @SerializedName("Msg")
    @Expose
    private List<String> msg = null;

    public int getCode() {
        return code;
    }

    public List<String> getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(List<String> msg) {
        this.msg = msg;
    }
}
