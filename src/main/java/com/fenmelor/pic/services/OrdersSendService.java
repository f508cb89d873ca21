/*
 * Picks the unsent orders from the local database according to the session modes and feature
 * flags, and loads their items. It can then sort, filter and validate them before uploading them
 * all in one JSON POST. The reply decides which send flag is written back through the order
 * controller. A database-version header in the reply sets or clears the update-notify preference.
 * An empty selection counts as success without contacting the server. A validation failure returns
 * its message and sends nothing.
 */
package com.fenmelor.pic.services;

import com.fenmelor.pic.model.MyApp;
import com.fenmelor.pic.model.Pedido;
import com.fenmelor.pic.model.PedidoItem;
import com.fenmelor.pic.model.orders.orderItemDiscount.OrderItemDiscount;
import com.fenmelor.pic.model.orders.ralraVik.RalraVik;
import com.fenmelor.pic.util.ApiException;
import com.fenmelor.pic.util.AppLogger;
import com.fenmelor.pic.util.PedidoUtils;
import com.google.gson.Gson;
import com.activeandroid.query.Select;

import app.backup.FeatureFlags;
import app.data2.SharedPreferencesHelper;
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

        // Online with forceSendOrders set, the poseeCiCo filter is skipped. Pending-orders mode,
        // when confirmation is not required, ignores readiness. idPedido is used only when the
        // send is not forced and that pending mode does not apply.
        if (!offlineMode && forceSendOrders) {
            //debe enviar sin importar el parametro
            if (pendingOrdersMode && !FeatureFlags.INSTANCE.isConfirmationRequired()) {
                pedidos = pendingModeOrders(true);
            } else {
                pedidos = ordersToSend(true);
            }

        } else {
            if (pendingOrdersMode && !FeatureFlags.INSTANCE.isConfirmationRequired()) {
                pedidos = pendingModeOrders(false);
            } else {
                if (idPedido == null) {
                    pedidos = ordersToSend(false);
                } else {
                    pedidos = ordersToSendById(idPedido);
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

        // Validation runs on the list as already filtered. If any order lacks items, nothing is
        // sent and the message lists every such order.
        if (FeatureFlags.INSTANCE.isValidationEnabled()) {
            String error = validateOrders(pedidos);
            if (!error.isEmpty()) return new ServiceResponse(false, error);
        }

        if (pedidos.size() > 0) {
            Gson gson = MyApp.createGson();

            for (Pedido currentOrder : pedidos) {
                // Each order is stamped and saved before the upload, so fechaSubida is stored even
                // if the send then fails.
                marcarModificacion(currentOrder);
                // The ids are collected so that afterwards the send flag is updated for exactly
                // these orders.
                arrayAllId.add(currentOrder.getId());

				// Discounts and taxes are assigned only when at least one of the two lists has
				// entries.
				if (itemDiscounts.size() > 0 || itemTaxes.size() > 0) {
                    PedidoUtils.INSTANCE.assignDiscountsAndTaxes(currentOrder, itemDiscounts, itemTaxes);

                }
            }

            // The whole list becomes one JSON array through MyApp.createGson, with the items that
            // withItems attached included.
            String jsonString = gson.toJson(pedidos);

            String pet = "" + System.currentTimeMillis();
            // Example query: cmd=S_PedidosPIC&VendedorId=7&pet= followed by the current time in
            // milliseconds.
            String entryKey = "cmd=S_PedidosPIC&VendedorId=" + vendedorId + "&pet=" + pet;
            // executePostWithBody checks no status, so the body is read whatever the response
            // code.
            HttpRequest request = executePostWithBody("controllerjme.aspx", entryKey, jsonString, requestCallback);

            allResponse = request.body();

            String versionInformation = request.header("version-informacion-bd");
            String versionInformationStored = AppPreferences.getDatabaseVersionInfo(acp);

            // If a value is stored, a different header makes the code set notify and store the
            // header (stored A and received B leaves B stored), while an equal header clears
            // notify. If nothing is stored, the header is saved without notifying. A missing
            // header is null, and null differs from any stored value.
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


            boolean diferirGuardadoPedido = diferirGuardadoPedido(request);


            // Success is decided only from the body text: once lower-cased, it must contain " item
            // enviados con exito", including the leading space.
            sendedAll = allResponse.toLowerCase().contains(" item enviados con exito");

            if (sendedAll) {
                // Flag 3 is written when storage is deferred or when any Pedidos-Insertado-Async
                // header came back; otherwise flag 1 is written. On failure no flag is written.
                if (!diferirGuardadoPedido) {
                    String[] temp = request.headers("Pedidos-Insertado-Async");
                    if (temp.length > 0) {//si hay algun elemento significa que se estará insertando el pedido en segundo plano
                        acp.pedidoController
                                .actualizarFlagEnvioPedidos(3, arrayAllId);//marca pedido enviado exitosamente pero diferido el guardado en DB
                    } else {
                        acp.pedidoController
                                .actualizarFlagEnvioPedidos(1, arrayAllId);//marca orden para no procesarla mas
                    }
                } else {
                    acp.pedidoController
                            .actualizarFlagEnvioPedidos(3, arrayAllId);//marca pedido enviado exitosamente pero diferido el guardado en DB
                }

                // The pending-orders mode is read from the session again here instead of reusing
                // the earlier value. The last sync time is recorded only outside that mode.
                if (!acp.sessionManager.isPendingOrdersMode())
                        new SharedPreferencesHelper(acp).setLastSync(System.currentTimeMillis());

                AppLogger.INSTANCE.logVerbose("AXPEDIDOS", "Pedidos enviados con exito - (size: " + pedidos.size() + ")");

            }else{
                AppLogger.INSTANCE.logVerbose("AXPEDIDOS", "Pedidos NO enviados - (size: " + pedidos.size() + ") - body: "+allResponse);
            }
        } else {
            // No orders left after selection and filtering is reported as success with an empty
            // body.
            allResponse = "";
            sendedAll = true;
        }

        return new ServiceResponse(sendedAll, allResponse);
    }

    /**
     * Treats a null isReadyToSend as ready. Only a value other than 1 holds an order back.
     */
    private static final String READY = "(isReadyToSend IS NULL OR isReadyToSend = 1)";

    /** Unsent orders ready to send; unless all, only those of finished visits where the check-out marks them (ProfilePdvUseCase.insertCheckOut). */
    private List<Pedido> ordersToSend(boolean all) {
        return unsent(READY, all);
    }

    /** In pending-orders mode the unsent orders go whether confirmed (ready) or not. */
    private List<Pedido> pendingModeOrders(boolean all) {
        return unsent(null, all);
    }

    private List<Pedido> unsent(String ready, boolean all) {
        // The poseeCiCo condition applies only when the send is not for all orders and the censos
        // flag is on.
        boolean ciCo = !all && FeatureFlags.INSTANCE.isCensosEnabled();
        // Example: ready = READY, all = false and censos on give flagEnviado = 0 AND
        // (isReadyToSend IS NULL OR isReadyToSend = 1) AND poseeCiCo = 1. pendingModeOrders(true)
        // gives just flagEnviado = 0. Rows come back ordered by Id.
        String where = "flagEnviado = 0" + (ready != null ? " AND " + ready : "") + (ciCo ? " AND poseeCiCo = 1" : "");
        return withItems(new Select().from(Pedido.class).where(where).orderBy("Id").<Pedido>execute());
    }

    /** Loads each order's items, which are sent inside it. */
    private List<Pedido> withItems(List<Pedido> pedidos) {
        for (Pedido p : pedidos) {
            // Runs one query per order, with items ordered by Id, and replaces whatever items the
            // order already held.
            List<PedidoItem> items = new Select().from(PedidoItem.class).where("pedido = ?", p.getId()).orderBy("Id").execute();
            p.setItems(items);
        }
        return pedidos;
    }

    /** The one order (by id) if it is still unsent and ready. */
    private List<Pedido> ordersToSendById(String idPedido) {
        // idPedido is bound as a query argument. An order that is already sent or not ready gives
        // an empty list, which then counts as nothing to send.
        return withItems(new Select().from(Pedido.class).where("Id = ? AND flagEnviado = 0 AND " + READY, idPedido).<Pedido>execute());
    }

    /** Empty when every order can go; otherwise the reason (an order without items). */
    private String validateOrders(List<Pedido> pedidos) {
        StringBuilder error = new StringBuilder();
        for (Pedido p : pedidos) {
            if (p.items == null || p.items.isEmpty()) {
                // Example message line: El pedido 12 no tiene items, followed by a newline.
                error.append("El pedido ").append(p.getId()).append(" no tiene items\n");
            }
        }
        return error.toString();
    }

    /** Stamps the order with the time it is uploaded. */
    private void marcarModificacion(Pedido pedido) {
        pedido.fechaSubida = new java.util.Date();
        pedido.save();
    }

    /** The server defers storing the orders when it answers them as queued (Pedidos-Diferidos: 1). */
    private boolean diferirGuardadoPedido(HttpRequest request) {
        // Comparing with "1".equals turns a missing header into false.
        return "1".equals(request.header("Pedidos-Diferidos"));
    }
}
