/*
 * Manages sales orders (Pedido) and their items, working through the session held by MyApp's
 * sessionManager and the injected repositories. New lines enter through agregarItem, which checks
 * the article against client, restriction and segment rules before insertarItem writes it;
 * cargarItem replaces an existing line after the same checks, and validarItem is a separate
 * quantity and cap check that reports problems with Toasts. closePedido applies basket discounts
 * through aplicarBonificaciones and aplicarDescuentoCanasta, then guardarPedido persists the order
 * and keeps the session's order list in step. The remaining methods duplicate, load, delete and
 * mark orders, change send flags with raw SQL on the ActiveAndroid tables and reconcile check-ins.
 */
package app.data;

import android.content.Context;
import android.widget.Toast;

import com.activeandroid.Cache;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.activeandroid.util.SQLiteUtils;
import com.fenmelor.axum2.R;
import com.fenmelor.pic.model.Articulo;
import com.fenmelor.pic.model.Bonificacion;
import com.fenmelor.pic.model.Cliente;
import com.fenmelor.pic.model.MyApp;
import com.fenmelor.pic.model.Pedido;
import com.fenmelor.pic.model.PedidoItem;
import com.fenmelor.pic.model.checkin.CheckinEntity;
import com.fenmelor.pic.model.results.PedidoCRUDResult;
import com.fenmelor.pic.rowsimples.RowComboComponente;
import com.fenmelor.pic.util.AppLogger;
import com.fenmelor.pic.util.DateUtils2;
import com.fenmelor.pic.util.StringUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.inject.Singleton;

import app.repository2.ArticuloRepository;
import app.repository2.PedidoItemRepository;
import app.repository2.PedidoRepository;

@Singleton
public class PedidoController {

    /**
     * Repository that loads, saves, copies and updates orders and their items; nearly every write
     * path in this class ends here.
     */
    public PedidoRepository pedidoRepo;
    public PedidoItemRepository itemRepo;
    /**
     * Article rules: isArticuloAllowed decides whether a client may order an article, and both
     * agregarItem and cargarItem call it.
     */
    public ArticuloRepository articuloRules;

    public PedidoController(
            PedidoRepository pedidoRepo,
            PedidoItemRepository itemRepo,
            ArticuloRepository articuloRules) {
        this.pedidoRepo = pedidoRepo;
        this.itemRepo = itemRepo;
        this.articuloRules = articuloRules;
    }

    /**
     * Adds a new line to the order. Ordinary codes must resolve to a session article that the
     * client may order, that is not restricted, that is allowed for the client's segment and that
     * is not blocked. The codes .0060, .0070 and .0061 have no article and pass only with
     * non-empty observaciones or a delivery date, plus an enabled setup flag for two of them.
     * Failures come back as a PedidoCRUDResult carrying the error rather than as an exception.
     */
    public PedidoCRUDResult agregarItem(Pedido pedido, Context context, String cod, String cantidad, String descuento,
            String bonificacion, String peso, String listaprecio, String sinCargo, String motCambio, String remito,
                              String observaciones, Date fechaentrega, String tipoOperacion, List<RowComboComponente> rowComboComponentes,
                              Cliente cliente, double precio, PedidoItem pedidoItem) throws Exception {
        Articulo articulo = null;

        // The three special codes skip the article lookup, so articulo stays null for them.
        if (!cod.equals(".0060") && !cod.equals(".0070") && !cod.equals(".0061")) {
            articulo = MyApp.getInstance().sessionManager.getArticulo(cod);
        }
        // An ordinary code whose article is not in the session stops here with ARTICLE_NOTFOUND.
        if (articulo == null && !cod.equals(".0060") && !cod.equals(".0070") && !cod.equals(".0061")) {
            return new PedidoCRUDResult(Boolean.FALSE, PedidoCRUDResult.PedidoCRUDError.ARTICLE_NOTFOUND);
        }

        // permite is false whenever articulo is null, and because && stops at permite, the later
        // !articulo.bloqueado is never evaluated for the special codes.
        boolean permite = articulo != null && articuloRules.isArticuloAllowed(articulo, cliente)
                && !(MyApp.getInstance().sessionManager.isRestriccionArticulosActiva() && MyApp.getInstance().sessionManager.isArticuloRestringido(articulo));
        // A null article counts as allowed by segment, so a special code that fails its own
        // condition reports ARTICLE_BLOCKED, not the segment error.
        boolean permitidoxSegmento = articulo == null || MyApp.getInstance().sessionManager.isArticuloPermitidoPorSegmento(cod, cliente);

        // .0061 needs only non-empty observaciones and no setup flag; observaciones is read with
        // length() only when cod is one of the special codes, and it must be non-null then.
        if ((permitidoxSegmento && permite && !articulo.bloqueado)
            || ((cod.equals(".0060") && observaciones.length() != 0) && MyApp.getInstance().sessionManager.getB_setup_observaciones())
            || ((cod.equals(".0070") && fechaentrega != null) && MyApp.getInstance().sessionManager.isFechaEntregaHabilitada())
            || (cod.equals(".0061") && observaciones.length() != 0)
        ) {
            // insertarItem computes the price and writes the item; any exception it raises
            // propagates to the caller of agregarItem.
            insertarItem(cod, cantidad, descuento, bonificacion, peso, listaprecio, sinCargo, motCambio, remito,
                    observaciones, fechaentrega, tipoOperacion, cliente, pedido, articulo, rowComboComponentes, precio,
                    pedidoItem);
            return new PedidoCRUDResult(Boolean.TRUE, null);
        }
        // The segment error takes priority, so an article that fails both the segment check and
        // another rule reports ARTICLE_BLOCKED_BY_SEGMENT.
        return new PedidoCRUDResult(Boolean.FALSE,
                !permitidoxSegmento ? PedidoCRUDResult.PedidoCRUDError.ARTICLE_BLOCKED_BY_SEGMENT
                : PedidoCRUDResult.PedidoCRUDError.ARTICLE_BLOCKED);
    }

    /**
     * Applies basket discounts for each basket key configured for the client, matching it against
     * the order's items grouped by the same key. Returns true when at least one group received a
     * discount. Returns false when the total-discount flag is off, or when something throws, in
     * which case the error goes to AppLogger and Crashlytics instead of being raised.
     */
    public boolean aplicarBonificaciones(Pedido pedido, Cliente cliente) {
        boolean isAplicoDescuento = false;

        // Boolean.TRUE.equals treats a null flag as off.
        if (!Boolean.TRUE.equals(MyApp.getInstance().sessionManager.getFlagDescuentoTotal())) {
            return isAplicoDescuento;
        }

        try {
            HashMap<String, List<Bonificacion>> bonificaciones = MyApp.getInstance().sessionManager.bonificacionesPorCanasta(cliente);
            HashMap<String, List<PedidoItem>> itemsAgrupados = MyApp.getInstance().sessionManager.itemsPorCanasta(pedido);

            isAplicoDescuento = false;
            boolean isAplicoDescuentoItem = false;

            // Keys that have bonuses but no items in the order are skipped, and keys present only
            // among the grouped items are never visited.
            for (String pedidoItemGroupKey : bonificaciones.keySet()){
                List<PedidoItem> itemsXGrupo = itemsAgrupados.get(pedidoItemGroupKey);
                if (itemsXGrupo != null){
                    isAplicoDescuentoItem = aplicarDescuentoCanasta(bonificaciones.get(pedidoItemGroupKey), itemsXGrupo, pedido);
                }
                isAplicoDescuento = isAplicoDescuento || isAplicoDescuentoItem;
            }
        } catch (Exception e){
            AppLogger.INSTANCE.logErrorWithException("PedidoController", "aplicarBonificaciones", e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return isAplicoDescuento;
    }

    // Descuento mínimo configurado para la empresa
    public final double getDescuentoMinimo(Articulo articulo, String empresa) {
        // validarItem uses this value as a floor under the discount cap.
        return Bonificacion.getDescuentoMinimoEmpresa(articulo, empresa);
    }

    /**
     * Picks one basket tier for a group of items and writes its discount into each of them. Tiers
     * are tried from the last list entry to the first, and the first whose apartirDe is strictly
     * below the group's total quantity wins; quantities containing "-" are left out of the total.
     * Example: tiers [apartirDe 5, descuento 10] then [apartirDe 10, descuento 15] with quantities
     * "4", "8" and "-2" give a total of 12, so the second tier applies and every item, the
     * negative one included, gets its desc from 15.
     */
    public boolean aplicarDescuentoCanasta(List<Bonificacion> canastas, List<PedidoItem> items, Pedido pedido){
        boolean isDescuentoAplicado = false;
        double cantidadProductos = 0;

        // With no tiers nothing is cleared or saved.
        if (canastas == null){
            return isDescuentoAplicado;
        }
        // Old basket discounts are cleared first, so a group that no longer reaches any tier ends
        // up with no basket discount.
        limpiarDescuentosCanasta(items);

        for (int i=canastas.size()-1; i>=0; i--){
            cantidadProductos = 0;
            // Calcula la cantidad total de artítculos en el carrito de compras ($Cant_Items)
            for (PedidoItem item : items) {
                if (!item.cant.contains("-")){
                    // parseDouble throws on a non-numeric quantity; when this runs from
                    // aplicarBonificaciones that exception is caught and logged there.
                    cantidadProductos += Double.parseDouble(item.cant);
                }
            }
            if (cantidadProductos > canastas.get(i).apartirDe){
                for (PedidoItem item : items) {
                    item.desc = String.valueOf(canastas.get(i).descuento);
                    item.tieneDescuentoxCanasta = true;
                }
                isDescuentoAplicado = true;
                break;
            }
        }

        // The order is saved even when no tier matched, so cleared discounts are persisted as
        // well.
        pedidoRepo.savePedidoAndItems(pedido);
        return isDescuentoAplicado;
    }

    /**
     * Resets only items whose discount came from a basket, leaving other discounts untouched.
     */
    public void limpiarDescuentosCanasta(List<PedidoItem> itemsAgrupados) {
        for (PedidoItem item : itemsAgrupados){
            if (item.tieneDescuentoxCanasta){
                item.desc = "";
                item.tieneDescuentoxCanasta = false;
            }
        }
    }

    /**
     * Builds an order tied to a check-in number and time; the item list is set to null before the
     * repository is asked for the order's items.
     */
    public Pedido crearPedido(int tipoOperacion, Cliente cliente, String fechaHoraCheckin, String nroCheckin) {
        Pedido res = new Pedido(nroCheckin, cliente, tipoOperacion, fechaHoraCheckin);
        res.setItems(null);
        this.pedidoRepo.getPedidoItemsList(res);
        return res;
    }

    /**
     * Removes check-ins that the database still reports as pending checkout but that the session
     * does not list as open. The open ids come from the session list; each pending entity outside
     * that set is collected, and the collected ones are deleted and the license manager is asked
     * to synchronise only if there are any.
     */
    public void sincronizarCheckouts() {
        Set<Long> idsSinCheckout = new HashSet<>();
        List<Long> idsPendientes = new ArrayList<>();
        List<CheckinEntity> checkins = MyApp.getInstance().sessionManager.getCheckins();
        List<CheckinEntity> pendientesCheckout = CheckinEntity.getAll().findAllPendingCheckout().execute();

        for (CheckinEntity checkin : checkins) {
            // A session check-in counts as open only while it has no checkout time.
            if (checkin.fechaHoraCheckout == null) {
                idsSinCheckout.add(checkin.getId());
            }
        }
        // Pendientes de checkout que no figuran como checkins abiertos
        for (CheckinEntity checkin : pendientesCheckout) {
            if (!contieneId(checkin.getId(), idsSinCheckout)) {
                idsPendientes.add(checkin.getId());
            }
        }
        // With no stale check-ins, neither the delete nor the sync runs.
        if (!idsPendientes.isEmpty()) {
            MyApp.getInstance().checkinController.deleteCheckinsByIds(idsPendientes);
            MyApp.getInstance().licenseManager.sincronizar();
        }
    }

    /**
     * Copies an order for the session's current seller and current client, which need not be the
     * original order's client, with the same operation type, boleta cut 1 and fechaDuplicado set
     * to now; copyPedido then fills it from the original. Returns 1 when the copy was added to the
     * session order list and 0 when the list already contained an equal order.
     */
    public int duplicarPedido(Pedido pedido) {
        Pedido duplicado = new Pedido(MyApp.getInstance().sessionManager.getCodigoVendedor(), MyApp.getInstance().sessionManager.getClienteActual(), pedido.tipoOperacion);
        duplicado.setCorteDeBoleta(1);
        duplicado.fechaDuplicado = new Date(System.currentTimeMillis());
        pedidoRepo.copyPedido(pedido, duplicado);
        List<Pedido> currentPedidos = MyApp.getInstance().sessionManager.getPedidos();
        if (!currentPedidos.contains(duplicado)) {
            currentPedidos.add(duplicado);
            return 1;
        }
        return 0;
    }

    /**
     * Performs the same copy as duplicarPedido for each order in turn, waiting 1.5 seconds before
     * each one, so n orders take at least 1.5·n seconds. Returns the number of copies created,
     * which includes copies that were not added because an equal order was already in the session
     * list.
     */
    public int duplicarPedidos(List<Pedido> pedidos) {
        List<Pedido> duplicados = new ArrayList<>();
        // i always equals the index of the copy just appended, since exactly one copy is added per
        // iteration.
        int i = 0;
        for (Pedido pedido : pedidos) {
            // Pausa entre cada duplicado
            try {
                Thread.sleep(1500L);
            } catch (InterruptedException e) {
                e.printStackTrace();
                AppLogger.INSTANCE.logError("PedidoController", e.getMessage());
            }
            duplicados.add(new Pedido(MyApp.getInstance().sessionManager.getCodigoVendedor(), MyApp.getInstance().sessionManager.getClienteActual(), pedido.tipoOperacion));
            duplicados.get(i).setCorteDeBoleta(1);
            duplicados.get(i).fechaDuplicado = new Date(System.currentTimeMillis());
            pedidoRepo.copyPedido(pedido, duplicados.get(i));
            List<Pedido> currentPedidos = MyApp.getInstance().sessionManager.getPedidos();
            if (!currentPedidos.contains(duplicados.get(i))) {
                currentPedidos.add(duplicados.get(i));
            }
            i++;
        }
        return duplicados.size();
    }

    /**
     * Linear scan using Objects.equals, so a null id matches a null entry.
     */
    public final boolean contieneId(Long id, Set<Long> ids) {
        for (Long actual : ids) {
            if (Objects.equals(id, actual)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the item at posicionHistorial in an existing order. The article checks mirror
     * agregarItem, with these differences: failures are thrown as Exceptions carrying a localized
     * message, the client is the session's current one, and only .0060 and .0070 are accepted as
     * special codes, so .0061 always ends in an exception here.
     */
    public boolean cargarItem(Pedido pedido, Context context, String cod, String cantidad, String descuento,
            String bonificacion, String peso, String listaprecio, String sinCargo, String motCambio, String remito,
                              String observaciones, Date fechaentrega, long posicionHistorial, int cantidadDetallesVisibles, String tipoOperacion, List<RowComboComponente> rowComboComponentes,
                              double precio) throws Exception {
        double calculaPrecio = 0;
        Articulo articulo = null;
        Cliente cliente = MyApp.getInstance().sessionManager.getClienteActual();
        // Both flags start true, so a missing article or a rejected special code reports the
        // blocked-or-missing message rather than the segment one.
        boolean permitidoxSegmento = true;
        boolean permite = true;

        if (!cod.equals(".0060") && !cod.equals(".0070") && !cod.equals(".0061")) {
            articulo = MyApp.getInstance().sessionManager.getArticulo(cod);
        }
        if (articulo != null) {

            permite = articuloRules.isArticuloAllowed(articulo, cliente)
                    && !(MyApp.getInstance().sessionManager.isRestriccionArticulosActiva() && MyApp.getInstance().sessionManager.isArticuloRestringido(articulo));
            permitidoxSegmento = MyApp.getInstance().sessionManager.isArticuloPermitidoPorSegmento(cod, cliente);
        }
        if ((articulo != null && permitidoxSegmento && permite && !articulo.bloqueado)
            || ((cod.equals(".0060") && observaciones.length() != 0) && MyApp.getInstance().sessionManager.getB_setup_observaciones())
            || ((cod.equals(".0070") && fechaentrega != null) && MyApp.getInstance().sessionManager.isFechaEntregaHabilitada())
        ) {

            this.pedidoRepo.getPedidoItem(pedido, posicionHistorial);

            // Calculo el precio con bonificacion y sincargo
            String lstPrecio = articulo != null ? articulo.pack : null;
            double descuentoyBonificacion = 0;
            // descuento and bonificacion are summed before pricing; empty strings count as zero
            // and null would throw. Example: descuento "5" and bonificacion "2.5" give 7.5.
            if (descuento.length() > 0) {
                descuentoyBonificacion += Double.parseDouble(descuento);
            }
            if (bonificacion.length() > 0) {
                descuentoyBonificacion += Double.parseDouble(bonificacion);
            }
            // Special codes have no article, so their price is 0 and no pack is needed.
            calculaPrecio = articulo == null ? 0 : PedidoItem.calculaPrecio(cantidad, descuentoyBonificacion, sinCargo, precio, lstPrecio);

            // Null optional fields are stored as empty strings; cantidad, descuento and
            // bonificacion are passed as given.
            pedidoRepo.updatePedidoItem(pedido, posicionHistorial, cod, cantidad, descuento, bonificacion,
                    peso == null ? "" : peso,
                    listaprecio == null ? "" : listaprecio, sinCargo == null ? "" : sinCargo,
                    motCambio == null ? "" : motCambio,
                    remito == null ? "" : remito,
                    observaciones == null ? "" : observaciones, fechaentrega, calculaPrecio, precio, tipoOperacion,
                    rowComboComponentes);

            return true;
        }
        if(!permitidoxSegmento)
            throw new Exception(context.getResources().getString(R.string.combo_Bloqueado_Para_Ramo_Segmento));
        else
            throw new Exception(context.getResources().getString(R.string.articulobloqueadoinexistente));
    }

    /**
     * Computes the line price and appends the item through the repository. The price comes from
     * PedidoItem.calculaPrecio using the quantity, the summed discount and bonus, the
     * free-of-charge value, the unit price and the article's pack, and it is 0 when there is no
     * article.
     */
    public void insertarItem(String cod, String cantidad, String descuento, String bonificacion, String peso,
            String listaprecio, String sinCargo, String motCambio, String remito, String observaciones,
            Date fechaentrega, String tipoOperacion, Cliente cliente, Pedido pedido, Articulo articulo,
            List<RowComboComponente> rowComboComponentes, double precio, PedidoItem pedidoItem) {
        // Calculo el precio con bonificacion y sincargo
        String lstPrecio = articulo != null ? articulo.pack : null;
        double descuentoyBonificacion = 0;
        if (descuento.length() > 0) {
            descuentoyBonificacion += Double.parseDouble(descuento);
        }
        if (bonificacion.length() > 0) {
            descuentoyBonificacion += Double.parseDouble(bonificacion);
        }
        double calculaPrecio = articulo == null ? 0 : PedidoItem.calculaPrecio(cantidad, descuentoyBonificacion, sinCargo, precio, lstPrecio);

        // Los pedidos de Ped360WS conservan los valores del item recibido
        if (pedido.byPed360WS && pedidoItem != null) {
            // In this branch the received item's own quantity, discounts, prices and dates are
            // written and the calculaPrecio result is ignored; of the arguments, only pedido, cod,
            // tipoOperacion and rowComboComponentes are used.
            pedidoRepo.addPedidoItemWithDate(pedido, cod, pedidoItem.cant, pedidoItem.desc, pedidoItem.bonificacion,
                    pedidoItem.peso == null ? "" : pedidoItem.peso,
                    pedidoItem.listaprecio == null ? "" : pedidoItem.listaprecio,
                    pedidoItem.sincargo == null ? "" : pedidoItem.sincargo,
                    pedidoItem.motCambio == null ? "" : pedidoItem.motCambio,
                    pedidoItem.remito == null ? "" : pedidoItem.remito,
                    pedidoItem.observaciones == null ? "" : pedidoItem.observaciones, pedidoItem.fechaEntrega,
                    pedidoItem.precio, pedidoItem.precioUnitario, tipoOperacion, rowComboComponentes,
                    pedidoItem.fechaPedido);
        } else {
            // Normal path: the caller's values, with nulls turned into empty strings, plus the
            // computed price.
            pedidoRepo.addPedidoItem(pedido, cod, cantidad, descuento, bonificacion,
                    peso == null ? "" : peso,
                    listaprecio == null ? "" : listaprecio, sinCargo == null ? "" : sinCargo,
                    motCambio == null ? "" : motCambio,
                    remito == null ? "" : remito,
                    observaciones == null ? "" : observaciones, fechaentrega, calculaPrecio, precio, tipoOperacion,
                    rowComboComponentes);
        }
    }

    /**
     * Persists an order and its items, then keeps the session list in step: an order not yet in
     * the list is appended, otherwise the equal entry is replaced by this instance.
     */
    public void guardarPedido(Pedido pedido) {
        List<Pedido> currentPedidos = MyApp.getInstance().sessionManager.getPedidos();

        // Boolean.TRUE.equals treats a null setting as disabled.
        if (Boolean.TRUE.equals(MyApp.getInstance().sessionManager.checkinHabilitado()))
        {
            CheckinEntity checkinactivo = MyApp.getInstance().sessionManager.getActiveCheckin(pedido.clienteCodigo);
            // Orders received from Ped360WS keep their poseeCiCo value unchanged, as do orders
            // whose client has no active check-in or whose check-in has no checkout yet.
            if (!pedido.byPed360WS    && checkinactivo != null && checkinactivo.fechaHoraCheckout != null)
                //Si está habilitado el check IN/OUT y el checkinActivo ya registró un checkout
                pedido.poseeCiCo = true;
        }
                // Saving comes before the list update, so if it throws, the session list is left
                // as it was.
                this.pedidoRepo.savePedidoAndItems(pedido);


        // Add
        if (!currentPedidos.contains(pedido)) {
            currentPedidos.add(pedido);
        }
        // Replace
        else {
            this.reemplazarPedido(currentPedidos, pedido);
        }

    }

    /**
     * Closes the order being loaded: the client's basket discounts are applied, then the order is
     * saved into the session's list.
     */
    public void closePedido(Pedido pedido, Cliente cliente) {
        if (pedido == null) return;
        // Without a client no discounts are applied, but the order is still saved.
        if (cliente != null) aplicarBonificaciones(pedido, cliente);
        guardarPedido(pedido);
    }

    /**
     * Puts the given instance at the position of the first element equal to it and stops; if no
     * element is equal, the list is left unchanged.
     */
    public final void reemplazarPedido(List<Pedido> currentPedidos, Pedido pedidoAReemplazar) {
        int cPedidos = currentPedidos.size();
        for (int i = 0; i < cPedidos; i++) {
            if (currentPedidos.get(i).equals(pedidoAReemplazar)) {
                currentPedidos.set(i, pedidoAReemplazar);
                return;
            }
        }
    }

    public void borrarPedidos(List<Pedido> pedidos) {
        for (Pedido p : pedidos) {
            this.borrarPedido(p);
        }
    }

    /**
     * Only orders with a database id are deleted and removed from the session list; an unsaved
     * order, or a session without an order list, leaves everything untouched.
     */
    public void borrarPedido(Pedido pedido) {
        List<Pedido> currentPedidos = MyApp.getInstance().sessionManager.getPedidos();
        if (currentPedidos != null && pedido.getId() != null) {
            pedido.borrar();
            currentPedidos.remove(pedido);
        }
    }

    /** Toma la fecha del sistema, se fija el intervalo que recibe y borra todo lo que sea menor */
    public void borrarPedidosAntiguos(int intervaloDias) {
        // Fecha límite a partir de la fecha actual menos el intervalo de días
        Calendar cal = DateUtils2.getCalendarDias(-intervaloDias);

        // Se borran los registros con flagEnviado='1' anteriores a la fecha límite
        new Delete().from(Pedido.class).where("fechaPedido < ? and flagEnviado='1'", cal.getTimeInMillis()).execute();
    }

    /**
     * Loads the order with id pedidoIdHistorial, or builds a new one for the session's seller and
     * the given client when the id is -1.
     */
    public Pedido obtenerPedido(long pedidoIdHistorial, int tipoOperacion, Cliente cliente) {
        List<Pedido> currentPedidos = MyApp.getInstance().sessionManager.pedidosDeCliente(cliente);
        // True when the client already has at least one order in the session.
        boolean isCantidadBoletaPedidosCargada = currentPedidos != null && currentPedidos.size() > 0;
        Pedido res = null;

        // Levanta el Pedido existente
        if (pedidoIdHistorial != -1L) {
            res = this.pedidoRepo.findPedidoById(pedidoIdHistorial);
        }
        // Sino es un pedido existente, cargo un nuevo Pedido
        else {
            res = new Pedido(MyApp.getInstance().sessionManager.getCodigoVendedor(), cliente, tipoOperacion);
        }
        // A sale that is not yet ready to send gets boleta cut 1 when the client already has
        // session orders and 0 otherwise; for example, a client with two session orders gives 1
        // and a client with none gives 0.
        if (!res.isReadyToSend && tipoOperacion == Pedido.TIPO_OPERACION_VENTA) {
            res.setCorteDeBoleta(isCantidadBoletaPedidosCargada ? 1 : 0);
        }

        // The item list is set to null and the repository is then asked for the order's items
        // again.
        res.setItems(null);
        this.pedidoRepo.getPedidoItemsList(res);
        return res;
    }

    /**
     * Removes the given item from the order through the repository, notifies the license manager
     * that data changed, and returns how many items the repository lists for the order afterwards.
     */
    public int agregarItemAlPedido(Pedido pedido, PedidoItem item) {
        pedidoRepo.removePedidoItem(pedido, item);
        int cantidadItems = pedidoRepo.getPedidoItemsList(pedido).size();
        MyApp.getInstance().licenseManager.notifyDataChanged();
        return cantidadItems;
    }

    /**
     * Checks a line before it is stored and returns false at the first rule it breaks, after
     * showing a Toast; with a null article nothing is checked and it returns true. The rules run
     * in this order: minimum, maximum and multiple units, discount cap, free-of-charge cap, bonus
     * cap, two-digit units and repeated article. unidMinVta, unidMultVta and pack must be
     * non-null, while unidMaxVta may be null.
     */
    public boolean validarItem(Context context, Articulo articulo, String cantidad, String descuento, String sinCargo, String bonificacion, String topeDescuento, String lstPrecio, Pedido pedido, String n_EmpresaVentaInterna, boolean isCantidadDetallesVisiblesEntroDesdePiso) {

        // ************ VALIDACION DE ITMES *************
        if (articulo != null) {

            String unidMinVta = articulo.unidMinVta;
            String unidMultVta = articulo.unidMultVta;
            String unidMaxVta = articulo.unidMaxVta;
            String pack = articulo.pack;

            // Unit limits apply only when they are whole numbers written without a dot.
            boolean poseeUnidadMinVenta = unidMinVta.length() != 0 && unidMinVta.indexOf(".") == -1 && StringUtils.esEntero(unidMinVta);
            boolean poseeUnidadMultVenta = unidMultVta.length() != 0 && unidMultVta.indexOf(".") == -1 && StringUtils.esEntero(unidMultVta);
            boolean poseeUnidadMaxVenta = unidMaxVta != null && unidMaxVta.length() != 0 && unidMaxVta.indexOf(".") == -1 && StringUtils.esEntero(unidMaxVta);
            boolean errorValidacion = true;
            // A quantity such as "3.06" has a decimal part; "3." does not.
            boolean poseeDecimal = cantidad.indexOf(".") != -1 && !cantidad.endsWith(".");
            boolean poseeEntero = cantidad.length() > 0 && !cantidad.startsWith(".");
            boolean isPack1 = pack.equals("1");
            boolean isCantidadNegativa = cantidad.startsWith("-");
            String cantidadEntera = "0", cantidadDecimal = "0";

            // VALIDACION DE CANTIDAD VS UNIDADES
            String[] unidades = StringUtils.split(cantidad, '.');

            if (unidades.length > 1) {
                cantidadDecimal = unidades[1];
            }

            // For packs other than 1, the part after the dot is the unit count the limits check;
            // for pack 1, it is the part before the dot. Example: pack "12" with quantity "3.06"
            // checks 6 units, and pack "1" with quantity "5" checks 5. A pack other than 1 without
            // a decimal part leaves errorValidacion true and skips the unit and two-digit checks.
            if (!isPack1 && poseeDecimal) {
                if (unidades.length > 1) {
                    cantidadEntera = unidades[1];
                    errorValidacion = false;
                }
            } else if (isPack1 && poseeEntero) {
                cantidadEntera = unidades[0];
                errorValidacion = false;
            }

            if (!errorValidacion) {
                // VALIDACION DE UNIDAD MINIMA DE VENTA
                if (poseeUnidadMinVenta && !isCantidadNegativa) {
                    // Negative quantities never reach this comparison. With unidMinVta "6", a
                    // count of 4 units is rejected and 6 passes.
                    if (Integer.parseInt(cantidadEntera) < Integer.parseInt(unidMinVta)) {
                        Toast.makeText(context, "Cantidad de unidades menor al tope " + unidMinVta + " del producto", Toast.LENGTH_LONG).show();
                        return false;
                    }
                }

                // VALIDACION DE UNIDADES NUNCA DEBEN SUPERAR EL TOPE MAXIMO DE VENTA
                if (poseeUnidadMaxVenta && !isCantidadNegativa) {
                    if (Integer.parseInt(cantidadEntera) > Integer.parseInt(unidMaxVta)) {
                        Toast.makeText(context, "Cantidad de unidades mayor al tope " + unidMaxVta + " del producto", Toast.LENGTH_LONG).show();
                        return false;
                    }
                }

                // VALIDACION DE UNIDAD MULTIPLO DE VENTA
                if (poseeUnidadMultVenta && !isCantidadNegativa) {
                    // Example: unidMultVta "6" accepts 12 units and rejects 10, since 10 % 6 is 4.
                    if (Integer.parseInt(cantidadEntera) % Integer.parseInt(unidMultVta) != 0) {
                        Toast.makeText(context, "Múltiplo de unidades distinto a " + unidMultVta, Toast.LENGTH_LONG).show();
                        return false;
                    }
                }
            }

            // VALIDACION DEL TOPE DE DESCUENTO
            String topeDesc = null;
            // The company's minimum discount acts as a floor that raises whichever cap applies,
            // except when the per-parameter cap is used.
            double _descuentoMinimo = getDescuentoMinimo(articulo, n_EmpresaVentaInterna);

            // When the cap setting and the per-parameter flag are both on and a cap was passed,
            // that cap is used as is, without the minimum floor.
            if (MyApp.getInstance().sessionManager.isDiscountCapEnabled() && MyApp.getInstance().sessionManager.isTopeDescuentoPorParametro() && topeDescuento.length() > 0) {
                topeDesc = topeDescuento;
            } else {
                // With no cap passed, the article's own topeDesc is used, raised to the minimum;
                // if the article has none, topeDesc stays null.
                if (topeDescuento.isEmpty()) {
                    if (articulo.topeDesc != null && articulo.topeDesc.length() > 0) {
                        if (_descuentoMinimo <= Double.parseDouble(articulo.topeDesc)) {
                            topeDesc = articulo.topeDesc;
                        } else {
                            topeDesc = String.valueOf(_descuentoMinimo);
                        }
                    }
                } else {
                    // A passed cap below the minimum is replaced by the minimum. Example: cap "3"
                    // with minimum 5 gives "5.0", so descuento "6" is rejected and "5" passes,
                    // because only values above the cap fail.
                    if (_descuentoMinimo > Double.parseDouble(topeDescuento)) {
                        topeDesc = String.valueOf(_descuentoMinimo);
                    } else {
                        topeDesc = topeDescuento;
                    }
                }
            }
            if (StringUtils.esNumero(topeDesc) && StringUtils.esNumero(descuento)) {
                if (Double.parseDouble(descuento) > Double.parseDouble(topeDesc)) {
                    Toast.makeText(context, "Descuento mayor al tope " + topeDesc + "% del producto", Toast.LENGTH_LONG).show();
                    return false;
                }
            }

            // VALIDACION DE TOPE DE SIN CARGO SEGUN PARAMETROS
            String topeSinC = articulo.topeSinC;
            // Only a positive free-of-charge value above the article's cap fails, and the check
            // runs only when both values are numbers.
            if (StringUtils.esNumero(topeSinC) && StringUtils.esNumero(sinCargo)) {
                double topeSinCargo = Double.parseDouble(topeSinC);
                double sinCargoItem = Double.parseDouble(sinCargo);
                if (sinCargoItem > 0 && sinCargoItem > topeSinCargo) {
                    Toast.makeText(context, "Sin Cargo mayor al tope " + topeSinC, Toast.LENGTH_LONG).show();
                    return false;
                }
            }

            // VALIDACION DE TOPE DE BONIFICACION SEGUN PARAMETROS
            if (MyApp.getInstance().sessionManager.getB_setup_descuento_topeBonif()) {
                // The bonus is compared with the raw topeDescuento argument, not with the cap
                // chosen above.
                if (StringUtils.esNumero(topeDescuento) && StringUtils.esNumero(bonificacion)) {
                    if (Double.parseDouble(bonificacion) > Double.parseDouble(topeDescuento)) {
                        Toast.makeText(context, "Bonificacion mayor al tope " + topeDescuento, Toast.LENGTH_LONG).show();
                        return false;
                    }
                }
            }

            // VALIDACION DE DOS DIGITOS PARAMETRO PARA LAS UNIDADES
            if (!errorValidacion) {
                // With the two-digit setting on, a decimal part must have exactly two digits:
                // "3.06" passes and "3.6" fails, while a quantity without a decimal part is not
                // checked.
                if (Boolean.TRUE.equals(MyApp.getInstance().sessionManager.getDosDigitosUnidades())) {
                    if (unidades.length > 1) {
                        if (cantidadDecimal.length() > 0) {
                            if (cantidadDecimal.length() != 2) {
                                Toast.makeText(context, "Las unidades deben tener 2 dígitos", Toast.LENGTH_LONG).show();
                                return false;
                            }
                        }
                    }
                }
            }

            //VALIDACION DE ITEMS EN MEMORIA
            if (Boolean.TRUE.equals(MyApp.getInstance().sessionManager.getBloqueoArticuloRepetido())) {
                // A repeated article is refused unless isCantidadDetallesVisiblesEntroDesdePiso is
                // true.
                boolean articuloCargado = MyApp.getInstance().sessionManager.articuloEnPedido(articulo.codigo, pedido);
                if (!isCantidadDetallesVisiblesEntroDesdePiso && articuloCargado) {
                    Toast.makeText(context, "El artículo ya fue cargado.", Toast.LENGTH_LONG).show();
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Changes send flags in bulk on both tables with raw SQL. flagEnvio 0 reopens rows whose flag
     * is 1 or 2, setting the flag to 0 and isReadyToSend to 1; any other value marks rows still at
     * 0 with that flag and isReadyToSend 0. isManual limits both updates to rows whose fechaPedido
     * is at or after the calendar from getCalendarDias(0). Errors are only printed.
     */
    public void actualizarFlagEnvio(int flagEnvio, boolean isManual) {
        try {
            Calendar cal = DateUtils2.getCalendarDias(0);

            // Table names come from ActiveAndroid's cache, so the SQL follows the model mapping.
            String pedidoTable = Cache.getTableInfo(Pedido.class).getTableName();
            String pedidoItemTable = Cache.getTableInfo(PedidoItem.class).getTableName();
            String flagEnvioActualizado = flagEnvio == 0 ? "(flagEnviado=1 or flagEnviado=2)" : "flagEnviado=0";
            String isReadyToSend = flagEnvio == 0 ? "1" : "0";

            StringBuilder builderPedido = new StringBuilder();
            // Example: flagEnvio 1 with isManual false builds UPDATE, then the order table name,
            // then set flagEnviado=1, isReadyToSend=0 WHERE flagEnviado=0.
            builderPedido.append("UPDATE ").append(pedidoTable).append(" set flagEnviado=").append(flagEnvio).append(", isReadyToSend=").append(isReadyToSend).append(" WHERE ").append(flagEnvioActualizado)
                    .append(isManual ? " and fechaPedido >=" + cal.getTimeInMillis() : "");
            // Actualiza la tabla de Pedidos
            SQLiteUtils.execSql(builderPedido.toString());

            StringBuilder builderItem = new StringBuilder();
            // Items get the same flag and the same filter, but only flagEnviado is set on them.
            builderItem.append("UPDATE ").append(pedidoItemTable).append(" set flagEnviado=").append(flagEnvio).append(" WHERE ").append(flagEnvioActualizado)
                    .append(isManual ? " and fechaPedido >=" + cal.getTimeInMillis() : "");
            // Actualiza la tabla de Items de Pedidos
            SQLiteUtils.execSql(builderItem.toString());
            // The license manager is notified only after both updates succeed; an exception skips
            // the notification.
            MyApp.getInstance().licenseManager.notifyDataChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /** Drops the session's cached check-ins so the next read loads them again. */
    public void limpiarCheckins() {
        MyApp.getInstance().sessionManager.setCheckins(null);
    }

    public void marcarCheckout(Cliente cliente, Date fechaHoraCheckout) {
        // Every pedido of this client without a checkout gets the same checkout time and is saved one by one.
        for (Pedido pedido : new Select().from(Pedido.class).where("clienteCodigo = ? AND fechaHoraCheckout IS NULL", cliente.codigo).<Pedido>execute()) {
            pedido.poseeCiCo = true;
            pedido.fechaHoraCheckout = fechaHoraCheckout;
            pedido.save();
        }
        // The notification is sent once, after every matching order has been saved.
        MyApp.getInstance().licenseManager.notifyDataChanged();
    }

    /**
     * Marks the listed orders, and the items whose pedido column points at them, with a send flag.
     * The orders also get fechaSubida set to the current time in milliseconds, and isReadyToSend
     * set to 1 when flagEnvio is 0 and to 0 otherwise. ids is the text built by
     * StringUtils.formatearListaIn and placed directly after IN. Failures are printed and sent to
     * Crashlytics, not raised.
     */
    public void actualizarFlagEnvioPedidos(int flagEnvio, List<Long> idsPedidos) {
        try {
            String pedidoTable = Cache.getTableInfo(Pedido.class).getTableName();
            String pedidoItemTable = Cache.getTableInfo(PedidoItem.class).getTableName();
            String isReadyToSend = flagEnvio == 0 ? "1" : "0";
            Date fechaSubida = new Date(System.currentTimeMillis());
            String ids = StringUtils.formatearListaIn(idsPedidos);

            // Actualiza la tabla de Pedidos
            SQLiteUtils.execSql("UPDATE " + pedidoTable + " set fechaSubida = " + fechaSubida.getTime() + ", flagEnviado=" + flagEnvio
                    + ", isReadyToSend=" + isReadyToSend + " WHERE id IN " + ids);
            // Actualiza la tabla de Items de Pedidos
            SQLiteUtils.execSql("UPDATE " + pedidoItemTable + " set flagEnviado=" + flagEnvio + " WHERE pedido IN " + ids);
            MyApp.getInstance().licenseManager.notifyDataChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }
}
