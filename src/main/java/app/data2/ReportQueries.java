/*
 * Builds SQL for order, item, answer, suggested-article, call and article reports over the
 * database opened through ActiveAndroid's Cache, and hands back raw Cursors, which callers own and
 * must close. Many queries over Pedido keep rows with seeInReports = 1 or visibility = 1 inside a
 * fechaPedido range, and several pick between query texts depending on a zone code, the visit day
 * from AppPreferences and whether the session holds any ids. The tipoOperacion list used by the
 * article, line, rubro and totals queries comes from getTipoOperacionList and so follows a session
 * flag. buildPedidosReportHtml is the one method that walks a cursor itself: it reads
 * queryPedidoDetalle rows, resolves articles, clients and order items through the app singleton,
 * prices each row and renders an HTML table grouped by date and client.
 */
package app.data2;

import android.content.Context;
import android.database.Cursor;
import android.widget.Toast;

import app.backup.FeatureFlags;
import app.result.AppPreferences;
import app.result.Constants;

import com.activeandroid.Cache;
import com.fenmelor.pic.model.Articulo;
import com.fenmelor.pic.model.Cliente;
import com.fenmelor.pic.model.MyApp;
import com.fenmelor.pic.model.PedidoItem;
import com.fenmelor.pic.rowsimples.RowComboComponente;
import com.fenmelor.pic.util.DateUtils2;
import com.fenmelor.pic.util.MenuColorUtils;
import com.fenmelor.pic.util.NumberUtils;
import com.fenmelor.pic.util.PriceCalculator;
import com.fenmelor.pic.util.enums.SourcePed360;
import com.fenmelor.pic.util.enums.TaxCode;

import java.util.Calendar;
import java.util.List;
import com.fenmelor.pic.model.Pedido;

/**
 * Holds no fields; every call reads the session, preferences and database anew, so two calls with
 * the same arguments can differ if session settings change in between.
 */
public class ReportQueries
{
    /**
     * Returns a single row with six sums over report-visible orders of tipoOperacion 4 whose
     * fechaPedido lies in [from, to] inclusive. When no order matches, SQL sum yields NULL in each
     * column, so callers reading doubles get 0 from a NULL column. The type filter is fixed here,
     * unlike queryTotalesPedidos, which takes its list from getTipoOperacionList.
     */
    public static Cursor queryPedidoTotals(long from, long to){
        String query = "select sum(total),sum(totalNeto),sum(totalIva),sum(totalDesc),sum(totalPercep),sum(totalImpInt) from pedido  where seeInReports = 1 " +
                "AND tipoOperacion in (4) " +
                "and fechaPedido between "+from+" and "+to;
        // The bounds are already spliced into the text as numbers, so there are no selection
        // arguments to bind.
        return Cache.openDatabase().rawQuery(query, null);
    }

    /** The orders shown in reports dated between from and to (inclusive). */
    private static long countPedidos(long from, long to) {
        // The count is of whole orders in the range, with no tipoOperacion filter and no join to
        // items, so an order with no items still counts; the HTML's item total is counted
        // separately from cursor rows.
        return android.database.DatabaseUtils.longForQuery(Cache.openDatabase(),
                "select count(*) from pedido where seeInReports = 1 and fechaPedido between ? and ?",
                new String[]{String.valueOf(from), String.valueOf(to)});
    }

    /**
     * Renders the detail rows of orders between from and to as one HTML document with date
     * headers, client headers and one row per item, coloured by tipoOperacion. isGrupoEcom adds an
     * origin line under each client header; pedidosItemCache is consulted only when the new order
     * flow flag is on and is then read by item id. Any exception, including a non-numeric discount
     * or a null cache under the new flow, is reported as a Toast and turns the result into an
     * empty string, so the method needs a thread that can show a Toast.
     */
    public static String buildPedidosReportHtml(long from, long to, boolean isGrupoEcom, List<PedidoItem> pedidosItemCache, Context context) {
        // Declared outside the try so the catch block can close a cursor that was opened before
        // the failure.
        Cursor cursor = null;
        try{
            StringBuffer html = new StringBuffer();
            // Fetched once and spliced into the CSS below as the background of every th cell.
            String primaryColor = MenuColorUtils.getPrimaryColorHtml(context);


                // With either bound equal to -1 the detail query drops its whole where clause, so
                // the report then covers every order, including ones not flagged for reports; rows
                // arrive newest first.
                cursor = queryPedidoDetalle(from, to);
                // Both trackers start empty so the first row emits its date and client headers,
                // unless the row's own value is itself empty.
                String lastClient = "";
                String lastFecha = "";
                // Kept across rows and only reassigned inside the switch, so a tipoOperacion that
                // matches no case reuses the previous row's colour, or an empty one on the first
                // row.
                String motCambioDesc_color = "";
                // Counts cursor rows, that is order items, not orders; it feeds the %ITEMS%
                // placeholder.
                int cantPedidos = 0;
                html.append("<html><head>");
                html.append("<style type=\"text/css\">");
                html.append("#pedidos{font-family: Verdana, Arial,sans-serif;width:100%;border-collapse:collapse;}");
                html.append("#pedidos td, #pedidos th {font-size:1em;border:1px solid #BDBDBD;padding:3px 7px 2px 7px;}");
                html.append("#pedidos th {" + " font-size:0.9em;" + "text-align:left;" + "padding-top:5px;" + "padding-bottom:4px;" + "background-color:"+primaryColor+";" + "color:#ffffff;" + "}");
                html.append("#pedidos tr.alt td{" + "color:#000000;" + "background-color:#EAF2D3;" + "}");
                html.append("#pedidos tr.cabfecha th {color:#B11F24;background-color:#BDBDBD;}");
                html.append("#pedidos tr.cab th {color:#000000;background-color:#BDBDBD;}");
                html.append("</style></head><body>");
                // Orders are counted with a separate query over the same range, so this figure can
                // differ from the item count printed next to it.
                html.append("Total Pedidos: "); html.append(countPedidos(from, to)); html.append("<br>");
                // The item total is unknown until the loop ends, so a placeholder is written now
                // and replaced on return; three cursor rows give "Total Items: 3".
                html.append(" Total Items: "); html.append("%ITEMS%"); html.append("<br><br>");
                html.append("<table id= \"pedidos\">");

                // An empty cursor skips the loop and yields the headers, an empty table and an
                // item count of 0.
                while(cursor.moveToNext()){
                    // Indexes are resolved by the aliases in queryPedidoDetalle's select list,
                    // where pedido_item_cod is pi.codigo and Id is pi.Id; renaming a column there
                    // breaks the lookups here.
                    int idCodigoCliente = cursor.getColumnIndex("clienteCodigo");
                    int idFecha = cursor.getColumnIndex("fechaPedido");
                    int idCodigoProducto = cursor.getColumnIndex("codProducto");
                    int idCantidad = cursor.getColumnIndex("cant");
                    int idDescuento = cursor.getColumnIndex("desc");
                    int idListaprecio = cursor.getColumnIndex("listaprecio");
                    int idPrecio = cursor.getColumnIndex("precio");
                    // descripcion comes from the left-joined MotivoDeCambio and is null when the
                    // item has no matching change reason; changeReasonDescription is the text
                    // stored on the item itself.
                    int idChangeReasonDescription = cursor.getColumnIndex("descripcion");
                    int idChangeReasonDescription1 = cursor.getColumnIndex("changeReasonDescription");
                    int idmotivoNoCompra = cursor.getColumnIndex("motivoNoCompra");
                    int idTipoOperacion = cursor.getColumnIndex("tipoOperacion");
                    int idSincargo = cursor.getColumnIndex("sincargo");
                    int idPrecioUnitario = cursor.getColumnIndex("precioUnitario");
                    int idOriginSystemCode = cursor.getColumnIndex("originSystemCode");
                    int pedido_item_cod = cursor.getColumnIndex("pedido_item_cod");
                    int id = cursor.getColumnIndex("Id");

                    String clienteCodigo = cursor.getString(idCodigoCliente);
                    // Grouping below compares these formatted strings, so rows whose timestamps
                    // format to the same text share a single date header.
                    String fecha = DateUtils2.formatDate(cursor.getLong(idFecha));
                    String codigoProducto = cursor.getString(idCodigoProducto);
                    String cantidad = cursor.getString(idCantidad);
                    String descuento = cursor.getString(idDescuento);
                    String listaprecio = cursor.getString(idListaprecio);
                    double precio = cursor.getDouble(idPrecio);
                    String descripcion = cursor.getString(idChangeReasonDescription);
                    String motivoNoCompra = cursor.getString(idmotivoNoCompra);
                    int tipoOperacion = cursor.getInt(idTipoOperacion);
                    String sincargo = cursor.getString(idSincargo);
                    double precioUnitario = cursor.getDouble(idPrecioUnitario);
                    int originSystemCode = cursor.getInt(idOriginSystemCode);
                    // The origin text is derived from the numeric source code and is only printed
                    // when isGrupoEcom is true.
                    String origen = PriceCalculator.INSTANCE.getSourceDescription(originSystemCode);
                    String codigo_pi = cursor.getString(pedido_item_cod);
                    long Id_pedidoItem = cursor.getLong(id);

                    // When the flag is on and the caller is in the group, an origin whose
                    // description equals MASUNO's is printed with AXUM's description instead.
                    if (FeatureFlags.INSTANCE.isMasUnoAsAxumEnabled() && isGrupoEcom && origen.equals(SourcePed360.MASUNO.getDescription())) {
                        origen = SourcePed360.AXUM.getDescription();
                    }
                    // sin descripción del motivo de cambio se usa la guardada en el item
                    if (FeatureFlags.INSTANCE.isNewPedidoFlowEnabled() && descripcion == null) {
                        descripcion = cursor.getString(idChangeReasonDescription1);
                    }

                    // Because rows are ordered by fechaPedido descending, rows with the same
                    // formatted date are adjacent and one header covers the run.
                    if (!fecha.equals(lastFecha)) {
                        html.append("<tr class=\"cabfecha\" ><th colspan=\"6\">"+"Fecha: "+fecha+"</th></tr>");
                    }

                    Double totalCantidad = descuento != null && descuento.length() > 0 ?
                            Double.parseDouble(descuento) : 0.0;

                    // Null when the product code is unknown to the session; a null article leaves
                    // isCombo false and skips the single-item pricing, so the printed price stays
                    // 0.
                    Articulo articulo = MyApp.getInstance().sessionManager.findArticulo(codigoProducto);

                    Cliente cliente = MyApp.getInstance().sessionManager.buscarCliente(clienteCodigo);

                    // The combo check is only made for a found article; a null article is never
                    // treated as a combo.
                    boolean isCombo = articulo != null && MyApp.getInstance().sessionManager.estaEnCombo(articulo);
                    double finalPrice = 0.0;
                    // Default header has six columns; hidePrices removes the price column, and
                    // tipoOperacion 3 replaces it in the switch below.
                    String headerLabel = "<tr><th> </th><th>codigo</th><th>cant</th><th>d%</th><th>lp</th><th> precio </th></tr>";

                    if(MyApp.getInstance().sessionManager.hidePrices()){
                        headerLabel = "<tr><th> </th><th>codigo</th><th>cant</th><th>d%</th><th>lp</th></tr>";
                    }

                    PedidoItem pedidoItem = null;
                    // Under the new flow the cache is scanned in full by item id and the last
                    // match wins; otherwise the item is fetched by its code from the data service.
                    if(FeatureFlags.INSTANCE.isNewPedidoFlowEnabled()) {
                        for( PedidoItem pI : pedidosItemCache){
                            if(pI.getId() == Id_pedidoItem) pedidoItem = pI;
                        }
                    } else {
                        pedidoItem = MyApp.getInstance().dataService.getPedidoItemByCode(codigo_pi);
                    }

                    // Without a matching order item no price is computed and finalPrice stays 0.0
                    // for the row.
                    if(pedidoItem != null) {
                        if (isCombo) {
                            List<RowComboComponente> rowComponentes = MyApp.getInstance().dataService.getComboComponents(pedidoItem);
                            // Combo rows are priced from their components, not from the row's
                            // quantity, discount or unit price.
                            finalPrice = MyApp.getInstance().dataService.calculateComboPrice(true, false, rowComponentes, tipoOperacion, cliente);
                        } else if (articulo != null) {

                            // A null or empty discount is passed as 0; any other text must parse
                            // as a double or the whole report fails into the catch block.
                            finalPrice = MyApp.getInstance().dataService.calculateItemTotal(cantidad,
                                    descuento != null && !descuento.isEmpty()? Double.parseDouble(descuento): 0, sincargo,
                                    articulo, tipoOperacion, cliente, precioUnitario);

                            // The IVA perception tax is added only when both the new flow and the
                            // session's perception setting are on; a total of 100.0 with a
                            // perception of 3.5 prints 103.5.
                            if(FeatureFlags.INSTANCE.isNewPedidoFlowEnabled() &&
                                    MyApp.getInstance().sessionManager.isPerceptionIvaEnabled()) {
                                double perception = PriceCalculator.INSTANCE.getTaxAmountByCode(pedidoItem, TaxCode.PERCEPTION_IVA3529.getCode());
                                finalPrice = finalPrice + perception;
                            }

                        }
                    }

                    // color de la fila según el tipo de operación
                    switch (tipoOperacion) {
                        case 1:
                            motCambioDesc_color = "#065f90";
                            break;
                        case 2:
                            motCambioDesc_color = "#f1c40f";
                            break;
                        case 3:
                            motCambioDesc_color = "#e74c3c";
                            // This label replaces the price header even when prices are shown, so
                            // a client run that starts with this type gets the descr layout.
                            headerLabel = "<tr><th> </th><th>codigo</th><th>descr</th><th> </th><th> </th><th> </th></tr>";
                            break;
                        case 4:
                            motCambioDesc_color = "#8e44ad";
                            break;
                    }

                    // Client headers follow changes between consecutive rows only; since rows are
                    // sorted by date and not by client, one client can receive several headers on
                    // a day when its rows are interleaved with others.
                    if (!clienteCodigo.equals(lastClient)) {
                        // Encabezado de cliente
                        String clientInfo = cliente != null ?
                            Constants.hashPrefix + clienteCodigo + " - " + cliente.nombre :
                            Constants.hashPrefix + clienteCodigo;
                        // The condición de IVA comes from the found client; a code missing from
                        // the session prints "NO DISPONIBLE" and only the hash-prefixed code.
                        html.append("<tr class=\"cab\" ><th colspan=\"6\">" + "Cliente: " + clientInfo + " - " +
                            (cliente != null? cliente.getCondIva(): "NO DISPONIBLE") + "</th></tr>");
                        if(isGrupoEcom) {
                            html.append("<tr class=\"cab\" ><th colspan=\"6\">" + "Origen: " + NumberUtils.formatText(origen) + "</th></tr>");
                        }
                        // The column header is emitted only with a client header, so it reflects
                        // the tipoOperacion of the first row in that client run.
                        html.append(headerLabel);
                    }

                    // Sale and budget rows show the raw quantity and discount strings, the price
                    // list and, unless prices are hidden, the computed price.
                    if(tipoOperacion == Pedido.TIPO_OPERACION_VENTA || tipoOperacion == Pedido.TIPO_OPERACION_PRESUPUESTO) {
                        html.append("  <tr><td bgcolor=\""+motCambioDesc_color+"\"></td>"
                            + "<td>" + codigoProducto + "</td>"
                            + "<td>" + cantidad + "</td>"
                            + "<td>" + descuento + "</td>"
                            + "<td>" + listaprecio + "</td>"
                            + (!MyApp.getInstance().sessionManager.hidePrices() ? "<td>" + NumberUtils.formatPrice(finalPrice) + "</td>" : "")
                            + "</tr>");
                    } else if(tipoOperacion == Pedido.TIPO_OPERACION_NOCOMPRA){
                        // No-purchase rows show only the product code and the no-purchase reason
                        // across the remaining four columns.
                        html.append("<tr><td bgcolor=\""+motCambioDesc_color+"\"></td>"
                            +"<td>"+codigoProducto+"</td>"
                            +"<td colspan=\"4\"> MNC: "+motivoNoCompra+"</td>"
                            +"</tr>");

                    }else if(tipoOperacion == Pedido.TIPO_OPERACION_DEVOLUCION){
                        // Return rows show the change reason description, taken from
                        // MotivoDeCambio or, under the new flow, from the item when that is null.
                        html.append(new StringBuilder()
                            .append("<tr><td bgcolor=\"")
                            .append(motCambioDesc_color)
                            .append("\"></td>")
                            .append("<td>")
                            .append(codigoProducto)
                            .append("</td>")
                            .append("<td>")
                            .append(cantidad)
                            .append("</td>")
                            .append("<td colspan=\"2\"> MC: ")
                            .append(descripcion)
                            .append("</td>")
                            .append(
                                    !MyApp.getInstance().sessionManager.hidePrices()
                                            ? "<td>" + NumberUtils.formatPrice(finalPrice) + "</td>"
                                            : ""
                            )
                            .append("</tr>").toString());
                    }

                    // Trackers advance for every row, including rows whose type renders nothing,
                    // so a skipped row still suppresses the next row's headers when it shares date
                    // or client.
                    lastFecha = fecha;
                    lastClient = clienteCodigo;
                    // Every cursor row counts, whether or not a table row was written for it.
                    cantPedidos++;
                }
                // Closed on the normal path before returning; the catch block closes it on the
                // failure path.
                cursor.close();
                html.append("</table></body></html>");
            return html.toString().replace("%ITEMS%", String.valueOf(cantPedidos));

        } catch (Exception e) {
            // The exception message is shown to the user, and the method then falls through to
            // return an empty string.
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
            if (cursor != null) cursor.close();
        }
        return "";
    }



    /**
     * The result is spliced directly into IN clauses, so "1,2,4" becomes tipoOperacion in (1,2,4);
     * it is read by the article, line, rubro, per-order, per-client and totals queries.
     */
    public static String getTipoOperacionList(){
        // el tipo 4 se incluye solo si la sesión lo habilita
        return MyApp.getInstance().sessionManager.isMuestraComercialEnabled()? "1,2,4" :"1,2";
    }



    /**
     * Adds the number of distinct article codes listed under the bonus code to the number of
     * distinct article groups listed under it, counting only codes and groups that exist in
     * Articulo; three articles and two groups give 5. Null or empty codes return 0 without
     * touching the database.
     */
    public static int countBonificaciones(String bonificacionCodigo){
        if(bonificacionCodigo == null || bonificacionCodigo.length() == 0){
            return 0;
        } else {

            // The inner join drops bonus rows whose article code has no Articulo row.
            String queryBonificaciones =
                    "select count(distinct(B.codigoArticulo)) from Bonificacion B inner join Articulo A " +
                            "on B.codigoArticulo = A.codigo where B.codigo = ?";
            // A group counts only if at least one article belongs to it.
            String queryBonificacionGrupo =
                    "select count(distinct(B.grupoArticulo)) from Bonificacion B inner join Articulo A " +
                            "on A.grupo = B.grupoArticulo where B.codigo = ?";
            Cursor resultBonif = null, resultGrup = null;
            int cantBonificaciones = 0, cantBonifGrupos = 0;
            try {
                resultBonif = Cache.openDatabase().rawQuery(queryBonificaciones, new String[]{bonificacionCodigo});
                if(resultBonif != null){
                    // An aggregate without GROUP BY always returns exactly one row, so moveToNext
                    // lands on it and a bonus with no matches reads 0.
                    resultBonif.moveToNext();
                    cantBonificaciones = resultBonif.getInt(0);
                }
                resultBonif.close();

                resultGrup = Cache.openDatabase().rawQuery(queryBonificacionGrupo, new String[]{bonificacionCodigo});
                if(resultGrup != null){
                    resultGrup.moveToNext();
                    cantBonifGrupos = resultGrup.getInt(0);
                }
                resultGrup.close();

            } catch (Exception e){
                // Errors are only printed; counts read before the failure are kept, so a failure
                // in the second query returns the article count alone.
                e.printStackTrace();
            }
            return cantBonificaciones + cantBonifGrupos;
        }
    }

    /**
     * Lists client code and product code pairs from visible orders dated strictly between the
     * calendar for today minus days and the calendar for today, as returned by DateUtils2.
     * Ordering by client keeps each client's products adjacent for callers that group them.
     */
    public static Cursor queryPedidoItemsByDays(int days){
        Calendar cFrom = DateUtils2.getCalendarForDayOffset(-days);
        Calendar cTo = DateUtils2.getCalendarForDayOffset(0);

        String query
                = "select p.clientecodigo, pi.codproducto from pedido p"
                + " inner join pedidoitem pi on p.id=pi.pedido"
                + " where p.visibility = 1 AND "
                + ""
                + " p.fechapedido > " + cFrom.getTimeInMillis()
                +  " and p.fechapedido < " + cTo.getTimeInMillis()
                + " order by p.clientecodigo";

        return Cache.openDatabase().rawQuery(query, null);
    }

    /**
     * For one client's report-visible orders, sums bultos and unidades per rubro and product, with
     * no date limit; bultosMasUnidades adds both only for articles whose pack is '1' and is 0
     * otherwise. PI.cant is not aggregated, so SQLite returns it from one row of each group.
     */
    public static Cursor queryRubroProductosByCliente(String cliente){
        String query = "SELECT R.name as rubro, PI.codProducto as producto, PI.cant as cant, A.descripcion as descripcion, " +
            "       ifnull(sum(PI.cantBultos),0) as b, " +
            "        ifnull(sum(PI.cantUnidades),0) as u, " +
            "        CASE WHEN A.pack='1' THEN ifnull(sum(PI.cantBultos),0) + ifnull(sum(PI.cantUnidades),0) ELSE 0 END as bultosMasUnidades " +
            "FROM Pedido as P " +
            " INNER JOIN PedidoItem as PI ON P.id = PI.pedido " +
            " INNER JOIN Articulo A ON A.codigo = PI.codProducto " +
            " INNER JOIN Rubro R ON R.id = A.rubro " +
            " WHERE p.seeInReports = 1 AND " +
            "EXISTS(SELECT 1 FROM Cliente as C WHERE C.codigo = P.clienteCodigo AND C.codigo = ?) " +
            " GROUP BY R.name, PI.codProducto" +
            " ORDER BY R.name, PI.codProducto";

        // The client code is bound as the only argument, matching the single placeholder inside
        // the EXISTS.
        return Cache.openDatabase().rawQuery(query, new String[]{cliente});
    }

    /**
     * Counts distinct suggested article codes per filtroCodigoCliente and filtroRamo pair, keeping
     * only rows where either filter is '*'. The zone EXISTS is not tied to the article rows, so it
     * acts as a gate: when no client is in the zone, or none also visits on the configured day, no
     * rows come back; otherwise every wildcard group does. The visit-day test is added only when
     * the session holds ids and the day is positive.
     */
    public static Cursor queryArticulosSugeridosByZona(String zona) {
        // Used by most queries below to choose the query variant; a session with no ids ignores
        // the visit day in some of them.
        Boolean haveZoneFilter = MyApp.getInstance().sessionManager.getIds().size() > 0;
        // Spliced into the SQL as a number; values of 0 or less skip the day filter, and -2 has
        // its own meaning in queryClientesConSugeridos.
        int zoneDay = AppPreferences.getVisitDay();
        String query = haveZoneFilter ?
            "select A.filtroCodigoCliente, A.filtroRamo, COUNT(distinct(A.codigo)) as cantidad from ArticuloSugerido as A " +
                "WHERE " + (zona != null ? " EXISTS(select 1 from Cliente as C WHERE C.codigoZona= ? " +
                    (zoneDay > 0? "and EXISTS(select CDV.clienteCodigo from ClienteDiaVisita as CDV WHERE C.codigo = CDV.clienteCodigo AND cdv.dia = "+zoneDay+")) AND ": ") AND ") : "") +
                " (A.filtroCodigoCliente = '*' OR A.filtroRamo = '*') group by A.filtroCodigoCliente, A.filtroRamo"
        : "select A.filtroCodigoCliente, A.filtroRamo, COUNT(distinct(A.codigo)) as cantidad from ArticuloSugerido as A " +
                "WHERE " + (zona != null ? " EXISTS(select 1 from Cliente as C WHERE C.codigoZona = ?) AND " : "") +
                " (A.filtroCodigoCliente = '*' OR A.filtroRamo = '*') group by A.filtroCodigoCliente, A.filtroRamo";
        // Exactly one placeholder exists when zona is non-null and none otherwise, so the argument
        // array matches in both cases.
        return Cache.openDatabase().rawQuery(query, zona != null ? new String[]{zona} : null);
    }

    /**
     * Counts distinct suggested articles per specific client code, leaving out empty and '*'
     * filters, and the join keeps only codes present in Cliente. With session ids and a zone, the
     * client must also have a ClienteDiaVisita row, for the configured day when it is positive or
     * with esFoco set when it is -2, and be in the zone; without ids only the zone and the -2 rule
     * apply. With ids and a null zone no visit filter is added.
     */
    public static Cursor queryClientesConSugeridos(String zona) {
        Boolean haveZoneFilter = MyApp.getInstance().sessionManager.getIds().size() > 0;
        int zoneDay = AppPreferences.getVisitDay();
        // un día -2 filtra los clientes foco
        String query = haveZoneFilter ?
                "select A.filtroCodigoCliente, COUNT(distinct(A.codigo)) as cantidad from ArticuloSugerido as A " +
                "INNER JOIN Cliente as C on C.codigo = A.filtroCodigoCliente " +
                "where " + (zona != null ? "A.filtroCodigoCliente IN (select CDV.clienteCodigo from ClienteDiaVisita as CDV WHERE A.filtroCodigoCliente = CDV.clienteCodigo " +
                (zoneDay > 0 ? " AND cdv.dia = "+zoneDay+") AND ":
                        (zoneDay == -2 ? " AND C.esFoco = 1) AND ": ") AND ")): "") +
                (zona != null ? " C.codigoZona = ? AND " : "") +
                " A.filtroCodigoCliente <> '' and A.filtroCodigoCliente <> '*' group by A.filtroCodigoCliente"
                : "select A.filtroCodigoCliente, COUNT(distinct(A.codigo)) as cantidad from ArticuloSugerido as A " +
                "INNER JOIN Cliente as C on C.codigo = A.filtroCodigoCliente " +
                "where " + (zona != null ? "C.codigoZona = ? AND " : "") +
                 (zoneDay == -2 ? " C.esFoco = 1 AND ": "") +
                 " A.filtroCodigoCliente <> '' and A.filtroCodigoCliente <> '*' group by A.filtroCodigoCliente";
        return Cache.openDatabase().rawQuery(query, zona != null ? new String[]{zona} : null);
    }

    /**
     * Counts distinct suggested articles per category filter value, leaving out empty and '*',
     * keeping values that at least one client's categoria matches with LIKE, where categoria is
     * the pattern. With session ids the matching client must also be in the zone when one is given
     * and visit on the configured day when it is positive; without ids the day is ignored.
     */
    public static Cursor queryRamosConSugeridos(String zona) {
        Boolean haveZoneFilter = MyApp.getInstance().sessionManager.getIds().size() > 0;
        int zoneDay = AppPreferences.getVisitDay();
        String query = haveZoneFilter ? "select A.filtroRamo, COUNT(distinct(A.codigo)) as cantidad " +
                "from ArticuloSugerido as A " +
                "WHERE EXISTS(select 1 from Cliente as C WHERE A.filtroRamo like C.categoria " + (zona != null ? "and C.codigoZona= ? " : "") +
                (zoneDay > 0? "and EXISTS(select CDV.clienteCodigo from ClienteDiaVisita as CDV WHERE C.codigo = CDV.clienteCodigo AND cdv.dia = "+zoneDay+")" : "") +
                ") AND A.filtroRamo <> '' and A.filtroRamo <> '*' group by A.filtroRamo"
                : "select A.filtroRamo, COUNT(distinct(A.codigo)) as cantidad " +
                "from ArticuloSugerido as A " +
                "WHERE EXISTS(select 1 from Cliente as C WHERE A.filtroRamo like C.categoria " + (zona != null ? "and C.codigoZona = ?) " : ")") +
                " AND A.filtroRamo <> '' and A.filtroRamo <> '*' group by A.filtroRamo";
        return Cache.openDatabase().rawQuery(query, zona != null ? new String[]{zona} : null);
    }

    /**
     * Returns one row with the number of distinct clients having answers with isAutomatic = 0,
     * dated within [fromScreen, toScreen] inclusive; -1 for either bound drops the date test, and
     * "1=1" keeps the trailing "and" valid. With a zone and session ids, a positive visit day is
     * tested in WHERE, which drops clients lacking a matching ClienteDiaVisita row despite the
     * left join.
     */
    public static Cursor countClientesConRespuestas(String zona,long fromScreen,long toScreen) {
        Boolean haveZoneFilter = MyApp.getInstance().sessionManager.getIds().size() > 0;
        int zoneDay = AppPreferences.getVisitDay();
        String query = zona != null ? (haveZoneFilter
                ? "select count(distinct(a.clienteCodigo)) from Answer a inner join Cliente c on a.clienteCodigo=c.codigo " +
                  "left join ClienteDiaVisita cdv on cdv.clienteCodigo=c.codigo where a.isAutomatic = 0 and c.codigoZona = ?" +
                  (zoneDay > 0 ? " and cdv.dia = "+zoneDay+" and ": " and ") +
                  (fromScreen == -1 || toScreen == -1 ? "1=1" : "a.fecha >= " + fromScreen + " and a.fecha<=" + toScreen) +
                  " order by a.clienteCodigo "
                : "select count(distinct(a.clienteCodigo)) from Answer a inner join Cliente c on a.clienteCodigo=c.codigo where a.isAutomatic = 0 and c.codigoZona = ? and " +
                  (fromScreen == -1 || toScreen == -1 ? "1=1" : "a.fecha >= " + fromScreen + " and a.fecha<=" + toScreen) +
                  " order by a.clienteCodigo ")
                : ("select count(distinct(a.clienteCodigo)) from Answer a inner join Cliente c " +
                "on a.clienteCodigo=c.codigo where a.isAutomatic = 0 " +
                (fromScreen == -1 || toScreen == -1 ? "" : "and a.fecha >= " + fromScreen + " and a.fecha<=" + toScreen) +
                " order by a.clienteCodigo ");
        return Cache.openDatabase().rawQuery(query, zona != null ? new String[]{zona} : null);
    }

    /**
     * Returns, per tipoOperacion, the number of distinct clients with orders dated in [fromScreen,
     * toScreen), counting only codes present in Cliente. With a zone the seeInReports filter
     * always applies; without a zone and with either bound at -1 there is no where clause at all.
     * With ids and a positive visit day, clients need a matching ClienteDiaVisita row.
     */
    public static Cursor queryTipoOperacionClientes(String zona,long fromScreen,long toScreen) {
        Boolean haveZoneFilter = MyApp.getInstance().sessionManager.getIds().size() > 0;
        int zoneDay = AppPreferences.getVisitDay();
        String query = zona != null ?
                (haveZoneFilter
                ? "select p.tipoOperacion, count(distinct(c.codigo))" +
                  "  from Pedido p inner join Cliente c on p.clienteCodigo=c.codigo " +
                  "left join ClienteDiaVisita cdv on cdv.clienteCodigo=c.codigo " +
                  "where p.seeInReports = 1 AND c.codigoZona = ?" +
                        (zoneDay > 0 ? " and cdv.dia = "+zoneDay+" and ": " and ") +
                        (fromScreen == -1 || toScreen == -1 ? "1=1" : "p.fechaPedido >= " + fromScreen + " and p.fechaPedido < " + toScreen) +
                        " group by p.tipoOperacion order by p.tipoOperacion"
                : "select p.tipoOperacion, count(distinct(c.codigo))" +
                        "  from Pedido p inner join Cliente c on p.clienteCodigo=c.codigo " +
                        "where p.seeInReports = 1 AND c.codigoZona = ? and " +
                        (fromScreen == -1 || toScreen == -1 ? "1=1" : "p.fechaPedido >= " + fromScreen + " and p.fechaPedido < " + toScreen) +
                        " group by p.tipoOperacion order by p.tipoOperacion")
                : ("select p.tipoOperacion, count(distinct(c.codigo))" +
                        "  from Pedido p inner join Cliente c on p.clienteCodigo=c.codigo " +
                        (fromScreen == -1 || toScreen == -1 ? "" : "where p.seeInReports = 1 AND p.fechaPedido >= " + fromScreen + " and p.fechaPedido < " + toScreen) +
                        " group by p.tipoOperacion order by p.tipoOperacion");
        return Cache.openDatabase().rawQuery(query, zona != null ? new String[]{zona} : null);
    }

    /**
     * Like queryTipoOperacionClientes but reads only pedido, so client codes missing from Cliente
     * still count; either bound at -1 removes every filter, seeInReports included.
     */
    public static Cursor queryTipoOperacionCounts(long fecha1, long fecha2) {
        String condicion = "";

        if (fecha1 != -1 && fecha2 != -1) {
            condicion = " where seeInReports = 1 AND fechaPedido >= " + fecha1 + " and fechaPedido < " + fecha2;
        }

        String query = "select tipoOperacion, count(distinct clienteCodigo) from pedido " + condicion + " group by  tipoOperacion order by tipoOperacion";

        Cursor cursor =Cache.openDatabase().rawQuery(query, null);
        return cursor;
    }
    
    /**
     * Returns one row per client with isAutomatic = 0 answers, filtered as in
     * countClientesConRespuestas. a.fecha is not aggregated, so SQLite returns the date of one of
     * the client's answers, not necessarily the earliest or latest.
     */
    public static Cursor queryRespuestasPorCliente(String zona,long fromScreen,long toScreen) {
        Boolean haveZoneFilter = MyApp.getInstance().sessionManager.getIds().size() > 0;
        int zoneDay = AppPreferences.getVisitDay();
        String query = zona != null ? (haveZoneFilter
                ? "select a.fecha,a.clienteCodigo from Answer a inner join Cliente c on a.clienteCodigo=c.codigo " +
                "left join ClienteDiaVisita cdv on cdv.clienteCodigo=c.codigo " +
                "where a.isAutomatic = 0 and c.codigoZona = ?" +
                (zoneDay > 0 ? " and cdv.dia = "+zoneDay+" and ": " and ") +
                (fromScreen == -1 || toScreen == -1 ? "1=1" : "a.fecha >= " + fromScreen + " and a.fecha<=" + toScreen) +
                " group by a.clienteCodigo  order by a.clienteCodigo "
                : "select a.fecha,a.clienteCodigo from Answer a inner join Cliente c on a.clienteCodigo=c.codigo where a.isAutomatic = 0 and c.codigoZona = ? and " +
                (fromScreen == -1 || toScreen == -1 ? "1=1" : "a.fecha >= " + fromScreen + " and a.fecha<=" + toScreen) +
                " group by a.clienteCodigo  order by a.clienteCodigo ")
                : ("select a.fecha,a.clienteCodigo from Answer a inner join Cliente c " +
                "on a.clienteCodigo=c.codigo where a.isAutomatic = 0 " +
                (fromScreen == -1 || toScreen == -1 ? "" : "and a.fecha >= " + fromScreen + " and a.fecha<=" + toScreen) +
                " group by a.clienteCodigo  order by a.clienteCodigo ");
        return Cache.openDatabase().rawQuery(query, zona != null ? new String[]{zona} : null);
    }

    /**
     * Returns each client with the highest questionID among its isAutomatic = 0 answers, ordered
     * by client id; the left join keeps clients without answers with a null maximum, and the date
     * test accepts null dates so those clients stay. A client with answers for questions 3 and 7
     * in range gets 7.
     */
    public static Cursor queryClienteMaxQuestion(String zona,long fromScreen,long toScreen) {
        Boolean haveZoneFilter = MyApp.getInstance().sessionManager.getIds().size() > 0;
        int zoneDay = AppPreferences.getVisitDay();
        String query = zona != null ? (haveZoneFilter
                ? "select c.codigo, MAX(a.questionID) from cliente c left join Answer a on (c.codigo=a.clientecodigo and a.isAutomatic = 0) " +
                  "left join ClienteDiaVisita cdv on cdv.clienteCodigo=c.codigo  " +
                  "where c.codigoZona = ?" + (zoneDay > 0 ? " and cdv.dia = "+zoneDay+" and ": " and ") +
                (fromScreen == -1 || toScreen == -1 ? "1=1" : " ((a.fecha is null) or a.fecha >= " + fromScreen + " and a.fecha<=" + toScreen+")") +
                " group by c.codigo order by c.id"
                : "select c.codigo, MAX(a.questionID) from cliente c left join Answer a on (c.codigo=a.clientecodigo and a.isAutomatic = 0) " +
                "where c.codigoZona = ? and " +
                (fromScreen == -1 || toScreen == -1 ? "1=1" : "((a.fecha is null) or a.fecha >= " + fromScreen + " and a.fecha<=" + toScreen+")") +
                " group by c.codigo order by c.id")
                : ("select c.codigo, MAX(a.questionID) from cliente c left join Answer a on (c.codigo=a.clientecodigo and a.isAutomatic = 0)" +
                (fromScreen == -1 || toScreen == -1 ? "" : " where (a.fecha is null) or a.fecha >= " + fromScreen + " and a.fecha<=" + toScreen) +
                " group by c.codigo order by c.id");
        return Cache.openDatabase().rawQuery(query, zona != null ? new String[]{zona} : null);
    }

    /**
     * With a null client code, counts per client the distinct ordered product codes that
     * LIKE-match a suggested article applying to that client by category, by code or by wildcard,
     * within [fromScreen, toScreen); zone and, with session ids, a positive visit day narrow the
     * clients. With a client code, returns per product the bultos and unidades sums for that
     * client under the same suggestion rule, ignoring zone and visit day.
     */
    public static Cursor queryProductosSugeridosPorCliente(String zona,long fromScreen,long toScreen, String clienteCodigo) {
        Boolean haveZoneFilter = MyApp.getInstance().sessionManager.getIds().size() > 0;
        int zoneDay = AppPreferences.getVisitDay();
        String query = null;

        if(clienteCodigo == null) {
            query = haveZoneFilter ?
                    "SELECT P.clienteCodigo, COUNT(distinct(PI.codProducto)) as cantidad from PedidoItem as PI " +
                    "INNER JOIN Pedido as P ON P.id = PI.pedido WHERE p.seeInReports = 1 AND " +
                    "EXISTS(select 1 from Cliente as C WHERE C.codigo = P.clienteCodigo " +
                    "AND EXISTS(select 1 from ArticuloSugerido as A WHERE (A.filtroRamo like C.categoria OR " +
                    "A.filtroCodigoCliente = C.codigo OR A.filtroRamo = '*' OR A.filtroCodigoCliente='*') " +
                    "AND A.codigo like PI.codProducto)" +
                    (zona != null ? " AND C.codigoZona = ? " : "") +
                    (zoneDay > 0 ? " AND EXISTS(select CDV.clienteCodigo from ClienteDiaVisita as CDV " +
                            "WHERE C.codigo = CDV.clienteCodigo AND cdv.dia = '" + zoneDay + "'))" : ")") +
                    " AND " + (fromScreen == -1 || toScreen == -1 ? "1=1" : " P.fechaPedido >= " + fromScreen + " and P.fechaPedido<" + toScreen) +
                    " GROUP BY P.clienteCodigo"
                    :
                    "SELECT P.clienteCodigo, COUNT(distinct(PI.codProducto)) as cantidad from PedidoItem as PI " +
                    "INNER JOIN Pedido as P ON P.id = PI.pedido WHERE p.seeInReports = 1 AND " +
                    "EXISTS(select 1 from Cliente as C WHERE C.codigo = P.clienteCodigo " +
                    "AND EXISTS(select 1 from ArticuloSugerido as A WHERE (A.filtroRamo like C.categoria OR " +
                    "A.filtroCodigoCliente = C.codigo OR A.filtroRamo = '*' OR A.filtroCodigoCliente='*') " +
                    "AND A.codigo like PI.codProducto)" +
                    (zona != null ? " AND C.codigoZona = ?) " : ")") +
                    " AND " + (fromScreen == -1 || toScreen == -1 ? "1=1" : " P.fechaPedido >= " + fromScreen + " and P.fechaPedido<" + toScreen) +
                    " GROUP BY P.clienteCodigo";
        } else {
            query = "SELECT PI.codProducto as producto, A.descripcion as descripcion, " +
                    "       ifnull(sum(PI.cantBultos),0) as b, " +
                    "        ifnull(sum(PI.cantUnidades),0) as u, " +
                    "        CASE WHEN A.pack='1' THEN ifnull(sum(PI.cantBultos),0) + ifnull(sum(PI.cantUnidades),0) ELSE 0 END as bultosMasUnidades " +
                    "FROM PedidoItem as PI " +
                    "INNER JOIN Pedido as P ON P.id = PI.pedido " +
                    " INNER JOIN Articulo A ON A.codigo = PI.codProducto" +
                    " WHERE p.seeInReports = 1 AND " +
                    "EXISTS(select 1 from Cliente as C WHERE C.codigo = P.clienteCodigo " +
                    " AND EXISTS(select 1 from ArticuloSugerido as A WHERE (A.filtroRamo like C.categoria OR " +
                    "A.filtroCodigoCliente = C.codigo OR A.filtroRamo = '*' OR A.filtroCodigoCliente='*')   " +
                    "AND A.codigo LIKE PI.codProducto) AND C.codigo = ?) " +
                    "AND "+(fromScreen == -1 || toScreen == -1 ? "1=1" : " P.fechaPedido >= " + fromScreen + " and P.fechaPedido<" + toScreen)+"" +
                    " GROUP BY PI.codProducto";
        }


        // The client mode has a single placeholder for the client code, so zona is not bound there
        // even when it is given.
        String[] args = clienteCodigo != null ? new String[]{clienteCodigo}
                : (zona != null ? new String[]{zona} : null);
        return Cache.openDatabase().rawQuery(query, args);
    }

    /**
     * Lists each client code with orders once, sorted; the zone forms join Cliente, so codes
     * missing from it are dropped, while the form without a zone keeps them and, with either bound
     * at -1, applies no filter at all.
     */
    public static Cursor queryClientesConPedidos(String zona,long fromScreen,long toScreen) {
        Boolean haveZoneFilter = MyApp.getInstance().sessionManager.getIds().size() > 0;
        int zoneDay = AppPreferences.getVisitDay();
        String query = zona != null ?
                (haveZoneFilter
                ? "select p.clienteCodigo from Pedido p inner join Cliente c on p.clienteCodigo=c.codigo " +
                        "left join ClienteDiaVisita cdv on cdv.clienteCodigo=c.codigo " +
                        "where p.seeInReports = 1 AND c.codigoZona = ?" +
                        (zoneDay > 0 ? " and cdv.dia = "+zoneDay+" and ": " and ") +
                        (fromScreen == -1 || toScreen == -1 ? "1=1" : "p.fechaPedido >= " + fromScreen + " and p.fechaPedido < " + toScreen) +
                        " group by p.clienteCodigo order by p.clienteCodigo"
                : "select p.clienteCodigo from Pedido p inner join Cliente c on p.clienteCodigo=c.codigo " +
                        "where p.seeInReports = 1 AND c.codigoZona = ? and " +
                        (fromScreen == -1 || toScreen == -1 ? "1=1" : "p.fechaPedido >= " + fromScreen + " and p.fechaPedido < " + toScreen) +
                        " group by p.clienteCodigo order by p.clienteCodigo")
                : ("select p.clienteCodigo from Pedido p " +
                (fromScreen == -1 || toScreen == -1 ? "" : "where p.seeInReports = 1 AND p.fechaPedido >= " + fromScreen + " and p.fechaPedido < " + toScreen) +
                " group by p.clienteCodigo order by p.clienteCodigo");
        return Cache.openDatabase().rawQuery(query, zona != null ? new String[]{zona} : null);
    }

    /**
     * Codes and phone are matched with LIKE, so '%' or '_' inside them act as wildcards. The MAX
     * aggregate always yields one row, with null values when nothing matches; SQLite takes the id
     * from the row that holds the maximum.
     */
    public static Cursor queryUltimaLlamadaContacto(String cliente, String telefono, int tipoContacto) {
        String query = "SELECT id, MAX(fechaLlamadaStart) as maxFecha " +
                "FROM ContactoLlamada  " +
                "WHERE codigoCliente LIKE ? and telefono like ? and tipoContacto = "+tipoContacto;

        return Cache.openDatabase().rawQuery(query, new String[]{cliente, telefono});
    }

    /**
     * One row per distinct zone and visit day pair drawn from clients' visit days, sorted by zone.
     */
    public static Cursor queryZonaDiasVisita() {
        String query = "select c.codigoZona, dv.dia" +
                " from ClienteDiaVisita dv inner join Cliente c on dv.clienteCodigo = c.codigo" +
                " group by c.codigoZona, dv.dia" +
                " order by c.codigoZona";
        return Cache.openDatabase().rawQuery(query, null);
    }

    /**
     * Per client, the later of the last visible order date and the last isAutomatic = 0 answer
     * date; an order maximum of 1000 and an answer maximum of 1500 give 1500. Clients found in
     * only one of the two sources still appear, and UNION drops duplicate pairs before the outer
     * MAX.
     */
    public static Cursor queryUltimaActividadClientes() {
        String query = "SELECT g.clienteCodigo, max(g.MaxDateTime) as MaxDateTime " +
                "FROM " +
                "     (" +
                "     SELECT clienteCodigo,MAX(fechaPedido) AS MaxDateTime FROM Pedido WHERE visibility = 1 GROUP BY clienteCodigo" +
                "     union" +
                "     SELECT clienteCodigo,MAX(fecha) AS MaxDateTime FROM Answer WHERE isAutomatic = 0 GROUP BY clienteCodigo" +
                "     ) as g " +
                "group by g.clienteCodigo";

        Cursor cursor =Cache.openDatabase().rawQuery(query, null);
        return cursor;
    }

    /**
     * Returns item ids and product codes for report-visible orders of types 1 and 2 dated in
     * [fecha1, fecha2] inclusive; the product is bound and matched with LIKE, so it may carry
     * wildcards. The type list here is fixed and does not follow the session flag.
     */
    public static Cursor queryPedidoItemsPorProducto(long fecha1, long fecha2, String producto) {
        String condicionPedido = "";
        String tipoOperacionList = getTipoOperacionList();
        condicionPedido = new StringBuilder()
            .append(" where codProducto like ")
            .append("?")
            .append(" and p.seeInReports = 1 AND ")
            .append("p.tipoOperacion in (1,2)")
            .append("  and p.fechaPedido between ")
            .append(fecha1)
            .append(" and ")
            .append(fecha2)
            .toString();
        String query = "select pi.id, pi.codProducto from pedidoitem pi join pedido p on p.id = pi.pedido " +
                condicionPedido;

        Cursor cursor =Cache.openDatabase().rawQuery(query, new String[]{producto});
        return cursor;
    }

    /**
     * Always one row; maxFecha is null when no call matches the client code.
     */
    public static Cursor queryUltimaLlamadaCliente( String cliente) {
        String query = "SELECT MAX(fechaLlamadaStart) as maxFecha " +
                "FROM ContactoLlamada  " +
                "WHERE codigoCliente LIKE ?";

        Cursor cursor =Cache.openDatabase().rawQuery(query, new String[]{cliente});
        return cursor;
    }

    /**
     * Item-level rows of orders joined with their items, newest first. Either bound at -1 removes
     * the where clause entirely, seeInReports included. The left join keeps items without a change
     * reason, leaving descripcion null. The aliases pedido_item_cod and Id are what
     * buildPedidosReportHtml reads by name.
     */
    public static Cursor queryPedidoDetalle(long fecha1,long fecha2){
        String condicion = "";

        if (fecha1 != -1 && fecha2 != -1) {
            condicion = " where p.seeInReports = 1 AND p.fechaPedido between " + fecha1 + " and " + fecha2;
        }
        String query = new StringBuilder()
                .append("select p.motivoNoCompra, p.clienteCodigo,p.tipoOperacion, p.fechaPedido,pi.codProducto,pi.cant,pi.desc,pi.listaprecio,pi.precio,pi.changeReasonDescription,mc.descripcion, pi.sincargo,pi.precioUnitario,p.originSystemCode, pi.codigo pedido_item_cod, pi.Id ")
                .append(" from pedido as p join pedidoitem as pi on pi.pedido=p.id left join MotivoDeCambio as mc on mc.codigo=pi.motCambio")
                .append(condicion)
                .append(" order by p.fechaPedido desc").toString();

        Cursor cursor =Cache.openDatabase().rawQuery(query, null);
        return cursor;
    }

    /**
     * Per article totals for report-visible orders in [fecha1, fecha2] of the session's types,
     * excluding product codes '000' and '0', sorted by bultos descending. Items whose code has no
     * article, or whose article code starts with '.00', fail the left join condition and fall into
     * one group with a null code, shown as an empty code and '-BLQ O INX-'.
     */
    public static  Cursor queryTotalesPorArticulo(long fecha1,long fecha2) {
        String condicionPedido = "";
        String tipoOperacionList = getTipoOperacionList();
        condicionPedido = new StringBuilder()
            .append("where p.seeInReports = 1 AND p.")
            .append("tipoOperacion in ("+tipoOperacionList+")")
            .append(" and pi.codProducto <> '000' and pi.codProducto <> '0' and ")
            .append("p.fechaPedido between ")
            .append(fecha1)
            .append(" and ")
            .append(fecha2)
            .toString();
        String query = "select ifnull(a.codigo, ''), ifnull(a.descripcion, '-BLQ O INX-'), " +
                "ifnull(sum(cantBultos),0) as b, " +
                " ifnull(sum(cantUnidades),0) as u, CASE WHEN a.pack='1' THEN ifnull(sum(cantBultos),0) + ifnull(sum(cantUnidades),0) ELSE 0 END as bultosMasUnidadesSiPack1," +
                " ifnull(a.capacidad, 0) as cap, ifnull(a.pack, 0) as pack, sum(precio) as totalPrecio, ifnull(a.peso, 0), " +
                "ifnull(a.unidadesPorBulto, 0), a.rubro, a.linea" +
                " from pedidoItem as pi left join articulo as a on pi.codProducto=a.codigo" +
                " and a.codigo not like '.00%' join pedido as p on pi.pedido = p.id "+condicionPedido+
                " group by a.codigo order by b desc";

        Cursor cursor =Cache.openDatabase().rawQuery(query, null);
        return cursor;
    }

    /**
     * Covers orders dated between the calendars for today and tomorrow, inclusive, and leaves out
     * orders with byPed360WS set. The inner join keeps only items whose product exists in
     * articulo.
     */
    public static Cursor queryArticulosHoy(){
        long fecha1 = DateUtils2.getCalendarForDayOffset(0).getTimeInMillis();
        long fecha2 = DateUtils2.getCalendarForDayOffset(1).getTimeInMillis();
        String condicionPedido = "";
        String tipoOperacionList = getTipoOperacionList();
        condicionPedido = new StringBuilder()
                .append("where p.seeInReports = 1 AND byPed360WS = 0 AND p.tipoOperacion in (" +
                        tipoOperacionList
                        +")")
                .append(" and a.codigo <> '000' and a.codigo <> '0' and ")
                .append("a.codigo not like '.00%' and p.fechaPedido between ")
                .append(fecha1)
                .append(" and ")
                .append(fecha2)
                .toString();
        String query = "select a.codigo,a.descripcion, ifnull(sum(cantBultos),0) as b, "+
                " ifnull(sum(cantUnidades),0) as u, CASE " +
                "WHEN a.pack='1' THEN ifnull(sum(cantBultos),0) + ifnull(sum(cantUnidades),0) " +
                "ELSE 0 END as pack1, a.capacidad as cap, a.pack as pack, sum(precio) as totalPrecio, " +
                "a.peso " +
                "from pedidoItem as pi join articulo as a " +
                "on pi.codProducto=a.codigo join pedido as p on pi.pedido = p.id "+condicionPedido+
                " group by a.codigo order by b desc";

        return Cache.openDatabase().rawQuery(query, null);
    }

    /**
     * Totals for a single visible order by id, limited to the session's types; cap sums each item
     * row's article capacity, without multiplying by quantity.
     */
    public static Cursor queryArticulosPorPedido(long pedidoId) {
        String tipoOperacionList = getTipoOperacionList();
        String query = "select a.codigo,a.descripcion, ifnull(sum(cantBultos),0) as b, "+
                " ifnull(sum(cantUnidades),0) as u, CASE WHEN a.pack='1' THEN ifnull(sum(cantBultos),0) + ifnull(sum(cantUnidades),0) ELSE 0 END as pack1, " +
                "ifnull(sum(a.capacidad),0) as cap " +
                "from pedidoItem as pi join articulo as a " +
                "on pi.codProducto=a.codigo join pedido as p on pi.pedido = p.id " +
                "where p.visibility = 1 AND p.id = "+pedidoId+" and p.tipoOperacion in ("+tipoOperacionList+") and a.codigo <> '000' and a.codigo <> '0' and a.codigo not like '.00%' " +
                " group by a.codigo order by b desc";

        Cursor cursor =Cache.openDatabase().rawQuery(query, null);
        return cursor;
    }

    /**
     * Per linea totals for report-visible orders in [fecha1, fecha2]; the inner joins after the
     * left join keep only lines with ordered items. For pack other than 1, capacity and weight
     * count whole bultos plus unidades divided by pack: capacidad 2, 3 bultos, 6 unidades and pack
     * 12 give 2*3 + (2*6)/12 = 7. With pack 1 only bultos count.
     */
    public static  Cursor queryTotalesPorLinea(long fecha1,long fecha2) {
        String condicionPedido = "";
        String tipoOperacionList = getTipoOperacionList();
        condicionPedido = new StringBuilder()
            .append("where p.seeInReports = 1 AND p.")
            .append("tipoOperacion in ("+tipoOperacionList+")")
            .append(" and pi.codProducto <> '000' and pi.codProducto <> '0'  and p.fechaPedido between ")
            .append(fecha1)
            .append(" and ")
            .append(fecha2)
            .toString();
        String query = "select ifnull(l.name, '-BLQ O INX-'), "+
                "ifnull(sum(cantBultos),0) as b, " +
                " ifnull(sum(cantUnidades),0) as u, CASE WHEN a.pack='1' THEN ifnull(sum(cantBultos),0) + ifnull(sum(cantUnidades),0) ELSE 0 END as pack1, " +
                "case when a.pack<>1 then ifnull(sum(ifnull(a.capacidad,0) * cantBultos + (((ifnull(a.capacidad,0) * ifnull(cantUnidades,0))/ifnull(a.pack,0)))),0) else ifnull(sum(ifnull(a.capacidad,0)*cantBultos),0) end as cap, " +
                "case when a.pack<>1 then ifnull(sum(ifnull(a.peso,0) * cantBultos + (((ifnull(a.peso,0)*ifnull(cantUnidades,0))/ifnull(a.pack,0)))),0) else ifnull(sum(ifnull(a.peso,0)*cantBultos),0) end as kilos, " +
                " ifnull(a.pack,0) as pack, sum(ifnull(precio,0)) as totalPrecio, ifnull(a.peso,0), " +
                "ifnull(a.unidadesPorBulto, 0), a.linea" +
                " from linea as l left join articulo as a on l.Id= a.linea" +
                " and a.codigo not like '.00%' join pedidoItem as pi on pi.codProducto=a.codigo join pedido as p on pi.pedido = p.id  "+condicionPedido+
                " group by l.codigo order by b desc";

        Cursor cursor =Cache.openDatabase().rawQuery(query, null);
        return cursor;
    }

    /**
     * Per rubro totals built like queryTotalesPorLinea, but starting from items: the left joins
     * keep items with no article or no rubro, and they group under a null rubro code labelled
     * '-BLQ O INX-'.
     */
    public static  Cursor queryTotalesPorRubro(long fecha1,long fecha2) {
        String condicionPedido = "";
        String tipoOperacionList = getTipoOperacionList();
        condicionPedido = new StringBuilder()
            .append("where p.seeInReports = 1 AND p.")
            .append("tipoOperacion in ("+tipoOperacionList+")")
            .append(" and pi.codProducto <> '000' and pi.codProducto <> '0' and ")
            .append("p.fechaPedido between ")
            .append(fecha1)
            .append(" and ")
            .append(fecha2)
            .toString();
        String query = "select ifnull(r.name, '-BLQ O INX-'), " +
                "ifnull(sum(cantBultos),0) as b, " +
                " ifnull(sum(cantUnidades),0) as u, CASE WHEN a.pack='1' THEN ifnull(sum(cantBultos),0) + ifnull(sum(cantUnidades),0) ELSE 0 END as pack1, " +
                "case when a.pack<>1 then ifnull(sum(a.capacidad*cantBultos + (((ifnull(a.capacidad,0)*ifnull(cantUnidades,0))/ifnull(a.pack,0)))),0) else ifnull(sum(ifnull(a.capacidad,0)*cantBultos),0) end as cap, " +
                "case when a.pack<>1 then ifnull(sum(a.peso*cantBultos + (((ifnull(a.peso,0)*ifnull(cantUnidades,0))/a.pack))),0) else ifnull(sum(a.peso*cantBultos),0) end as kilos, " +
                " a.pack as pack, sum(ifnull(precio,0)) as totalPrecio, ifnull(a.peso, 0), " +
                "ifnull(a.unidadesPorBulto, 0), a.rubro from pedidoItem as pi left join articulo as a on pi.codProducto=a.codigo " +
                "and a.codigo not like '.00%' left join rubro as r on r.id= a.rubro join pedido as p on pi.pedido = p.id " +
                condicionPedido+" group by r.codigo order by b desc";

        Cursor cursor =Cache.openDatabase().rawQuery(query, null);
        return cursor;
    }

    /**
     * Counts distinct products per rubro that one client ordered from fecha1 onward, with no upper
     * date bound, limited to the session's types and to codes other than '000', '0' and '.00'
     * prefixes.
     */
    public static Cursor queryRubrosPorCliente(long fecha1,String cliente){
        String tipoOperacionList = getTipoOperacionList();
        String query = "select r.name, ifnull(count(distinct(pi.codproducto)),0) as cantArt " +
                " from pedidoItem as pi join articulo as a on pi.codProducto=a.codigo join rubro as r on r.id= a.rubro join pedido as p on pi.pedido = p.id " +
                "where p.seeInReports = 1 AND p.tipoOperacion in ("+tipoOperacionList+") and p.clientecodigo = ? and a.codigo <> '000' and a.codigo <> '0' " +
                "and a.codigo not like '.00%' and p.fechaPedido >= "+fecha1+"" +
                " group by r.codigo";

        return Cache.openDatabase().rawQuery(query, new String[]{cliente});
    }

    /**
     * Returns one row of the same six sums as queryPedidoTotals, but over the session's type list,
     * so "1,2" or "1,2,4", and the same inclusive date range.
     */
    public static Cursor queryTotalesPedidos(long fecha1,long fecha2) {
        String condicion = "";
        String tipoOperacionList = getTipoOperacionList();
        condicion = new StringBuilder()
            .append(" where seeInReports = 1 AND ")
            .append("tipoOperacion in ("+tipoOperacionList+")")
            .append(" and fechaPedido between ")
            .append(fecha1)
            .append(" and ")
            .append(fecha2)
            .toString();
        String query = "select sum(total),sum(totalNeto),sum(totalIva),sum(totalDesc),sum(totalPercep),sum(totalImpInt) from pedido "
                + condicion;

        Cursor cursor =Cache.openDatabase().rawQuery(query, null);
        return cursor;
    }
}
