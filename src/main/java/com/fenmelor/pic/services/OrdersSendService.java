package com.fenmelor.pic.services;

import com.fenmelor.pic.model.MyApp;
import com.fenmelor.pic.model.Pedido;
import com.fenmelor.pic.model.orders.orderItemDiscount.OrderItemDiscount;
import com.fenmelor.pic.model.orders.ralraVik.RalraVik;
import com.fenmelor.pic.util.ApiException;
import com.fenmelor.pic.util.AppLogger;
import com.fenmelor.pic.util.PedidoUtils;
import com.google.gson.Gson;

import app.backup.FeatureFlags;
import app.result.AppPreferences;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class OrdersSendService extends ApiService {
    public HttpRequest.UploadProgress requestCallback;

    public ServiceResponse sendOrders(String vendedorId, boolean offlineMode, List<OrderItemDiscount> itemDiscounts, List<RalraVik> itemTaxes, String idPedido, boolean fechaEntregaDefecto, boolean sortByItem)
            throws HttpRequest.HttpRequestException, IOException, ApiException {

        MyApp acp =  MyApp.getInstance();

        List<Pedido> pedidos = null;
        List<Long> arrayAllId = new ArrayList<>();
        boolean pendingOrdersMode = acp.sessionManager.isPendingOrdersMode();
        boolean forceSendOrders = acp.sessionManager.isForceSendOrders();

        if (!offlineMode && forceSendOrders) {
            //debe enviar sin importar el parametro
            if (pendingOrdersMode && !FeatureFlags.INSTANCE.isConfirmationRequired()) {
                pedidos = acp.mSyncService.getAllPendingModeOrders();
            } else {
                pedidos = acp.mSyncService.getAllOrdersToSend();
            }

        } else {
            if (pendingOrdersMode && !FeatureFlags.INSTANCE.isConfirmationRequired()) {
                pedidos = acp.mSyncService.getPendingModeOrders();
            } else {
                if (idPedido == null) {
                    pedidos = acp.mSyncService.getOrdersToSend();
                } else {
                    pedidos = acp.mSyncService
                        .getOrdersToSendById(idPedido);
                    }
            }
        }

        if(sortByItem)
            pedidos = PedidoUtils.INSTANCE.sortByTipoOperacion(pedidos);

        String allResponse = "";
        boolean sendedAll = false;

        //confirmar pedidos
        if(FeatureFlags.INSTANCE.isConfirmationRequired() ||
                (FeatureFlags.INSTANCE.isValidationEnabled() && fechaEntregaDefecto))
            pedidos = PedidoUtils.INSTANCE.filterConfirmedOrders(pedidos);

        if (FeatureFlags.INSTANCE.isValidationEnabled()) {
            String error = acp.mSyncService.validateOrders(pedidos);
            if (!error.isEmpty()) return new ServiceResponse(false, error);
        }

        if (pedidos.size() > 0) {
            Gson gson = MyApp.createGson();

            for (Pedido currentOrder : pedidos) {
                acp.mSyncService.marcarModificacion(currentOrder);
                arrayAllId.add(currentOrder.getId());

				if (itemDiscounts.size() > 0 || itemTaxes.size() > 0) {
                    PedidoUtils.INSTANCE.assignDiscountsAndTaxes(currentOrder, itemDiscounts, itemTaxes);

                }
            }

            String jsonString = gson.toJson(pedidos);

            String pet = "" + System.currentTimeMillis();
            String entryKey = "cmd=S_PedidosPIC&VendedorId=" + vendedorId + "&pet=" + pet;
            HttpRequest request = executePostWithBody("controllerjme.aspx", entryKey, jsonString, requestCallback);

            allResponse = request.body();

            String versionInformation = request.header("version-informacion-bd");
            String versionInformationStored = AppPreferences.getDatabaseVersionInfo(acp);

            if (versionInformationStored.length() > 0) {
                if (!versionInformationStored.equals(versionInformation)) {
                    AppPreferences.setNotifyUpdate(acp, true);
                    AppPreferences.setDatabaseVersionInfo(acp, versionInformation);
                } else {
                    AppPreferences.setNotifyUpdate(acp, false);
                }
            } else {
                AppPreferences.setDatabaseVersionInfo(acp, versionInformation);
            }


            boolean diferirGuardadoPedido = acp.mSyncService.diferirGuardadoPedido(request, pedidos);


            sendedAll = allResponse.toLowerCase().contains(" item enviados con exito");

            if (sendedAll) {
                if (!diferirGuardadoPedido) {
                    String[] temp = request.headers("Pedidos-Insertado-Async");
                    if (temp.length > 0) {//si hay algun elemento significa que se estará insertando el pedido en segundo plano
                        acp.mSyncManager
                                .updateOrderState(3, arrayAllId);//marca pedido enviado exitosamente pero diferido el guardado en DB
                    } else {
                        acp.mSyncManager
                                .updateOrderState(1, arrayAllId);//marca orden para no procesarla mas
                    }
                } else {
                    acp.mSyncManager
                            .updateOrderState(1, arrayAllId);//marca orden para no procesarla mas
                }

                if (!acp.sessionManager.isPendingOrdersMode())
                        acp.mLicenseManager.setPendingSync(Boolean.FALSE);

                AppLogger.instance.logVerbose("AXPEDIDOS", "Pedidos enviados con exito - (size: " + pedidos.size() + ")");

            }else{
                AppLogger.instance.logVerbose("AXPEDIDOS", "Pedidos NO enviados - (size: " + pedidos.size() + ") - body: "+allResponse);
            }
        } else {
            allResponse = "";
            sendedAll = true;
        }

        return new ServiceResponse(sendedAll, allResponse);
    }
}
