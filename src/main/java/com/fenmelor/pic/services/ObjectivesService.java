/*
 * Fetches a vendor's objectives by passing a command query, the target type and the stored
 * callback to the inherited getObject.
 */
package com.fenmelor.pic.services;

import com.fenmelor.pic.util.ApiException;

import java.io.IOException;
import java.lang.reflect.Type;

public class ObjectivesService extends ApiService {
    public HttpRequest.UploadProgress requestCallback;

    public <T> T fetchObjectives(String vendorId, Type getType) throws IOException, ApiException {

        String entryKey = "cmd=B_ObjetivosPIC&vend=" + vendorId;

        return getObject("controllerjme.aspx", entryKey, getType, requestCallback);
    }

    /**
     * Returns this so the callback can be set in a chain right before a fetch.
     */
    public ObjectivesService setRequestCallback(HttpRequest.UploadProgress requestCallback) {
        this.requestCallback = requestCallback;
        return this;
    }
}
