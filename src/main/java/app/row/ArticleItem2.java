/*
 * Immutable row for one negotiated article whose image comes either from a file path or from a
 * drawable resource id. The two public constructors differ only in that image argument, and both
 * pass everything to one private constructor, filling the other image field with a default:
 * resource 0 when a path is given, an empty path when a resource is given. Stock values are
 * carried as text, exactly as supplied, with no parsing or checks.
 */
package app.row;

/**
 * One negotiated article of the client (ListaAlertasNegociaciones): position, description (upper
 * case), code, the negotiation text, stock in packs and units, whether it is out of stock, and its
 * photo (a file path, or a drawable when there is none).
 */
public class ArticleItem2 {
    private final int id;
    private final String title;
    private final String description;
    private final String code;
    private final String extraData;
    private final String stockBultos;
    private final String stockUnidades;
    private final boolean withoutStock;
    private final String imagePath;
    private final int imageResource;

    public ArticleItem2(int id, String title, String description, String code, String extraData, String stockBultos,
                        String stockUnidades, boolean withoutStock, String imagePath) {
        // Path form: imageResource is set to 0.
        this(id, title, description, code, extraData, stockBultos, stockUnidades, withoutStock, imagePath, 0);
    }

    public ArticleItem2(int id, String title, String description, String code, String extraData, String stockBultos,
                        String stockUnidades, boolean withoutStock, int imageResource) {
        // Drawable form: imagePath is an empty string, never null, on this path.
        this(id, title, description, code, extraData, stockBultos, stockUnidades, withoutStock, "", imageResource);
    }

    /**
     * Private, so every instance is built through one of the two public forms and has exactly one
     * image argument from the caller.
     */
    private ArticleItem2(int id, String title, String description, String code, String extraData, String stockBultos,
                         String stockUnidades, boolean withoutStock, String imagePath, int imageResource) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.code = code;
        this.extraData = extraData;
        this.stockBultos = stockBultos;
        this.stockUnidades = stockUnidades;
        this.withoutStock = withoutStock;
        this.imagePath = imagePath;
        this.imageResource = imageResource;
    }

    public int getId() { return id; }
    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public String getCode() { return code; }
    public String getExtraData() { return extraData; }
    public String getStockBultos() { return stockBultos; }
    public String getStockUnidades() { return stockUnidades; }
    public boolean isWithoutStock() { return withoutStock; }
    public String getImagePath() { return imagePath; }
    public int getImageResource() { return imageResource; }

    /**
     * Unlike the other rows, toString returns the description rather than the title, so
     * ArrayAdapter's default text and filtering use the description.
     */
    @Override
    public String toString() { return description; }
}
