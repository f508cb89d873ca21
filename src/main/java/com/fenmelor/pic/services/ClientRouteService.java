package com.fenmelor.pic.services;

import com.fenmelor.pic.model.Cliente;
import com.fenmelor.pic.model.MyApp;
import com.fenmelor.pic.util.ApiException;
import com.google.gson.annotations.Expose;

import java.io.IOException;
import java.util.List;

/** The seller's clients and route: downloading them, and sending new or changed clients and the day's route. */
public class ClientRouteService extends ApiService {
    public HttpRequest.UploadProgress requestCallback;

    /** The day's visit order of the seller's clients, as sent. */
    public static class RouteRequest {
        @Expose public String vendedorId;
        @Expose public List<RouteEntry> routes;
    }

    public static class RouteEntry {
        @Expose public String clienteCodigo;
        @Expose public int dia;
        @Expose public int orden;
    }

    /** The clients of the seller's route; the caller reads the body and the "Resultado" and "Fecha" headers. */
    public HttpRequest fetchRoute(String vendedorId, String clave) throws IOException, ApiException {
        return executeGet("controllerjme.aspx", "cmd=B_ClientesPIC&vend=" + vendedorId + "&clave=" + (clave != null ? clave : ""), requestCallback);
    }

    /** Posts the new or changed clients; when the server accepts them they are marked sent. */
    public ServiceResponse sendNewClients(List<Cliente> clientes) throws HttpRequest.HttpRequestException, IOException, ApiException {
        if (clientes == null || clientes.isEmpty()) return new ServiceResponse(true, "");
        String entryKey = "cmd=S_ClientesPIC&VendedorId=" + MyApp.getInstance().sessionManager.getCodigoVendedor() + "&pet=" + System.currentTimeMillis();
        HttpRequest request = executePostWithBody("controllerjme.aspx", entryKey, MyApp.createGson().toJson(clientes), requestCallback);
        String allResponse = request.body();
        boolean sended = "ok".equalsIgnoreCase(request.header("resultado"));
        if (sended) {
            for (Cliente c : clientes) {
                c.flagEnviado = 1;
                c.save();
            }
        } else if (allResponse.length() == 0) {
            allResponse = "Error de envío";
        }
        return new ServiceResponse(sended, allResponse, clientes.size());
    }

    public ServiceResponse sendClientRoutes(RouteRequest routeRequest) throws HttpRequest.HttpRequestException, IOException, ApiException {
        String entryKey = "cmd=S_RutasPIC&VendedorId=" + routeRequest.vendedorId + "&pet=" + System.currentTimeMillis();
        HttpRequest request = executePostWithBody("controllerjme.aspx", entryKey, gson.toJson(routeRequest), requestCallback);
        String allResponse = request.body();
        boolean sended = "ok".equalsIgnoreCase(request.header("resultado"));
        if (!sended && allResponse.length() == 0) allResponse = "Error de envío";
        return new ServiceResponse(sended, allResponse, routeRequest.routes != null ? routeRequest.routes.size() : 0);
    }

    public ClientRouteService setRequestCallback(HttpRequest.UploadProgress requestCallback) {
        this.requestCallback = requestCallback;
        return this;
    }
}
