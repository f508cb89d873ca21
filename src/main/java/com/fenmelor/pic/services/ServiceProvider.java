/*
 * Hands out one instance of each API service. Each service is created the first time it is
 * requested and reused afterwards, and setters replace the held instance. The services shown
 * compute their base URL when they are constructed, so each one keeps the server and company
 * configured at the moment its getter first ran. Getters and setters share the same public fields,
 * so a value assigned directly to a field is what its getter returns.
 */
package com.fenmelor.pic.services;

import javax.inject.Singleton;

/**
 * Marks the class with the javax.inject singleton scope. Callers such as SyncActions reach it
 * through MyApp's serviceProvider field.
 */
@Singleton
public class ServiceProvider {

    public ArticuloService catalogService;
    public AnswerService answerService;
    public CheckinService checkinService;
    public ClientRouteService clientRouteService;
    public CallsService callsService;
    public PhotoService photoService;
    public ObjectivesService objectivesService;
    public ComboService comboService;
    public OrdersSendService ordersService;
    public PerfectStoreService perfectStoreService;

    public ArticuloService getCatalogService() {
        // A null field means the service has not been created yet. The new instance is kept and
        // returned by later calls.
        if (catalogService == null) {
            catalogService = new ArticuloService();
        }
        return catalogService;
    }
    public AnswerService getAnswerService() {
        if (answerService == null) {
            answerService = new AnswerService();
        }
        return answerService;
    }
    public CheckinService getCheckinService() {
        if (checkinService == null) {
            checkinService = new CheckinService();
        }
        return checkinService;
    }
    public ClientRouteService getClientRouteService() {
        if (clientRouteService == null) {
            clientRouteService = new ClientRouteService();
        }
        return clientRouteService;
    }
    public ComboService getComboService() {
        if (comboService == null) {
            comboService = new ComboService();
        }
        return comboService;
    }

    public CallsService getCallsService() {
        if (callsService == null) {
            callsService = new CallsService();
        }
        return callsService;
    }
    public PhotoService getPhotoService() {
        if (photoService == null) {
            // Unlike the other services, PhotoService's constructor targets the server URL without
            // the company path.
            photoService = new PhotoService();
        }
        return photoService;
    }
    public ObjectivesService getObjectivesService() {
        if (objectivesService == null) {
            // Goes through the setter, which has the same effect as the direct assignments in the
            // other getters.
            setObjectivesService(new ObjectivesService());
        }
        return objectivesService;
    }
    public OrdersSendService getOrdersService() {
        if (ordersService == null) {
            ordersService = new OrdersSendService();
        }
        return ordersService;
    }
    public PerfectStoreService getPerfectStoreService() {
        if (perfectStoreService == null) {
            perfectStoreService = new PerfectStoreService();
        }
        return perfectStoreService;
    }

    public void setCatalogService(ArticuloService catalogService) {
        // Lets a caller substitute an instance. Passing null clears it, so the next getter call
        // builds a fresh one.
        this.catalogService = catalogService;
    }

    public void setAnswerService(AnswerService answerService) {
        this.answerService = answerService;
    }

    public void setCheckinService(CheckinService checkinService) {
        this.checkinService = checkinService;
    }

    public void setClientRouteService(ClientRouteService clientRouteService) {
        this.clientRouteService = clientRouteService;
    }
    public void setCallsService(CallsService callsService) {
        this.callsService = callsService;
    }
    public void setEmptyApiServiceA(EmptyApiServiceA emptyApiServiceA) {}
    public void setPhotoService(PhotoService photoService) {
        this.photoService = photoService;
    }
    public void setEmptyApiServiceB(EmptyApiServiceB emptyApiServiceB) {}
    public void setEmptyApiServiceC(EmptyApiServiceC emptyApiServiceC) {}
    public void setObjectivesService(ObjectivesService objectivesService) {
        this.objectivesService = objectivesService;
    }
    public void setOrdersService(OrdersSendService ordersService) {
        this.ordersService = ordersService;
    }

    public void setPerfectStoreService(PerfectStoreService perfectStoreService) {
        this.perfectStoreService = perfectStoreService;
    }
}
