/*
 * Sends locally stored data to the server through the shared ServiceProvider, with one static
 * method per kind of data. Each method holds a lock object from the session manager while it
 * gathers its data and calls the service, so sends that share a lock wait for each other. The
 * seller code is read from the session on every call. Service results and exceptions are passed
 * through unchanged.
 */
package com.fenmelor.pic.services;

import com.fenmelor.pic.model.Answer;
import com.fenmelor.pic.model.Cliente;
import com.fenmelor.pic.model.ClienteDiaVisita;
import com.fenmelor.pic.model.MyApp;
import com.fenmelor.pic.model.checkin.CheckinEntity;
import com.fenmelor.pic.model.contactos.ContactoLlamada;
import com.fenmelor.pic.model.orders.orderItemDiscount.OrderItemDiscount;
import com.fenmelor.pic.model.orders.ralraVik.RalraVik;
import com.fenmelor.pic.util.ApiException;

import app.repository2.ClienteDiaVisitaRepository;
import app.repository2.ClienteRepository;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Este objeto es estatico, simplemente teniene funciones estaticas que toman
 * algun dato de la DB en base de algun criterio y se sincronizan con el servidor
 * sin bajar ningun dato
 * <p>
 * Con estas funcionees tambien estamos intentado garantizar que los datos se envien
 * uno a uno durante el tiempo de vida de MyApp
 */
public class SyncActions {

    public static ServiceResponse sendCheckins(boolean fetchSended, List<CheckinEntity> checkins)
            throws HttpRequest.HttpRequestException, IOException, ApiException {
        ServiceResponse responseEntity = null;

        // Holds the check-ins lock across the whole service call, so a slow upload makes other
        // check-in sends wait. The lock is released when the call returns and also when it throws.
        synchronized (MyApp.getInstance().sessionManager.getCheckinsLock()) {

            responseEntity = MyApp.getInstance().serviceProvider
                    .getCheckinService()
                    .sendCheckins(
                            MyApp.getInstance().sessionManager.getCodigoVendedor(),
                            fetchSended,
                            checkins
                    );

        }

        return responseEntity;
    }

    public static ServiceResponse sendCalls(String routeId, boolean offlineMode, List<ContactoLlamada> contactos)
            throws HttpRequest.HttpRequestException, IOException, ApiException {
        ServiceResponse responseEntity = null;

        synchronized (MyApp.getInstance().sessionManager.getCallsLock()) {

            // The seller code from the session is what becomes VendedorId in the calls query.
            responseEntity = MyApp.getInstance().serviceProvider
                    .getCallsService()
                    .sendCalls(
                            MyApp.getInstance().sessionManager.getCodigoVendedor(),
                            routeId,
                            offlineMode,
                            contactos
                    );

        }

        return responseEntity;
    }

    public static ServiceResponse sendClients(ClienteRepository clienteRepository)
            throws HttpRequest.HttpRequestException, IOException, ApiException {
        ServiceResponse responseEntity = null;

        synchronized (MyApp.getInstance().sessionManager.getClientsLock()) {

            // The new clients are read inside the lock, so a send that had to wait gets the list
            // as it stands after the previous send finished.
            List<Cliente> newClients = clienteRepository.getNewClients();

            responseEntity = MyApp.getInstance().serviceProvider
                    .getClientRouteService()
                    .sendNewClients(newClients);

        }
        return responseEntity;
    }

    public static ServiceResponse sendClientRoute(ClienteDiaVisitaRepository clienteDiaVisitaRepository)
            throws HttpRequest.HttpRequestException, IOException, ApiException {
        ServiceResponse responseEntity = null;

        synchronized (MyApp.getInstance().sessionManager.getClientRoutesLock()) {

            List<ClienteDiaVisita> visitas = clienteDiaVisitaRepository.getVisitasWithUnsentOrderChanges();
            ClientRouteService.RouteRequest routeRequest = new ClientRouteService.RouteRequest();
            List<ClientRouteService.RouteEntry> routeArray = new ArrayList<>();

            // When no visit has unsent order changes, the method returns success with an empty
            // message and never contacts the server.
            if (visitas == null || visitas.size() <= 0) {
                responseEntity = new ServiceResponse(true, "");

            } else {
                // Each visit becomes a route entry that carries only its client code, day and
                // position in the order.
                for (int index = 0; index < visitas.size(); index++) {
                    ClientRouteService.RouteEntry route = new ClientRouteService.RouteEntry();
                    route.clienteCodigo = visitas.get(index).clienteCodigo;
                    route.dia = visitas.get(index).dia;
                    route.orden = visitas.get(index).orden;
                    routeArray.add(route);
                }
                // The request carries the session's seller code alongside the entries.
                routeRequest.vendedorId = MyApp.getInstance().sessionManager.getCodigoVendedor();
                routeRequest.routes = routeArray;

                responseEntity = MyApp.getInstance().serviceProvider
                        .getClientRouteService()
                        .sendClientRoutes(routeRequest);
            }

        }

        return responseEntity;
    }

    //Envia los pedidos, se debe ejecutar en un hilo independiente.
    //Puede tardar bastante si hay muchos pedidos para enviar
    public static ServiceResponse sendOrders(boolean maxCalls, List<OrderItemDiscount> itemDiscounts, List<RalraVik> itemTaxes, String idPedido, boolean fechaEntregaDefecto, boolean ordenarVentasFirst)
            throws HttpRequest.HttpRequestException, IOException, ApiException {
        ServiceResponse responseEntity = null;

        synchronized (MyApp.getInstance().sessionManager.getOrdersLock()) {
            // maxCalls is passed as the service's offlineMode argument and ordenarVentasFirst as
            // sortByItem. When maxCalls is false and the session has forceSendOrders set, orders
            // are chosen without the poseeCiCo filter.
            responseEntity = MyApp.getInstance().serviceProvider
                    .getOrdersService()
                    .sendOrders(
                            MyApp.getInstance().sessionManager.getCodigoVendedor(),
                            maxCalls,
                            itemDiscounts,
                            itemTaxes,
                            idPedido,
                            fechaEntregaDefecto,
                            ordenarVentasFirst
                    );
        }

        return responseEntity;
    }

    public static ServiceResponse sendAnswers(String surveyId, boolean synchronizeAll, List<Answer> answers)
            throws HttpRequest.HttpRequestException, IOException, ApiException {
        ServiceResponse responseEntity = null;

        synchronized (MyApp.getInstance().sessionManager.getAnswersLock()) {
            // Answers are sent under the answers lock, together with the survey id and the
            // synchronizeAll flag.
            responseEntity = MyApp.getInstance().serviceProvider
                    .getAnswerService()
                    .sendAnswers(
                            MyApp.getInstance().sessionManager.getCodigoVendedor(),
                            surveyId,
                            synchronizeAll,
                            answers
                    );
        }

        return responseEntity;
    }
}
