/*
 * Shows, for the selected zone and day, how far each point of sale has got toward its
 * suggested-article target. The results appear as a buyers versus non-buyers pie chart, two client
 * lists (below target, and at or above it), traffic-light counters and summed totals. loadCursors
 * runs the report queries and builds one ClienteAvance per client in listaClientesSugeridos, with
 * targets loaded first and today's and historic sales applied last. updateChart then draws the pie
 * and closes the cursors, and classifyClients sorts the entries and fills the two adapters.
 * onCreate runs this sequence once, and reloadData repeats it after clearing the lists whenever
 * the Hoy/Histórico switch changes or a child activity returns.
 */
package com.fenmelor.pic.views;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import com.fenmelor.axum2.R;
import com.fenmelor.pic.model.Cliente;
import com.fenmelor.pic.model.MyApp;
import com.fenmelor.pic.model.Zona;
import com.fenmelor.pic.util.AppLogger;
import com.fenmelor.pic.util.DateUtils2;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;

import app.data2.ReportQueries;
import app.listeners2.ColorUtil;
import app.repository2.ClienteRepository;
import app.result.AppPreferences;
import app.session.BaseActivity;
import app.ui.adapter.SugeridosAdapter;

import items.ArticuloSugeridoItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

/**
 * Activity whose fields hold the shared state of the report: the per-client list, the open
 * cursors, the counters and the selection used by the order dialog. Most methods read or write
 * these fields rather than passing values to each other.
 */
@SuppressLint("NewApi")
public class AvanceVentaArtSugeridos extends BaseActivity {

    /**
     * Slice colours used by buildPieData in entry order: the first slice (buyers) is blue and the
     * following ones are red.
     */
    public static final int[] pieColors = { Color.rgb( 85, 115, 182 ),
            Color.rgb( 237, 80, 80 ), Color.rgb( 237, 80, 80 ),
            Color.rgb( 237, 80, 80 ), Color.rgb( 237, 80, 80 )
    };

    public static final int[] pieColorsAlt = { Color.rgb( 85, 115, 182 ), Color.rgb( 237, 80, 80 ),
            Color.rgb( 237, 80, 80 ), Color.rgb( 237, 80, 80 ),
            Color.rgb( 237, 80, 80 )
    };

    public Switch switchAvance;
    public TextView tvSwitch;
    public Toolbar toolbar;
    public PieChart chartPrincipal;
    public TextView tvTituloZona;
    public TextView tvCantSinVender;
    public TextView tvSumaVentasHoy;
    public TextView tvSumaVentasHistorico;
    public TextView tvSumaTarget;
    public TextView tvCantIncompletos;
    public TextView tvCantCompletos;
    public TextView tvTituloReportes;
    public ListView listViewClientes;
    public ListView listViewClientesCompletos;
    public ScrollView scrollView;
    /**
     * Row of traffic-light counters, made invisible while the search box holds text.
     */
    public LinearLayout llSemaforoCantidades;
    /**
     * Traffic-light counters rebuilt by classifyClients on each pass: zero units counts as sin
     * vender, units below target as incompleto, and anything else as completo.
     */
    public int cantSinVender = 0;
    public int cantIncompletos = 0;
    public int cantCompletos = 0;

    /**
     * Backing lists of the two adapters, created in onCreate; resetLists empties them before each
     * reload so rows from the previous pass do not stay.
     */
    public ArrayList<ArticuloSugeridoItem> clientesIncompletos = null;
    public ArrayList<ArticuloSugeridoItem> clientesCompletos = null;

    // las siguientes variables son usadas por el Dialog
    public final int tipoInicial = 1;
    /**
     * Set by a list click just before showDialog, together with mensajeDialogo, which
     * onPrepareDialog copies into the dialog every time it is shown.
     */
    public String codigoSeleccionado = null;
    public String mensajeDialogo = "";

    // el cliente que fue seleccionado para modificar el
    // pedido desde esta pantalla
    public Cliente clienteSeleccionado = null;

    // zona actual seleccionada
    public Zona zonaActual = MyApp.getInstance().sessionManager.getZonaSeleccionada();

    // request code para la pantalla de filtro de zona y dia
    public final int tipoFinal = 2;

    // Adapters

    public SugeridosAdapter adapterIncompletos = null;
    /**
     * adapterIncompletos shows clients below target and adapterCompletos the rest; the search box
     * filters both, and updateTotals reads both back.
     */
    public SugeridosAdapter adapterCompletos = null;

    // Titulo base de la toolbar
    public String tituloBase = "";

    // cursores de las consultas

    public Cursor cursorVentasClientes = null;
    /**
     * Every cursor is opened by loadCursors and read to the end by the load methods; buildPieData
     * is what closes them, so each loadCursors call is followed by updateChart.
     */
    public Cursor cursorClientesFiltro = null;
    public Cursor cursorRamos = null;

    public Cursor cursorVentasHoy = null;
    public Cursor cursorVentasHistorico = null;

    /**
     * Number of sales rows in the today and historic cursors that matched a listed client, as
     * counted by applySales; buildPieData shows the count for the current mode as the buyer count.
     */
    public int cantVentasHoy = 0;
    public int cantVentasHistorico = 0;

    /**
     * Client codes already added by loadBuyers, so a client appearing on several buyer rows gets a
     * single entry whose target is the first row's quantity.
     */
    public HashSet<String> clientesContados = new HashSet<String>();

    /**
     * Source of the zone and day client lists used by loadRamoQuantities and loadTargetQuantities.
     */
    public ClienteRepository servicioClientes;

    // --------------------------------------------------------

    // --------------------------------------------------------
    // constantes para el switch de Hoy / Historico
    // --------------------------------------------------------
    public String textoHoy = "HOY";
    public String textoHistorico = "HISTÓRICO";
    public final boolean inicioModoHoy = true;
    public final boolean inicioModoHistorico = false;
    /**
     * Replaced in onCreate by the stored switch preference and afterwards by the switch listener;
     * it decides which sales figure classifyClients, updateChart and the chart centre text use.
     */
    public boolean modoHoy = inicioModoHoy;

    // --------------------------------------------------------

    public AvanceVentaArtSugeridos() {
        // Taken at construction, before onCreate, from the application singleton.
        servicioClientes = MyApp.getInstance().clienteRepository;
    }

    // la lista que contiene todos los clientes con articulos sugeridos
    public List<ClienteAvance> listaClientesSugeridos = new ArrayList<ClienteAvance>();

    /**
     * Empties both backing lists and tells each adapter, so the following classifyClients starts
     * from empty lists instead of appending to old rows.
     */
    private void resetLists() {
        clientesIncompletos.clear();
        adapterIncompletos.notifyDataSetChanged();

        clientesCompletos.clear();
        adapterCompletos.notifyDataSetChanged();
    }

    /**
     * Rebuilds the counters and both lists from listaClientesSugeridos. Each client's units in the
     * current mode are compared with its target. With target 5: 0 units gives the sin-vender icon,
     * a row in the incompleto list and one more sin vender; 3 units gives the incompleto icon,
     * list and counter; 5 or more gives completo. With target 0 and 0 units, the row goes to the
     * completo list but is drawn and counted as sin vender.
     */
    private void classifyClients(String filtroZona) {
        String codigo = "", nombre = "";
        int hoy = 0, historico = 0, target, cantidad;
        Drawable imagenSemaforo;
        int colorTextoItem;

        try {

            cantSinVender = 0;
            cantIncompletos = 0;
            cantCompletos = 0;

            // Sorts in place in ascending order, so clients with the fewest units lead both lists.
            if (modoHoy) {
                Collections.sort(listaClientesSugeridos,
                        new ClienteAvance.ByHoyComparator());
            } else {
                Collections.sort(listaClientesSugeridos,
                        new ClienteAvance.ByHistoricoComparator());
            }

            if (listaClientesSugeridos.size() > 0) {
                for (ClienteAvance ca : listaClientesSugeridos) {
                    codigo = ca.getCodigo();
                    nombre = ca.getNombre();
                    hoy = ca.getHoy();
                    historico = ca.getHistorico();
                    target = ca.getTarget();

                    cantidad = modoHoy ? hoy : historico;

                    // ----------------------------------------
                    // logica para los colores
                    // ----------------------------------------
                    imagenSemaforo = ColorUtil.getDrawable(getApplicationContext(),
                            R.drawable.selector_color_semaforo_art_sug_completos);
                    colorTextoItem = ColorUtil.getColor(getApplicationContext(),
                            R.color.greyLgt);

                    // The completo icon set above stays for any count not matched here, including
                    // counts at or above target; every row gets the same text colour.
                    if (cantidad == 0) {
                        imagenSemaforo = ColorUtil.getDrawable(getApplicationContext(),
                                R.drawable.selector_color_semaforo_art_sug_sin_vender);
                    } else if (cantidad > 0 && cantidad < target) {
                        imagenSemaforo = ColorUtil.getDrawable(getApplicationContext(),
                                R.drawable.selector_color_semaforo_art_sug_incompletos);
                    }

                    // separar completos de incompletos
                    if (cantidad < target) {
                        // By position, target, historico and hoy fill addRow's base, historico and
                        // hoy parameters. See addRow for the order in which they reach the item.
                        addRow(adapterIncompletos, nombre, codigo, target, historico, hoy, imagenSemaforo,
                                colorTextoItem);
                    } else {
                        addRow(adapterCompletos, nombre, codigo, target, historico, hoy, imagenSemaforo,
                                colorTextoItem);
                    }

                    // contadores para el semaforo
                    if (cantidad == 0) {
                        cantSinVender += 1;
                    } else if (cantidad < target) {
                        cantIncompletos += 1;
                    } else {
                        cantCompletos += 1;
                    }
                }
            }
        } catch (Exception e) {
            // An exception stops the loop; counters and lists keep what was reached, and the views
            // below are still updated.
            e.printStackTrace();
        }

        tvCantSinVender.setText(String.valueOf(cantSinVender));
        tvCantIncompletos.setText(String.valueOf(cantIncompletos));
        tvCantCompletos.setText(String.valueOf(cantCompletos));

        // Adapters are notified once, after all rows are added; updateTotals then sums what they
        // hold.
        adapterIncompletos.notifyDataSetChanged();
        adapterCompletos.notifyDataSetChanged();

        updateTotals();
    }

    /**
     * Progress entry for one client: the target is accumulated by several load passes, while hoy
     * and historico start at 0 and are set from the sales cursors.
     */
    public static class ClienteAvance implements Comparable {

        public String codigo;
        public String nombre;
        public int target;
        public int historico;
        public int hoy;

        public ClienteAvance(String codigo, String nombre, int target, int historico, int hoy) {
            super();
            this.codigo = codigo;
            this.nombre = nombre;
            this.target = target;
            this.historico = historico;
            this.hoy = hoy;
        }

        public int getTarget() {
            return target;
        }

        public int getHistorico() {
            return historico;
        }

        public int getHoy() {
            return hoy;
        }

        /**
         * Looks only at this entry: it returns -1 when this entry has no historic sales and 0
         * otherwise. An argument that is not a ClienteAvance makes the cast throw
         * ClassCastException.
         */
        @Override
        public int compareTo(Object o) {
            int retVal = 0;
            ClienteAvance ca = (ClienteAvance) o;

            if (this.historico == 0) {
                retVal = -1;
            }

            return retVal;
        }

        public String getCodigo() {
            return this.codigo;
        }

        public String getNombre() {
            return this.nombre;
        }

        public void setTarget(int target) {
            this.target = target;
        }

        public void setHistorico(int historico) {
            this.historico = historico;
        }

        public void setHoy(int hoy) {
            this.hoy = hoy;
        }

        /**
         * Orders by today's units as a difference: 2 against 5 gives -3, so the entry with 2 sorts
         * first.
         */
        public static class ByHoyComparator implements Comparator<ClienteAvance> {

            @Override
            public int compare(ClienteAvance ca1, ClienteAvance ca2) {
                return ca1.getHoy() - ca2.getHoy();
            }

        }

        /**
         * Same ascending difference as ByHoyComparator, applied to the historic units.
         */
        public static class ByHistoricoComparator implements Comparator<ClienteAvance> {

            @Override
            public int compare(ClienteAvance ca1, ClienteAvance ca2) {
                return ca1.getHistorico() - ca2.getHistorico();
            }

        }

    }

    /**
     * Draws the pie for the current mode. The centre text is "Hoy" in today mode. Otherwise it is
     * the configured historic day count, reduced by one unless the count is 1: 7 shows "6 días", 2
     * shows "1 día", and 1 stays "1 día".
     */
    public void updateChart(String filtroZona) {

        int diasActivo = MyApp.getInstance().sessionManager.getDiasHistorico();

        diasActivo = diasActivo != 1 ? diasActivo -= 1 : diasActivo;

        String sDiasActivo = String.valueOf(diasActivo) + (diasActivo == 1 ? " día" : " días");

        if (modoHoy) {
            setupChart(chartPrincipal, filtroZona, "Hoy", cantVentasHoy);
        } else {
            setupChart(chartPrincipal, filtroZona, sDiasActivo, cantVentasHistorico);
        }
    }

    /**
     * Sets the title and a subtitle of the form "Z:<zone name> D:<day name>", using "Todas" for a
     * null zone; reloadData calls it again so the subtitle follows the session filter.
     */
    public final void updateHeader(String baseTitle, Zona zona) {
        setTitle(baseTitle);
        String zonaName = zonaName(zona);
        String diaName = DateUtils2.getDayName(MyApp.getInstance().sessionManager.getDiaSeleccionado());
        toolbar.setSubtitle("Z:" + zonaName + " D:" + diaName);
    }

    /**
     * Posted to the view's queue so it runs after the layout triggered by the refilled lists;
     * scrollTo receives y = 0, the top of the content.
     */
    public void scrollToTop() {
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(scrollView.getTop(), 0);
            }
        });
    }

    /**
     * Rebuilds listaClientesSugeridos from scratch. Clearing the list, both sales counters and the
     * buyer set keeps values from the previous pass from adding to this one. Targets come first,
     * from buyer, per-ramo and per-article rows; sales come last because applySales only updates
     * clients already listed. The cursors stay open for buildPieData to close.
     */
    public final void loadCursors(Zona zona, int dayOfWeek) {

        // hay que resetar el array
        listaClientesSugeridos.clear();
        cantVentasHoy = 0;
        cantVentasHistorico = 0;
        clientesContados.clear();

        // The historic window starts diasHistorico days back and the today window starts at
        // addDays(0); both end at addDays(1), so the historic range also covers today's sales.
        long desdeFechaHistorico = DateUtils2.addDays(-MyApp.getInstance().sessionManager.getDiasHistorico()).getTimeInMillis();
        long desdeFechaHoy = DateUtils2.addDays(0).getTimeInMillis();
        long hastaFechaHoy = DateUtils2.addDays(1).getTimeInMillis();

        // caso especial zona nula --> se considera todas las zonas para la busqueda
        String filtroZona = zona != null ? zona.codigo : null;

        cursorClientesFiltro = ReportQueries.queryClientesConSugeridos(filtroZona);
        cursorRamos = ReportQueries.queryRamosConSugeridos(filtroZona);

        cursorVentasHoy = ReportQueries.queryProductosSugeridosPorCliente(filtroZona, desdeFechaHoy, hastaFechaHoy, null);

        cursorVentasHistorico = ReportQueries.queryProductosSugeridosPorCliente(filtroZona, desdeFechaHistorico, hastaFechaHoy, null);

        cursorVentasClientes = ReportQueries.queryArticulosSugeridosByZona(filtroZona);

        loadBuyers(cursorClientesFiltro);

        loadRamoQuantities(cursorRamos, zona, dayOfWeek);
        loadTargetQuantities(cursorVentasClientes, zona, dayOfWeek);

        // Historic and today's sales fill separate fields and counters, so these two calls give
        // the same result in either order.
        applySales(cursorVentasHistorico, false);
        applySales(cursorVentasHoy, true);

    }

    /**
     * Adds one entry per distinct client code, with the target taken from the row's cantidad and
     * the code and name taken from the session lookup. An exception on any row ends the loop and
     * shows a toast; entries added before it remain.
     */
    public final void loadBuyers(Cursor c) {
        String clienteCodigo;
        Cliente cliente;
        int cantidad;

        try {
            int clienteCodigoIndice = c.getColumnIndex("filtroCodigoCliente");
            int cantidadIndice = c.getColumnIndex("cantidad");

            while (c.moveToNext()) {
                clienteCodigo = c.getString(clienteCodigoIndice);
                cantidad = c.getInt(cantidadIndice);

                if (!clientesContados.contains(clienteCodigo)) {

                    clientesContados.add(clienteCodigo);

                    cliente = MyApp.getInstance().sessionManager.buscarCliente(clienteCodigo);

                    ClienteAvance newCa = new ClienteAvance(cliente.codigo, cliente.nombre, cantidad, 0, 0);
                    listaClientesSugeridos.add(newCa);
                }
            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(),
                    "Error cargando lista articulos sugeridos."
                            + "\n" + e.getMessage(),
                    Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Adds each ramo's cantidad to the target of every zone and day client whose categoria matches
     * the ramo, ignoring case, and creates an entry for a client not yet listed. Only the first
     * row for a ramo counts; later rows with the same ramo are skipped by the set. Example: rows
     * A=2 and B=3 add 2 to each category-A client and 3 to each category-B client.
     */
    public final void loadRamoQuantities(Cursor c, Zona zona, int dayOfWeek) {
        String colFiltroRamo;
        int cantidad;

        // sin dia (-1) se consulta como dia 0
        int dia = dayOfWeek == -1 ? 0 : dayOfWeek;

        // Fetched once before the cursor is read; zona is passed through from loadCursors and may
        // be null.
        List<Cliente> clientesDelDia = servicioClientes.getClientesByZonaAndDia(zona, dia);
        HashSet<String> ramos = new HashSet<String>();

        try {
            int filtroRamoIndice = c.getColumnIndex("filtroRamo");
            int cantidadIndice = c.getColumnIndex("cantidad");

            while (c.moveToNext()) {
                colFiltroRamo = c.getString(filtroRamoIndice);
                cantidad = c.getInt(cantidadIndice);

                if (!ramos.contains(colFiltroRamo)) {
                    ramos.add(colFiltroRamo);

                    for (Cliente clienteDia : clientesDelDia) {
                        if (clienteDia.categoria.equalsIgnoreCase(colFiltroRamo)) {

                            ClienteAvance ca = findClienteAvance(clienteDia.codigo);
                            if (ca != null) {
                                ca.setTarget(ca.getTarget() + cantidad);
                            } else {
                                ca = new ClienteAvance(clienteDia.codigo, clienteDia.nombre, cantidad, 0, 0);
                                listaClientesSugeridos.add(ca);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(),
                    "Error cargando lista articulos sugeridos."
                            + "\n" + e.getMessage(),
                    Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Unlike the ramo pass, this one adds every row's cantidad to every client of the zone and
     * day, with no match on client or category. Three rows of 1, 2 and 4 raise each such client's
     * target by 7, and clients not yet listed get new entries.
     */
    public final void loadTargetQuantities(Cursor c, Zona zona, int dayOfWeek) {
        int cantidad;
        // sin dia (-1) se consulta como dia 0
        int dia = dayOfWeek == -1 ? 0 : dayOfWeek;

        List<Cliente> clientesDelDia = servicioClientes.getClientesByZonaAndDia(zona, dia);

        try {
            int cantidadIndice = c.getColumnIndex("cantidad");

            while (c.moveToNext()) {

                cantidad = c.getInt(cantidadIndice);

                // sumar la cantidad al target de cada cliente del dia
                for (Cliente clienteDia : clientesDelDia) {

                    ClienteAvance ca = findClienteAvance(clienteDia.codigo);
                    if (ca != null) {
                        ca.setTarget(ca.getTarget() + cantidad);
                    } else {
                        ca = new ClienteAvance(clienteDia.codigo, clienteDia.nombre, cantidad, 0, 0);
                        listaClientesSugeridos.add(ca);
                    }
                }
            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(),
                    "Error cargando lista articulos sugeridos."
                            + "\n" + e.getMessage(),
                    Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Copies each row's cantidad into hoy or historico of the listed client with that code; rows
     * for clients not in the list are ignored. The value is assigned, not added, so the last of
     * several rows for one client wins, while the counter grows by one for every matching row.
     * With an empty list it returns at once and both counters stay 0.
     */
    public final void applySales(Cursor c, boolean isHoy) {
        String clienteCodigo;
        int cantidad;

        if (listaClientesSugeridos.size() == 0)
            return;

        int cantidadIndice;

        try {
            int clienteCodigoIndice = c.getColumnIndex("clienteCodigo");
            cantidadIndice = c.getColumnIndex("cantidad");
            ClienteAvance ca;

            while (c.moveToNext()) {
                clienteCodigo = c.getString(clienteCodigoIndice);
                cantidad = c.getInt(cantidadIndice);

                ca = findClienteAvance(clienteCodigo);

                if (ca != null) {
                    if (isHoy) {
                        ca.setHoy(cantidad);

                        cantVentasHoy++;
                    } else {
                        ca.setHistorico(cantidad);

                        cantVentasHistorico++;
                    }
                }
            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(),
                    "Error cargando lista articulos sugeridos vendidos."
                            + "\n" + e.getMessage(),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Linear scan that returns the first entry with an equal code, or null. Callers make it once
     * per cursor row or per client, so the cost grows with list size times rows.
     */
    public final ClienteAvance findClienteAvance(String clkey) {
        ClienteAvance result = null;

        for (ClienteAvance ca : listaClientesSugeridos) {
            if (ca.getCodigo().equals(clkey)) {
                result = ca;
                break;
            }
        }

        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads for any request code and result code, including a cancelled filter screen, so
        // the report matches the zone and day the session holds on return.
        super.onActivityResult(requestCode, resultCode, data);
        reloadData();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        String filtroZona = null;
        int dayOfWeek = 0;

        super.onCreate(savedInstanceState);

        setContentView(R.layout.a_avance_art_sugeridos_chart);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // In infaltables mode the title gets "/Infaltables" appended; reloadData reuses this base.
        this.tituloBase = getResources().getString(R.string.avanceartsugeridos);

        // caso especial para infaltables el titulo de la toolbar es distinto
        if (MyApp.getInstance().sessionManager.isModoInfaltables()) {
            this.tituloBase += "/Infaltables";
        }

        updateHeader(tituloBase, zonaActual);

        // -------------------------------------------------------------------------
        // solapita de hoy / historico
        // -------------------------------------------------------------------------

        switchAvance = (Switch) findViewById(R.id.swAvanceArtSug);
        tvSwitch = (TextView) findViewById(R.id.tvSwitch);

        // -------------------------------------------------------------------------
        // controls del grafico
        // -------------------------------------------------------------------------
        chartPrincipal = (PieChart) findViewById(R.id.chartVisitasClientesPrincipal);
        tvTituloZona = (TextView) findViewById(R.id.tvTituloVisitasClientesZona);
        // -------------------------------------------------------------------------
        // controls del semaforo
        // -------------------------------------------------------------------------
        tvCantSinVender = (TextView) findViewById(R.id.tvSemaforoCantArtSugSinVender);
        tvSumaVentasHoy = (TextView) findViewById(R.id.tvSumaVentasHoyAvanceArtSug);
        tvSumaVentasHistorico = (TextView) findViewById(R.id.tvSumaVentasHistoricoAvanceArtSug);
        tvSumaTarget = (TextView) findViewById(R.id.tvSumaTargetAvanceArtSug);
        tvCantIncompletos = (TextView) findViewById(R.id.tvSemaforoCantArtSugIncompletos);
        tvCantCompletos = (TextView) findViewById(R.id.tvSemaforoCantArtSugCompletos);
        llSemaforoCantidades = (LinearLayout) findViewById(R.id.llSemaforoCantidadesArtSugPdv);
        // titulo de los reportes
        tvTituloReportes = (TextView) findViewById(R.id.tvAvanceSugeridosTituloReportes);

        // -------------------------------------------------------------------------
        // el ListView
        // -------------------------------------------------------------------------
        listViewClientes = (ListView) findViewById(R.id.lv_avance_clientes_con_art_sug);
        listViewClientesCompletos = (ListView) findViewById(R.id.lv_avance_clientes_con_art_sug_completos);

        scrollView = (ScrollView) findViewById(R.id.svAvance);

        // preparar los adapters del listview
        clientesIncompletos = new ArrayList<ArticuloSugeridoItem>();
        clientesCompletos = new ArrayList<ArticuloSugeridoItem>();

        adapterIncompletos = new SugeridosAdapter(this, R.layout.row_simple_articulos_sugeridos_vendidos_avance,
                clientesIncompletos);
        adapterCompletos = new SugeridosAdapter(this, R.layout.row_simple_articulos_sugeridos_vendidos_avance,
                clientesCompletos);

        listViewClientes.setItemsCanFocus(true);
        listViewClientes.setFocusable(true);
        listViewClientes.setAdapter(adapterIncompletos);

        listViewClientesCompletos.setItemsCanFocus(true);
        listViewClientesCompletos.setFocusable(true);
        listViewClientesCompletos.setAdapter(adapterCompletos);

        listViewClientes.setVisibility(View.VISIBLE);
        listViewClientesCompletos.setVisibility(View.VISIBLE);

        // Leo si esta o no en modo hoy o historico
        modoHoy = AppPreferences.getArtSuggestionSwitch(getBaseContext());
        // The listener is attached only after setChecked, so restoring the stored state does not
        // call reloadData; for the same reason the label is set by hand below.
        switchAvance.setChecked(modoHoy);
        switchAvance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stores the choice so the next onCreate opens in the same mode, then rebuilds
                // everything, because counts, sort order and chart all depend on the mode.
                modoHoy = isChecked;

                // Guardo la selección del switch
                AppPreferences.setArtSuggestionSwitch(buttonView.getContext(), modoHoy);

                if (isChecked) {
                    tvSwitch.setText(textoHoy);
                } else {
                    tvSwitch.setText(textoHistorico);
                }

                reloadData();
            }
        });

        if (switchAvance.isChecked()) {
            tvSwitch.setText(textoHoy);
        } else {
            tvSwitch.setText(textoHistorico);
        }

        // Click en un cliente de la lista: se ofrece realizarle un pedido

        listViewClientes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, // The AdapterView where the
                    // click happened
                    View arg1, // The view within the AdapterView that was
                    // clicked
                    int arg2, // The position of the view in the adapter
                    long arg3 // The row id of the item that was clicked
            ) {
                // Selecciono el cliente y cargo datos del mismo
                codigoSeleccionado = adapterIncompletos.getItem(arg2).getCodigo();
                // The question names the client found in the session, or "-sin nombre-" when the
                // lookup returns null.
                clienteSeleccionado = MyApp.getInstance().sessionManager.buscarCliente(codigoSeleccionado);
                mensajeDialogo = "Desea realizarle un pedido a " + (clienteSeleccionado != null ? clienteSeleccionado.nombre : "-sin nombre-") + "?";

                showDialog(tipoInicial);
            }
        });

        // Click en un cliente de la lista: se ofrece realizarle un pedido
        listViewClientesCompletos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, // The AdapterView where the
                    // click happened
                    View arg1, // The view within the AdapterView that was
                    // clicked
                    int arg2, // The position of the view in the adapter
                    long arg3 // The row id of the item that was clicked
            ) {
                // Selecciono el cliente y cargo datos del mismo
                codigoSeleccionado = adapterCompletos.getItem(arg2).getCodigo();
                clienteSeleccionado = MyApp.getInstance().sessionManager.buscarCliente(codigoSeleccionado);
                mensajeDialogo = "Desea realizarle un pedido a " + (clienteSeleccionado != null ? clienteSeleccionado.nombre : "-sin nombre-") + "?";

                showDialog(tipoInicial);
            }
        });

        tvTituloReportes.setText("PDVs (venta / target)");
        if (MyApp.getInstance().sessionManager.isModoInfaltables()) {
            // In infaltables mode the heading reads "PDVs (infaltables / target)".
            tvTituloReportes.setText("PDVs (venta / target)".replace("venta", "infaltables"));
        }

        // zonaActual was read from the session when the activity object was built, whereas
        // reloadData reads the session zone again on each call.
        filtroZona = zonaActual != null ? zonaActual.codigo : null;

        dayOfWeek = MyApp.getInstance().sessionManager.getDiaSeleccionado();

        // Order matters: loadCursors fills the list and opens the cursors, updateChart uses the
        // list size and closes them, and classifyClients then fills the adapters.
        loadCursors(zonaActual, dayOfWeek);

        updateChart(filtroZona);

        // cargar los adapters del listview
        classifyClients(zonaActual != null ? zonaActual.codigo : null);

        scrollToTop();
    }

    @Override
    public Dialog onCreateDialog(int id, Bundle args) {
        // Only id tipoInicial builds a dialog, and any other id returns null. tipoInicial can
        // serve as a case label because it is a final field with a constant initializer. The "Si"
        // button shows a toast and nothing more.
        Dialog dialog = null;
        Environment.getExternalStorageDirectory();
        switch (id) {
            case tipoInicial:
                dialog = new AlertDialog.Builder(this, R.style.QuestionAlertDialogTheme)
                        .setTitle("Pedidos")
                        .setMessage(mensajeDialogo).setCancelable(true)
                        .setPositiveButton("Si", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Toast.makeText(AvanceVentaArtSugeridos.this,
                                        "Estamos trabajando para adaptarlo a las nuevas pantallas.",
                                        Toast.LENGTH_SHORT).show();
                            }
                        })
                        .setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        }).create();
        }
        return dialog;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.m_busqueda_y_zonas, menu);

        MenuItem filter = menu.findItem(R.id.action_search);
        SearchView filtro = (SearchView) MenuItemCompat.getActionView(filter);
        filtro.setQueryHint("Buscar...");

        // Typing filters both adapters and hides the traffic-light counters, which always describe
        // the whole unfiltered set; INVISIBLE keeps their space in the layout. Returning false
        // leaves the default handling to the SearchView.
        filtro.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                if (adapterIncompletos != null)
                    adapterIncompletos.getFilter().filter(newText);
                if (adapterCompletos != null)
                    adapterCompletos.getFilter().filter(newText);

                if (newText == null || newText.isEmpty())
                    llSemaforoCantidades.setVisibility(View.VISIBLE);
                else
                    llSemaforoCantidades.setVisibility(View.INVISIBLE);

                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        });

        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Zona filtroZona = MyApp.getInstance().sessionManager.getZonaSeleccionada();

        int id = item.getItemId();

        switch (id) {

            case R.id.filtroZonaDia:
                Intent intent = new Intent(this, ListaClientes_Visitas.class);

                // A missing zone is sent as an empty code. The answer comes back through
                // onActivityResult, which reloads whatever the request code.
                String zona = filtroZona == null ? "" : filtroZona.codigo;
                int dia = MyApp.getInstance().sessionManager.getDiaSeleccionado();

                intent.putExtra("I_Zona", zona);
                intent.putExtra("I_Dia", dia);
                intent.putExtra("verBtnFocos", false);

                startActivityForResult(intent, tipoFinal);

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Managed dialogs are created once and reused, so the message is set again before every show;
     * otherwise the first client's question would reappear.
     */
    @Override
    public void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);

        AlertDialog alert = (AlertDialog) dialog;
        switch (id) {
            case tipoInicial:
                alert.setMessage(mensajeDialogo);
                break;
            case tipoFinal:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Logs a screen view each time the activity comes to the foreground, not only on creation.
        AppLogger.INSTANCE.logScreenView(this, "Avance_Articulos_Sugeridos");
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The Up arrow finishes this activity instead of navigating to a parent screen.
        finish();
        return true;
    }

    /**
     * The item is built with hoy ahead of historico, the reverse of the order in which addRow
     * receives them; keep both orders in step when changing either signature.
     */
    public final void addRow(SugeridosAdapter adapter, String baseNombre, String baseCodigo, int base, int historico,
                        int hoy, Drawable colorSemaforo, int colorDato) {
        adapter.add(new ArticuloSugeridoItem(baseNombre, baseCodigo, base, hoy, historico, colorSemaforo, colorDato));
    }

    /**
     * Repeats the tail of onCreate, but reads zone and day from the session on every call and
     * empties the adapter lists before classifyClients refills them.
     */
    public final void reloadData() {

        int dayOfWeek = MyApp.getInstance().sessionManager.getDiaSeleccionado();
        Zona zona = MyApp.getInstance().sessionManager.getZonaSeleccionada();


        // caso especial zona nula --> se considera todas las zonas para la busqueda
        String filtroZona = zona != null ? zona.codigo : null;

        loadCursors(zona, dayOfWeek);

        updateChart(filtroZona);

        resetLists();

        // cargar los adapters del listview
        classifyClients(zona != null ? zona.codigo : null);

        scrollToTop();

        // Setear fecha y zona en la toolbar
        updateHeader(tituloBase, zona);
    }

    /**
     * Touch is disabled and slice text is hidden, so percentages appear inside the slices and
     * counts appear in the legend labels. The chart animates on both axes for 2000 ms on every
     * call.
     */
    public final void setupChart(PieChart chart, String filtroZona, String diasActivo, int cantVentas) {

        PieData pieData = buildPieData(filtroZona, cantVentas);

        chart.setData(pieData);
        chart.setCenterText(diasActivo);
        chart.setCenterTextColor(Color.BLACK);
        chart.setCenterTextSize(15f);
        chart.setHoleRadius(50f);
        chart.setTransparentCircleRadius(50f);

        chart.setExtraOffsets(5, 10, 5, 10);

        Description desc = new Description();
        chart.setDescription(desc);
        chart.getDescription().setEnabled(false);

        chart.setDrawSliceText(false);

        chart.setNoDataText("");

        chart.setTouchEnabled(false);

        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);
        l.setTextSize(10);

        chart.animateXY(2000, 2000);

        chart.invalidate();

    }

    /**
     * Works out the buyer share of all listed clients, taking cantVentas as the number of buyers.
     * With 10 clients and cantVentas 3, the slices are 30% and 70%, labelled "Compradores: 3" and
     * "No Compradores: 7". With no clients they are 0% and 100%. cantVentas counts every matching
     * sales row, not distinct clients.
     */
    public final PieData buildPieData(String filtroZona, int cantVentas) {
        int compradores = 0;
        int totalClientes = listaClientesSugeridos.size();
        double nocompradores;
        double percentageCompradores;

        ArrayList<PieEntry> yValues = new ArrayList<PieEntry>();

        compradores = cantVentas;

        // Closes the cursors opened by loadCursors, which the load methods have already read; no
        // other shown code closes them.
        cursorVentasHistorico.close();
        cursorRamos.close();
        cursorClientesFiltro.close();
        cursorVentasHoy.close();
        cursorVentasClientes.close();

        percentageCompradores = totalClientes > 0 ? (((double) compradores) / (totalClientes)) * 100 : 0;

        nocompradores = totalClientes > 0 ? 100 * ((((double) totalClientes) - compradores) / (totalClientes)) : 100;

        PieEntry v1e1 = new PieEntry((float) percentageCompradores, Integer.valueOf(0));
        v1e1.setLabel("Compradores: " + compradores);

        yValues.add(v1e1);

        PieEntry v1e2 = new PieEntry((float) nocompradores, Integer.valueOf(1));
        v1e2.setLabel("No Compradores: " + (totalClientes - compradores));

        yValues.add(v1e2);

        PieDataSet pieDataSet = new PieDataSet(yValues, "");
        pieDataSet.setColors(pieColors);

        PieData pieData = new PieData(pieDataSet);
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(12f);
        pieData.setValueTextColor(Color.WHITE);
        return pieData;
    }

    /**
     * Sums today's, historic and target units over the rows the two adapters report and writes the
     * three totals; classifyClients calls it after filling the adapters.
     */
    public final void updateTotals() {
        int cantvendida = 0, cantHistoria = 0, cantTarget = 0;
        ArticuloSugeridoItem item;

        for (int i = 0; i < adapterIncompletos.getCount(); i++) {
            item = adapterIncompletos.getItem(i);

            cantvendida += item.getHoy();
            cantHistoria += item.getHistorico();
            cantTarget += item.getTarget();
        }

        for (int i = 0; i < adapterCompletos.getCount(); i++) {
            item = adapterCompletos.getItem(i);

            cantvendida += item.getHoy();
            cantHistoria += item.getHistorico();
            cantTarget += item.getTarget();
        }

        tvSumaVentasHoy.setText(String.valueOf(cantvendida));
        tvSumaVentasHistorico.setText(String.valueOf(cantHistoria));
        tvSumaTarget.setText(String.valueOf(cantTarget));
    }

    // Nombre de la zona, o "Todas" si no hay zona seleccionada
    public final String zonaName(Zona myZona) {
        return myZona != null ? myZona.name : "Todas";
    }
}
