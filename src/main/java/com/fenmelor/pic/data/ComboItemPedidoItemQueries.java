package com.fenmelor.pic.data;

import com.fenmelor.pic.model.ComboItemPedidoItem;
import com.fenmelor.pic.util.BaseQueries;

import java.util.List;

public class ComboItemPedidoItemQueries extends BaseQueries<ComboItemPedidoItem> {

    /** The combo items of the PedidoItem with this id, in insertion order. */
    public List<ComboItemPedidoItem> findByPedidoItem(long pedidoItemId) {
        where("pedidoItem = ?", pedidoItemId);
        orderBy("Id");
        return execute();
    }
}
