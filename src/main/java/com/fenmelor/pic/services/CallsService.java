/*
 * Uploads call contacts in one JSON POST and reports success from the resultado response header.
 * When working offline, it also marks the route's call state after a success.
 */
package com.fenmelor.pic.services;

import com.fenmelor.pic.model.MyApp;
import com.fenmelor.pic.model.contactos.ContactoLlamada;
import com.fenmelor.pic.util.ApiException;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

public class CallsService extends ApiService {
    public HttpRequest.UploadProgress requestCallback;

    public ServiceResponse sendCalls(String vendedorId, String routeId, boolean offlineMode, List<ContactoLlamada> contactos)
            throws HttpRequest.HttpRequestException, IOException, ApiException {
        String allResponse = "";
        boolean sended = false;

        // An empty list sends nothing and returns a default ServiceResponse.
        if (contactos.size() > 0) {
            // Adds the current time in milliseconds to the query as pet.
            String pet = "" + System.currentTimeMillis();
            Gson gson = MyApp.createGson();
            String jsonString = gson.toJson(contactos);

            String entryKey = "cmd=S_LlamadasPIC&VendedorId=" + vendedorId + "&pet=" + pet;

            HttpRequest request = executePostWithBody("controllerjme.aspx", entryKey, jsonString, requestCallback);

            String resultString = "";
            allResponse = request.body();

            resultString = request.header("resultado");

            if (resultString != null) {
                // Success requires the resultado header to equal ok, ignoring case, and a missing
                // header counts as failure. The body is not passed through parseResponse, so an
                // error JSON body comes back as text.
                sended = resultString.equalsIgnoreCase("ok");
            } else {
                sended = false;
            }

            if (sended) {
                if (offlineMode) {
                    // Call state 1 is stored for the route only in offline mode, and only after a
                    // success.
                    MyApp.getInstance().cacheStore.updateCallState(1, routeId);
                }
            } else {
                // On failure, an empty body is replaced by Error de envío so that the caller
                // always gets a message.
                if (allResponse.length() == 0) allResponse = "Error de envío";
            }

            return new ServiceResponse(sended, allResponse);
        }

        return new ServiceResponse();
    }
}
