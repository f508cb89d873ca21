/*
 * Fetches the seller's combos with a GET of command B_CombosPIC and decodes them into the caller's
 * type.
 */
package com.fenmelor.pic.services;

import com.fenmelor.pic.util.ApiException;

import java.io.IOException;
import java.lang.reflect.Type;

public class ComboService extends ApiService {
    public HttpRequest.UploadProgress requestCallback;

    public <T> T fetchCombos(String vendedorId, Type getType) throws IOException, ApiException {

        // clave is sent empty; for seller 7 the query is cmd=B_CombosPIC&vend=7&clave=.
        String entryKey = "cmd=B_CombosPIC&vend=" + vendedorId + "&clave=";

        return getObject("controllerjme.aspx", entryKey, getType, requestCallback);
    }

    public ComboService setRequestCallback(HttpRequest.UploadProgress requestCallback) {
        this.requestCallback = requestCallback;
        return this;
    }
}
