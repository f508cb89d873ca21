/*
 * Builds a sale order for client 1001 with two lines, stores it through MyApp's pedidosSource,
 * then reads the lines back through pedidoItemRepository by the id that the store returned. It
 * checks the line count, the first line's product and quantity as stored strings, and the total
 * order count.
 */
package com.fenmelor.pic.orders;

import static org.junit.Assert.assertEquals;

import com.fenmelor.pic.AppTestCase;
import com.fenmelor.pic.model.Cliente;
import com.fenmelor.pic.model.MyApp;
import com.fenmelor.pic.model.Pedido;
import com.fenmelor.pic.model.PedidoItem;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** An order with its lines goes into the local database through the repositories MyApp is injected with, and back. */
public class OrderStorageTest extends AppTestCase {
    @Test
    public void orderAndItsLinesAreStoredAndReadBack() {
        MyApp app = MyApp.getInstance();
        Cliente cliente = new Cliente();
        cliente.codigo = "1001";
        Pedido pedido = new Pedido("101", cliente, Pedido.TIPO_OPERACION_VENTA);
        List<PedidoItem> items = new ArrayList<>();
        items.add(new PedidoItem(pedido, "2001", "2.3", "0", "", "", "1", "0", "", "", "", new Date(), 120.5, 10.0, "", new Date()));
        items.add(new PedidoItem(pedido, "2002", "1.0", "5", "", "", "1", "0", "", "", "", new Date(), 80.0, 8.0, "", new Date()));
        // The lines are attached before persistPedido so that the one call stores them with the
        // order.
        pedido.setItems(items);

        long id = app.pedidosSource.persistPedido(pedido);

        // The id returned by persistPedido keys this lookup.
        List<PedidoItem> stored = app.pedidoItemRepository.getPedidoItemsForPedido(id);
        assertEquals(2, stored.size());
        assertEquals("2001", stored.get(0).codProducto);
        assertEquals("2.3", stored.get(0).cant);
        assertEquals(1, app.pedidosSource.getAllPedidos().size());
    }
}
