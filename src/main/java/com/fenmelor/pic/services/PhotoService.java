/*
 * Downloads article photos and uploads local photo files through fotowebservice.ashx, passing the
 * company and seller in the query.
 */
package com.fenmelor.pic.services;

import app.result.AppPreferences;
import com.fenmelor.pic.model.MyApp;
import com.fenmelor.pic.util.AppLogger;
import com.fenmelor.pic.util.ApiException;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class PhotoService extends ApiService {
    public HttpRequest.UploadProgress requestCallback;

    /**
     * Example: Empresa=E&Vend=V followed by the extra part. The extra part is appended as is, so
     * it needs its own leading &.
     */
    private static String buildQuery(String resourceQuery) {
        return "Empresa=" + MyApp.getInstance().sessionManager.getEmpresa() +
                "&Vend=" + MyApp.getInstance().sessionManager.getVendedorId() +
                resourceQuery;
    }

    public PhotoService() {
        // The photo service lives on the company server the app is set to (AppPreferences).
        super(AppPreferences.getOrdersServerUrl(MyApp.getInstance()));
    }

    public HttpRequest fetchPhoto(String fotoId, String codigoDeBarra) throws IOException, ApiException {
        // Runs a GET with a status check and returns the request so the caller can read the image
        // body.
        return executeGet("fotowebservice.ashx", buildQuery("&resource=true&fotoArticulo=true&codigoFoto=" + fotoId + "&codigoDeBarra=" + codigoDeBarra), requestCallback);
    }

    public ServiceResponse uploadPhotos(List<String> list) throws IOException, ApiException {
        Boolean sended = false;

        String entryKey = "";

        // The query holds only the company and seller. The files are added as multipart parts
        // named image0, image1 and so on, each under its own file name.
        HttpRequest request = executePost("fotowebservice.ashx", buildQuery(entryKey), requestCallback);

        int counter = 0;
        String imageUrl;

        for (String item :list) {
            File file = new File(item);
            imageUrl = file.getName();
            request.part("image"+counter, imageUrl, file);
            counter++;
        }

        String resultString = request.body();
        // Success requires the body to start with the number of files sent: for three files the
        // body must start with 3 fotos cargadas exitosamente.
        sended = resultString.startsWith(list.size() + " fotos cargadas exitosamente");

        if(sended) {
            //Borrar fotos enviadas
            MyApp.deletePhotos(list);
        }
        AppLogger.INSTANCE.logInfo("AXPEDIDOS","Envio - Fotos: "+resultString);

        // The number of files sent is returned with the result.
        return new ServiceResponse(sended, resultString, list.size());
    }

    public PhotoService setRequestCallback(HttpRequest.UploadProgress requestCallback) {
        this.requestCallback = requestCallback;
        return this;
    }
}
