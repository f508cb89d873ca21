/*
 * Fetches PedidoItem rows: a single row by its Id or codigo, or the list of one Pedido's rows
 * ordered by Id. Each method adds its where clause and then runs the inherited query.
 */
package com.fenmelor.pic.data;

import com.fenmelor.pic.model.PedidoItem;
import com.fenmelor.pic.util.BaseQueries;

import java.util.List;

public class PedidoItemQueries extends BaseQueries<PedidoItem> {

    public PedidoItem getById(long id) {
        where("Id = ?", id);
        return executeSingle();
    }

    public PedidoItem findByCodigo(String codigo) {
        where("codigo = ?", codigo);
        return executeSingle();
    }

    /** The items of the Pedido with this id, in insertion order. */
    public List<PedidoItem> findByPedido(long pedidoId) {
        where("pedido = ?", pedidoId);
        orderBy("Id");
        return execute();
    }
}
