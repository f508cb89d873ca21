/*
 * Turns a customer's orders into pipe-separated text and hands it to an external ticket app
 * through an intent. buildTicketText chooses between the given order and all of the customer's
 * orders, based on a session setting. For each chosen order, appendOrderLines writes one header
 * line followed by one line per item. The finished text has "#", "$" and "@" removed before
 * sendToTicketApp puts it into EXTRA_TEXT.
 */
package com.fenmelor.pic.util;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.fenmelor.pic.model.Articulo;
import com.fenmelor.pic.model.Cliente;
import com.fenmelor.pic.model.MyApp;
import com.fenmelor.pic.model.Pedido;
import com.fenmelor.pic.model.PedidoItem;

import java.util.List;

import app.repository2.ArticuloRepository;
import app.repository2.PedidoRepository;

public class TicketPrinter {
    /**
     * The customer comes from the session, not from the order, so the two must belong together
     * when this is called.
     */
    public static void sendToTicketApp(Context context, Pedido pedido) {
        Cliente cliente = MyApp.getInstance().sessionManager.getCliente();


        Intent intent = null;
        try {
            String encodedString = buildTicketText(cliente, pedido);
            //send to the ticket maker application
            intent = context.getPackageManager().
                    getLaunchIntentForPackage("com.fenmelor.ticke");
            // Null when no launchable app is installed for that package. A toast is shown in that
            // case instead.
            if (intent != null) {
                intent.setType("text/ImpresionDeFactura");
                intent.putExtra(Intent.EXTRA_TEXT, encodedString);
                // Needed because the context may not be an Activity, and starting an activity from
                // a non-Activity context requires a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                Toast t = Toast.makeText(context,
                        "intent is null",
                        Toast.LENGTH_LONG);
                t.show();

            }

        } catch (Exception e) {

            // A failure while building the text or starting the app is shown to the user as a
            // toast with the exception message.
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Appends a single order to sb. The caller passes either a list with an index, or one order
     * with the list left null.
     */
    public static void appendOrderLines(Cliente cliente,
                                        StringBuffer sb,
                                        List<Pedido> pedidos,
                                        Pedido singlePedido,
                                        String sep1,
                                        String sep2,
                                        String crlf,
                                        int i) {
        Pedido pedido;
        //get pedido object


        PedidoRepository pedidoRepository
                = MyApp.getInstance().pedidoRepository;
        ArticuloRepository articleRepository = MyApp.getInstance().dbService;
        // A non-null singlePedido takes priority, and i is then never read. buildTicketText passes
        // -1 in that case.
        if (singlePedido == null){
            pedido = pedidos.get(i);
        }else {
            pedido = singlePedido;
        }

        //cliente
        final String nombre = cliente.nombre.replace("|", "");
        // "|" is removed from free-text fields because it is the field separator. cuit and condIva
        // are written unchanged.
        final String direccion = cliente.direccion.replace("|", "");
        final String localidad = cliente.localidad.replace("|", "");
        final String zona = cliente.getZona().name.replace("|", "");
        final String telefono = cliente.telefono.replace("|", "");
        final String cuit = cliente.cuit;
        final String condIva = cliente.condicionIVA;
        final String userName = MyApp.getInstance().sessionManager.getUsuarioActual();

        //observaciones
        final String observaciones =
                pedido.observaciones.replace("|", "");

        // Header line: user, customer code, name, "address - town", zone, phone, tax id, tax
        // condition, six amounts, date, payment method, global discount, no-purchase reason and
        // observations. Each field is followed by sep1.
        sb.append(userName);//usuario
        sb.append(sep1);
        sb.append(cliente.codigo);//codigo de cliente
        sb.append(sep1);
        sb.append(nombre);
        sb.append(sep1);
        sb.append(direccion);
        // sep2 joins address and town into one field, for example "Main 12 - Springfield".
        sb.append(sep2);
        sb.append(localidad);
        sb.append(sep1);
        sb.append(zona);
        sb.append(sep1);
        sb.append(telefono);
        sb.append(sep1);
        sb.append(cuit);
        sb.append(sep1);
        sb.append(condIva);
        sb.append(sep1);
        // String.format without a locale uses the device default locale, so 1234.5 becomes "
        // 1234.50" with a leading space. The decimal mark can be a comma in some locales.
        sb.append(
                String.format(" %.2f", pedido.totalNeto));
        sb.append(sep1);
        sb.append(
                String.format(" %.2f", pedido.total));
        sb.append(sep1);
        sb.append(
                String.format(" %.2f", pedido.totalDesc));
        sb.append(sep1);
        sb.append(
                String.format(" %.2f", pedido.totalIVA));
        sb.append(sep1);
        sb.append(
                String.format(" %.2f", pedido.totalImpInt));
        sb.append(sep1);
        sb.append(
                String.format(" %.2f", pedido.totalPercep));

        sb.append(sep1);
        sb.append(DateUtils2.formatDate(pedido.fechaPedido));
        sb.append(sep1);
        sb.append(pedido.formaDePago);


        sb.append(sep1);
        sb.append(pedido.descuentoGlobal);

        sb.append(sep1);
        sb.append(pedido.motivoNoCompra);

        sb.append(sep1);

        sb.append(observaciones);
        sb.append(sep1);
        // Every line, header or item, ends with a trailing sep1 before the newline.
        sb.append(crlf);

        // Both branches load the items of the same order chosen at the start of the method.
        List<PedidoItem> items = null;
        if (singlePedido==null) {
            items =
                    pedidoRepository.getPedidoItemsList(pedidos.get(i));
        }else {
            items =
                    pedidoRepository.getPedidoItemsList(singlePedido);
        }
        // an item whose article is not found shows no article values, and its own unit price
        String articleDescripcion = "";
        String lineaName = "";
        String rubro = "";
        String impuestoInt = "";
        String precioString = "";
        String ivaString = "";
        // Item line: code, description, line, category, internal tax, unit price, quantity,
        // discount, price list, free-of-charge flag, weight, price, observations, change reason
        // and VAT value, each followed by sep1.
        for (PedidoItem pedidoItem : items) {
            Articulo art =
                    articleRepository.findArticuloByCode(
                            pedidoItem.codProducto);
            precioString =
                    String.format(" %.2f", pedidoItem.precioUnitario);

            if (art != null) {
                articleDescripcion = art.descripcion;

                lineaName = art.linea != null ? art.linea.name : "";
                rubro = art.rubro != null ? art.rubro.name : "";
                impuestoInt = art.impuestoInt;
                ivaString = art.iva != null
                        ? String.valueOf(art.iva.valor)
                        : "";

            } else {
                // These variables live outside the loop. Without this reset, an item whose article
                // is missing would repeat the previous item's article values.
                articleDescripcion = lineaName = rubro = impuestoInt = ivaString = "";
            }
            sb.append(pedidoItem.codProducto);
            sb.append(sep1);
            sb.append(articleDescripcion);
            sb.append(sep1);
            sb.append(lineaName);
            sb.append(sep1);
            sb.append(rubro);
            sb.append(sep1);
            sb.append(impuestoInt);
            sb.append(sep1);
            sb.append(precioString);
            sb.append(sep1);
            sb.append(pedidoItem.cant);
            sb.append(sep1);
            sb.append(pedidoItem.desc);
            sb.append(sep1);
            sb.append(pedidoItem.listaprecio);
            sb.append(sep1);
            sb.append(pedidoItem.sincargo);
            sb.append(sep1);
            sb.append(pedidoItem.peso);
            sb.append(sep1);
            sb.append(
                    String.format(" %.2f", pedidoItem.precio));
            sb.append(sep1);
            // Item observations also have "|" stripped, so they cannot add extra fields to the
            // line.
            sb.append(
                    pedidoItem.observaciones.replace("|", ""));
            sb.append(sep1);
            sb.append(pedidoItem.motCambio);
            sb.append(sep1);
            sb.append(ivaString);
            sb.append(sep1);
            sb.append(crlf);
        }
    }

    /**
     * Returns an empty string when multiple-order mode is on and the customer has no orders.
     */
    public static String buildTicketText(Cliente cliente, Pedido pedido) {
        // A null setting counts as false, so only the given order is printed.
        boolean multipleOrders = Boolean.TRUE.equals(MyApp.getInstance().sessionManager.getCheckImpresionTodosPedidos());
        //separate fields with |
        String sep1 = "|";
        String sep2 = " - ";
        String crlf = "\n";
        StringBuffer sb = new StringBuffer();
        // The list is loaded in both modes, but it is only used when multiple orders are enabled.
        List<Pedido> pedidos = MyApp.getInstance().pedidoRepository.getPedidosByCliente(cliente);
        final int count = pedidos.size();

        //only the given order unless multiple orders are enabled
        if (!multipleOrders) {

            appendOrderLines(cliente,
                    sb,
                    null,
                    pedido,
                    sep1,
                    sep2,
                    crlf,
                    -1);


        } else {
            // In this mode the pedido argument is ignored. Every order the repository returns for
            // the customer is written, in the returned order.
            for (int i = 0; i < count; i++) {
                appendOrderLines(cliente,
                        sb,
                        pedidos,
                        null,
                        sep1,
                        sep2,
                        crlf,
                        i);

            }
        }
        // The removal runs over the whole text, so these characters are also dropped from names,
        // observations and codes.
        String encodedString = sb.toString();
        encodedString = encodedString.replace("#", "");
        encodedString = encodedString.replace("$", "");
        encodedString = encodedString.replace("@", "");
        return encodedString;
    }
}
