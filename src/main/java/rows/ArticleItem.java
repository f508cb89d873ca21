/*
 * Holds the data of one client-list row. The constructor takes every value in one fixed positional
 * order. Identity and text fields such as tag, id, title and subtitle are final. lastSync, color,
 * selected, rechazoFaltaStock and each has* flag have setters, so the list can update a row in
 * place. toString joins title and subtitle for filtering.
 */
package rows;

import com.fenmelor.pic.util.enums.EstadoClienteEnum;

/**
 * One client row of the client list (ClientsListFragment, ClientListAdapter): the two text lines,
 * the last activity and extra datum, the client code it is told apart by (tag), its colour and the
 * flags of the day's operations that the row shows as marks.
 */
public class ArticleItem {
    /**
     * Fixed at construction; toString joins them with one space, so "A" and "B" give "A B".
     */
    private final String title;
    private final String subtitle;
    /**
     * The only text field that is not final; setLastSync replaces it.
     */
    private String lastSync;
    private final String datoExtra;
    /**
     * Holds the client code returned by getTag; it is final, so a row keeps the same client.
     */
    private final String tag;
    private final long id;
    private final int idDrawable;
    private final boolean inZone;
    private int color;
    /**
     * Each has* flag has a setter, so a mark can be switched on an existing row without building a
     * new item.
     */
    private boolean hasPedido;
    private boolean hasPresupuesto;
    private boolean hasNoCompra;
    private boolean hasPedidoSinFinalizar;
    private boolean hasDevolucion;
    private boolean atrasado;
    /**
     * Unlike the flags around it, foco is final and has no setter.
     */
    private final boolean foco;
    /**
     * A count-like int rather than a flag; it is stored and returned as given, with no range
     * check.
     */
    private int rechazoFaltaStock;
    private boolean hasOperacionEspecial;
    private boolean selected;
    private boolean hasGps;
    private boolean checked;
    /**
     * These fields through extra are fixed at construction; estadoCliente is stored unchecked, so
     * it can be null.
     */
    private final int lastSyncId;
    private final boolean nuevo;
    private final String tagImpactado;
    private final EstadoClienteEnum estadoCliente;
    private final String extra;
    private boolean withUnconfirmedOrders;
    private boolean hasPedidoEspecial;
    private boolean hasRespuestaSinFinalizar;
    private boolean hasAccion;

    /**
     * Arguments are positional, and seventeen are booleans, so swapping two of them still
     * compiles; callers must keep this exact order.
     */
    public ArticleItem(String title, String subtitle, String lastSync, String datoExtra, String tag, long id,
                       int idDrawable, boolean inZone, int color, boolean hasPedido, boolean hasPresupuesto,
                       boolean hasNoCompra, boolean hasPedidoSinFinalizar, boolean hasDevolucion, boolean atrasado,
                       boolean foco, int rechazoFaltaStock, boolean hasOperacionEspecial, boolean selected,
                       boolean hasGps, boolean checked, int lastSyncId, boolean nuevo, String tagImpactado,
                       EstadoClienteEnum estadoCliente, String extra, boolean withUnconfirmedOrders,
                       boolean hasPedidoEspecial, boolean hasRespuestaSinFinalizar, boolean hasAccion) {
        // Every argument is stored as given, with no copying or validation.
        this.title = title;
        this.subtitle = subtitle;
        this.lastSync = lastSync;
        this.datoExtra = datoExtra;
        this.tag = tag;
        this.id = id;
        this.idDrawable = idDrawable;
        this.inZone = inZone;
        this.color = color;
        this.hasPedido = hasPedido;
        this.hasPresupuesto = hasPresupuesto;
        this.hasNoCompra = hasNoCompra;
        this.hasPedidoSinFinalizar = hasPedidoSinFinalizar;
        this.hasDevolucion = hasDevolucion;
        this.atrasado = atrasado;
        this.foco = foco;
        this.rechazoFaltaStock = rechazoFaltaStock;
        this.hasOperacionEspecial = hasOperacionEspecial;
        this.selected = selected;
        this.hasGps = hasGps;
        this.checked = checked;
        this.lastSyncId = lastSyncId;
        this.nuevo = nuevo;
        this.tagImpactado = tagImpactado;
        this.estadoCliente = estadoCliente;
        this.extra = extra;
        this.withUnconfirmedOrders = withUnconfirmedOrders;
        this.hasPedidoEspecial = hasPedidoEspecial;
        this.hasRespuestaSinFinalizar = hasRespuestaSinFinalizar;
        this.hasAccion = hasAccion;
    }

    /**
     * A null title or subtitle makes toString print "null" in its place, as Java string
     * concatenation does.
     */
    public String getTitle() { return title; }
    public String getSubtitle() { return subtitle; }
    public String getLastSync() { return lastSync; }
    public void setLastSync(String lastSync) { this.lastSync = lastSync; }
    public String getDatoExtra() { return datoExtra; }
    /** The client code. */
    public String getTag() { return tag; }
    public long getId() { return id; }
    public int getIdDrawable() { return idDrawable; }
    public boolean isInZone() { return inZone; }
    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }
    /**
     * Flag getters use the has prefix, so Kotlin callers must call them as methods, e.g.
     * hasPedido(), not as properties.
     */
    public boolean hasPedido() { return hasPedido; }
    public void setHasPedido(boolean v) { hasPedido = v; }
    public boolean hasPresupuesto() { return hasPresupuesto; }
    public void setHasPresupuesto(boolean v) { hasPresupuesto = v; }
    public boolean hasNoCompra() { return hasNoCompra; }
    public void setHasNoCompra(boolean v) { hasNoCompra = v; }
    public boolean hasPedidoSinFinalizar() { return hasPedidoSinFinalizar; }
    public void setHasPedidoSinFinalizar(boolean v) { hasPedidoSinFinalizar = v; }
    public boolean hasDevolucion() { return hasDevolucion; }
    public void setHasDevolucion(boolean v) { hasDevolucion = v; }
    public boolean isAtrasado() { return atrasado; }
    public void setAtrasado(boolean v) { atrasado = v; }
    public boolean isFoco() { return foco; }
    public int getRechazoFaltaStock() { return rechazoFaltaStock; }
    public void setRechazoFaltaStock(int v) { rechazoFaltaStock = v; }
    public boolean hasOperacionEspecial() { return hasOperacionEspecial; }
    public void setHasOperacionEspecial(boolean v) { hasOperacionEspecial = v; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean v) { selected = v; }
    public boolean hasGps() { return hasGps; }
    public void setHasGps(boolean v) { hasGps = v; }
    /**
     * checked has no setter and keeps its constructor value; selected can change.
     */
    public boolean isChecked() { return checked; }
    public int getLastSyncId() { return lastSyncId; }
    public boolean isNuevo() { return nuevo; }
    public String getTagImpactado() { return tagImpactado; }
    public EstadoClienteEnum getEstadoCliente() { return estadoCliente; }
    public String getExtra() { return extra; }
    public boolean isWithUnconfirmedOrders() { return withUnconfirmedOrders; }
    public void setWithUnconfirmedOrders(boolean v) { withUnconfirmedOrders = v; }
    public boolean hasPedidoEspecial() { return hasPedidoEspecial; }
    public void setHasPedidoEspecial(boolean v) { hasPedidoEspecial = v; }
    public boolean hasRespuestaSinFinalizar() { return hasRespuestaSinFinalizar; }
    public void setHasRespuestaSinFinalizar(boolean v) { hasRespuestaSinFinalizar = v; }
    public boolean hasAccion() { return hasAccion; }
    public void setHasAccion(boolean v) { hasAccion = v; }

    /** The search filter matches on both lines. */
    @Override
    public String toString() { return title + " " + subtitle; }
}
