package com.fenmelor.pic.model.adapter.order;

/**
 * Send result the server keeps in an order's extraData: whether items without stock are rejected,
 * and the rejected and blocked items, each a JSON list of OrderSendStatusItem.
 */
public class OrderSendStatus {
    private String rechazaSinStock;
    private String pedidosSinStock;
    private String pedidosArticulosBloqueados;

    public String getRechazaSinStock() {
        return rechazaSinStock;
    }

    public String getPedidosSinStock() {
        return pedidosSinStock;
    }

    public String getPedidosArticulosBloqueados() {
        return pedidosArticulosBloqueados;
    }
}
