package com.fenmelor.pic.model.afip.response.error;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One error of a tax authority (AFIP) response: its code and message ("Err" holding a single
 * entry; ErrConMsgArray is the variant whose message is an array).
 */
public class Err {
    @SerializedName("Code")
    @Expose
    private int code;
    @SerializedName("Msg")
    @Expose
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
