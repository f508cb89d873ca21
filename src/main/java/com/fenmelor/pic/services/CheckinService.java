/*
 * Posts a list of CheckinEntity objects to the S_CheckinsPIC command, serialised with
 * MyApp.createGson, and maps the reply to a ServiceResponse. Success depends only on the resultado
 * header, not on the body.
 */
package com.fenmelor.pic.services;

import com.fenmelor.pic.model.MyApp;
import com.fenmelor.pic.model.checkin.CheckinEntity;
import com.fenmelor.pic.util.ApiException;

import java.io.IOException;
import java.util.List;

/** Sends the visits' check-ins. */
public class CheckinService extends ApiService {
    public HttpRequest.UploadProgress requestCallback;

    /**
     * Posts the check-ins as JSON. With fetchSended the check-ins are marked sent here when the
     * server accepts them (the caller marks them otherwise).
     */
    public ServiceResponse sendCheckins(String vendedorId, boolean fetchSended, List<CheckinEntity> checkins)
            throws HttpRequest.HttpRequestException, IOException, ApiException {
        // A null or empty list makes no request and reports success.
        if (checkins == null || checkins.isEmpty()) return new ServiceResponse(true, "");
        String entryKey = "cmd=S_CheckinsPIC&VendedorId=" + vendedorId + "&pet=" + System.currentTimeMillis();
        HttpRequest request = executePostWithBody("controllerjme.aspx", entryKey, MyApp.createGson().toJson(checkins), requestCallback);
        String allResponse = request.body();
        boolean sended = "ok".equalsIgnoreCase(request.header("resultado"));
        // Each check-in is saved with flagEnvio=1 only when the header is ok and fetchSended is
        // set.
        if (sended && fetchSended) {
            for (CheckinEntity c : checkins) {
                c.flagEnvio = 1;
                c.save();
            }
        }
        // On failure the body becomes the message, or a fixed text when the body is empty.
        if (!sended && allResponse.length() == 0) allResponse = "Error de envío";
        return new ServiceResponse(sended, allResponse, checkins.size());
    }

    public CheckinService setRequestCallback(HttpRequest.UploadProgress requestCallback) {
        this.requestCallback = requestCallback;
        return this;
    }
}
