package app.ui.item;

/**
 * One client row of the visit-order screen (ListaClientesOrdenamiento): the code shown, name,
 * "(zone) address" line, tax id, full client code, and the row's colours (the background turns
 * blue once the row is moved).
 */
public class ArticleItem {
    private final String code;
    private final String title;
    private final String subtitle;
    private final String cuit;
    private final String price;
    private final String extra;
    private final long id;
    private final int priceColor;
    private final boolean outOfStock;
    private int color;

    public ArticleItem(String code, String title, String subtitle, String cuit, String price, String extra,
                       long id, int priceColor, boolean outOfStock, int color) {
        this.code = code;
        this.title = title;
        this.subtitle = subtitle;
        this.cuit = cuit;
        this.price = price;
        this.extra = extra;
        this.id = id;
        this.priceColor = priceColor;
        this.outOfStock = outOfStock;
        this.color = color;
    }

    public String getCode() { return code; }
    public String getTitle() { return title; }
    public String getSubtitle() { return subtitle; }
    public String getCuit() { return cuit; }
    public String getPrice() { return price; }
    /** The full client code. */
    public String getExtra() { return extra; }
    public long getId() { return id; }
    public int getPriceColor() { return priceColor; }
    public boolean isOutOfStock() { return outOfStock; }
    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }

    @Override
    public String toString() { return title; }
}
