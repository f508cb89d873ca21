package app.items;

/**
 * One client row of the sales total lists (GestionVentasTotalVentasFragment through
 * FilterableArrayAdapter): the client's name (top text), its code (bottom text, also what a tap reads
 * back), the answered/total surveys (left text) and the client type text.
 */
public class ArticleItem {
    private final String topText;
    private final String code;
    private final String leftText;
    private final String clientType;

    public ArticleItem(String name, String code, String leftText, String clientType) {
        this.topText = name;
        this.code = code;
        this.leftText = leftText;
        this.clientType = clientType;
    }

    public String getTopText() { return topText; }
    public String getBottomText() { return code; }
    public String getLeftText() { return leftText; }
    public String getClientType() { return clientType; }
    public String getCode() { return code; }

    @Override
    public String toString() { return topText; }
}
