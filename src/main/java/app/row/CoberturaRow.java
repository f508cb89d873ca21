package app.row;

/**
 * One product line (rubro) of the client's coverage alert (ListaAlertasCobertura): the minimum to
 * sell of it, what was sold, whether the minimum is being edited (from the preferences) and the
 * products sold, one per line.
 */
public class CoberturaRow {
    private final int id;
    private final String rubro;
    private final String title;
    private int minimum;
    private final int sold;
    private final boolean editable;
    private final String products;
    private boolean expanded;

    public CoberturaRow(int id, String rubro, String title, int minimum, int sold, boolean editable, String products,
                        boolean expanded) {
        this.id = id;
        this.rubro = rubro;
        this.title = title;
        this.minimum = minimum;
        this.sold = sold;
        this.editable = editable;
        this.products = products;
        this.expanded = expanded;
    }

    public int getId() { return id; }
    public String getRubro() { return rubro; }
    public String getTitle() { return title; }
    public int getMinimum() { return minimum; }
    public void setMinimum(int minimum) { this.minimum = minimum; }
    public int getSold() { return sold; }
    public boolean isEditable() { return editable; }
    public String getProducts() { return products; }
    public boolean isExpanded() { return expanded; }
    public void setExpanded(boolean expanded) { this.expanded = expanded; }
    /** Sold at least the minimum. */
    public boolean isCovered() { return sold >= minimum; }

    @Override
    public String toString() { return title; }
}
