package app.row;

/**
 * One commercial action of the client (ListaAlertasAcciones): its position, name (upper case),
 * code and detail; the list shows the name over the detail and filters on the name.
 */
public class AccionRow {
    private final int id;
    private final String title;
    private final String code;
    private final String description;
    private final String detail;

    public AccionRow(int id, String title, String code, String description, String detail) {
        this.id = id;
        this.title = title;
        this.code = code;
        this.description = description;
        this.detail = detail;
    }

    public int getId() { return id; }
    public String getTitle() { return title; }
    public String getCode() { return code; }
    public String getDescription() { return description; }
    /** The line under the name: the action's detail. */
    public String getSubtitle() { return detail; }

    @Override
    public String toString() { return title; }
}
