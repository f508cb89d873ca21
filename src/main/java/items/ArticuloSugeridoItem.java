package items;

import android.graphics.drawable.Drawable;

/**
 * One client row of the suggested-articles progress (AvanceVentaArtSugeridos): name and code, the
 * base (target) figure, today's and the history's sold quantities, the traffic-light image and the
 * text colour. The screen's addRow passes the figures in its own order.
 */
public class ArticuloSugeridoItem {
    private final String nombre;
    private final String codigo;
    private final int base;
    private final int hoy;
    private final int historico;
    private final Drawable semaforo;
    private final int colorDato;

    public ArticuloSugeridoItem(String nombre, String codigo, int base, int hoy, int historico, Drawable semaforo, int colorDato) {
        this.nombre = nombre;
        this.codigo = codigo;
        this.base = base;
        this.hoy = hoy;
        this.historico = historico;
        this.semaforo = semaforo;
        this.colorDato = colorDato;
    }

    public String getNombre() { return nombre; }
    public String getCodigo() { return codigo; }
    public int getTarget() { return base; }
    public int getHoy() { return hoy; }
    public int getHistorico() { return historico; }
    public Drawable getSemaforo() { return semaforo; }
    public int getColorDato() { return colorDato; }

    /** The search box filters on this text. */
    @Override
    public String toString() { return nombre + " " + codigo; }
}
