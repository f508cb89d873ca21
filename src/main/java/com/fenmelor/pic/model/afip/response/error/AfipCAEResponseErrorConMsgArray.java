/*
 * Gson-mapped holder for a JSON object whose "Errors" key maps to an ErrorsConMsgArray; the field
 * stays null when that key is absent.
 */
package com.fenmelor.pic.model.afip.response.error;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AfipCAEResponseErrorConMsgArray {

    @SerializedName("Errors")
    @Expose
    private ErrorsConMsgArray errors;

    public ErrorsConMsgArray getErrors() {
        return errors;
    }

    public void setErrors(ErrorsConMsgArray errors) {
        this.errors = errors;
    }
}
