/*
 * Immutable holder for one investment row: every field is final and set once by the constructor,
 * so a row never changes after it is built. InversionesAdapter reads its getters to fill the three
 * text lines of a row, and toString gives the title to any view that shows the item as plain text.
 */
package app.row;

import java.util.Date;

/**
 * One investment (equipment lent) at the client (ListaAlertasInversiones): its position, product
 * (upper case), due date as text and as date, serial number, fixed repayment, monthly consumption
 * and business.
 */
public class AlertaInversionItem {
    private final int id;
    private final String title;
    private final String description;
    private final String dueDateText;
    private final String extra;
    /**
     * The due date is kept twice, as display text and as a Date; InversionesAdapter shows only the
     * text form.
     */
    private final Date dueDate;
    private final String dueDateLabel;
    private final String serialNumber;
    private final int repago;
    private final int consumoMensual;
    private final String negocio;

    public AlertaInversionItem(int id, String title, String description, String dueDateText, String extra, Date dueDate,
                               String dueDateLabel, String serialNumber, int repago, int consumoMensual, String negocio) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.dueDateText = dueDateText;
        this.extra = extra;
        this.dueDate = dueDate;
        this.dueDateLabel = dueDateLabel;
        this.serialNumber = serialNumber;
        this.repago = repago;
        this.consumoMensual = consumoMensual;
        this.negocio = negocio;
    }

    public int getId() { return id; }
    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public String getDueDateText() { return dueDateText; }
    public String getExtra() { return extra; }
    public Date getDueDate() { return dueDate; }
    public String getDueDateLabel() { return dueDateLabel; }
    public String getSerialNumber() { return serialNumber; }
    public int getRepago() { return repago; }
    public int getConsumoMensual() { return consumoMensual; }
    public String getNegocio() { return negocio; }

    /**
     * ArrayAdapter's default row text and its filter both go through toString, so both work on the
     * title.
     */
    @Override
    public String toString() { return title; }
}
