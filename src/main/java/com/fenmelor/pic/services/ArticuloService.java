package com.fenmelor.pic.services;

import com.fenmelor.pic.util.ApiException;

import java.io.IOException;
import java.lang.reflect.Type;

/** The catalogue downloads: the articles (text body) and the seller's stock (JSON). */
public class ArticuloService extends ApiService {
    public HttpRequest.UploadProgress requestCallback;

    /** The articles of the seller; the caller reads the body and the "Resultado" header. */
    public HttpRequest buildQuery(String vendedorId) throws IOException, ApiException {
        return executeGet("controllerjme.aspx", "cmd=B_ArticulosPIC&vend=" + vendedorId + "&clave=", requestCallback);
    }

    public <T> T fetchStock(String vendedorId, Type getType) throws IOException, ApiException {
        return getObject("controllerjme.aspx", "cmd=B_StockPIC&vend=" + vendedorId, getType, requestCallback);
    }

    public ArticuloService setRequestCallback(HttpRequest.UploadProgress requestCallback) {
        this.requestCallback = requestCallback;
        return this;
    }
}
