package app.ui.adapter;

/**
 * One article offered by the order's article search (LazyDataCache.buscarArticulosVenta): code,
 * description, barcode, price text and stock in packs and units.
 */
public class ArticuloSuggestion {
    public String codigo = "";
    public String descripcion = "";
    public String codigoBarra = "";
    public String precio = "";
    public String bultos = "";
    public String unidades = "";
    public boolean enListaVigente;
    public boolean sinStock;
    public boolean esFavorito;

    public String getCodigoArticulo() { return codigo; }

    public String getDescripcion() { return descripcion; }

    public String getBarCode() { return codigoBarra; }

    public String getPrecio() { return precio; }

    public String getStockB() { return bultos; }

    public String getStockU() { return unidades; }

    /** Shown with the out-of-stock background. */
    public boolean getVisible() { return sinStock; }

    public boolean getEsFavorito() { return esFavorito; }
}
