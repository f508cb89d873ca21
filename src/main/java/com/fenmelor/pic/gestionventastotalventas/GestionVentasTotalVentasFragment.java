/*
 * Shows a sales-and-visits progress screen: a bar chart of order totals by category, pie charts of
 * visited versus unvisited clients, a purchase summary text and two filterable client lists split
 * by whether a survey record exists. onViewCreated binds views and the day-filter buttons, then a
 * SalesLoadTask queries the shared ReportDataSource in the background and, in onPostExecute, fills
 * the charts, lists and summary on the UI thread. The selected day filter is kept in an integer
 * preference (0, -7, -15, -30 or -45) that the buttons write and reloads read back. The isLoading
 * flag, raised in showProgress and cleared in hideProgress, blocks menu, button and list clicks
 * while a load runs. Search mode, read once from the session, hides the bar chart and summary and
 * shows the lists and search box instead.
 */
package com.fenmelor.pic.gestionventastotalventas;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.MenuItemCompat;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseLoadingFragment;
import app.binding.FragmentGestionVentasTotalVentasBinding;
import app.report.ReportDataSource;
import app.result.AppPreferences;
import app.ui.adapter.FilterableArrayAdapter;
import app.items.ArticleItem;

import com.fenmelor.axum2.R;
import com.fenmelor.encuestas.SurveyList;
import com.fenmelor.pic.data.repositories.ClienteRepositoryImpl;
import com.fenmelor.pic.model.Cliente;
import com.fenmelor.pic.model.MyApp;
import com.fenmelor.pic.model.Zona;
import com.fenmelor.pic.util.DateUtils2;
import com.fenmelor.pic.util.EntityBase;
import com.fenmelor.pic.util.StringUtils;
import com.fenmelor.pic.views.ListaClientes_Visitas;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

@SuppressLint("NewApi")
public class GestionVentasTotalVentasFragment extends BaseLoadingFragment {


  /**
   * Injected factory used in onCreateView to obtain the activity-scoped ReportDataSource; it has
   * to be injected before onCreateView runs.
   */
  @Inject
  public ViewModelProvider.Factory viewModelFactory;
  /**
   * Set in onCreateView; queries, client lookups and filter values below go through it, so nothing
   * that touches it may run before the view is created.
   */
  public ReportDataSource viewModel;

  public BarChart barChart;
  public PieChart visitsChart;
  public PieChart zoneChart;
  public TextView titleCompras, titleVisitas;
  public TextView titleCensados, titleSinCensar, titleZone;
  public LinearLayout zoneContainer;
  public ListView listCensados, notCensadosList;
  public FilterableArrayAdapter censadosAdapter, notCensadosAdapter;
  public final String tag = "GestVentasTotVentasFrag";
  /**
   * Backing lists handed to the two adapters in onViewCreated; clearLists empties them before a
   * reload.
   */
  public ArrayList<ArticleItem> censadosItems = null, notCensadosItems = null;
  public ScrollView scrollView;
  public LinearLayout filterContainer;
  public LinearLayout filterContainer7d;
  public LinearLayout filterContainer15d;
  public LinearLayout filterContainer30d;
  public LinearLayout filterContainer45d;
  public Button btnToday, btn7d, btn15d, btn30d, btn45d;
  public TextView label7d, label15d, label30d, label45d;
  public final int defaultDays = 1;
  /**
   * Code and client of the last tapped list row; the survey dialog reads the code when the user
   * confirms, so a later tap replaces the target.
   */
  public String selectedClientCode = null;
  public String surveyPrompt = "";
  public Cliente selectedClient = null;
  @Inject public ClienteRepositoryImpl repository;
  /**
   * Zone used for the current load; both SalesLoadTask constructors overwrite it, and SalesTotals
   * and setupPieChartData read it.
   */
  public Zona zone = null;
  /**
   * Request code for the client list opened from the zone/day menu item; onActivityResult reloads
   * for any request code, including the survey's 1.
   */
  public final int listRequestCode = 2;

  public ConstraintLayout progressLayout;
  /**
   * Read once when the fragment is created, so a change to the session flag only applies to a new
   * instance; it decides the menu, the visible widgets and which queries run.
   */
  public boolean isSearchMode = Boolean.TRUE.equals(MyApp.getInstance().sessionManager.getFlagBusquedaCliente());
  public String title = "VISITAS - TOTAL";
  /**
   * True from showProgress until the runnable posted by hideProgress runs; user actions check it
   * so a second load cannot start over a running one.
   */
  public boolean isLoading = false;

  /**
   * Reloads after returning from the client list or a survey activity, whatever the result code,
   * using the zone currently selected in the shared model and the saved day filter; the lists are
   * emptied first so new rows are not appended to the old ones.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    //refresca las listas y los demás valores de pantalla
    clearLists();
    Zona zona = viewModel.getSelectedZona();
    new SalesLoadTask(getSavedDayNumber(getContext()), zona).execute();
  }



  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Retaining the instance keeps fields such as the selected client and zone across
    // configuration changes; the options menu flag lets onCreateOptionsMenu add the search and
    // zone items.
    setRetainInstance(true);
    setHasOptionsMenu(true);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    // Cleared first so that outside search mode the fragment shows no items at all, and inflating
    // never stacks on items left by the host.
    menu.clear();

    if (isSearchMode) {
      inflater.inflate(R.menu.m_busqueda_y_zonas, menu);

      SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
      searchView.setQueryHint("Buscar...");
      // Each change of the query filters both lists; the null checks cover typing before
      // onViewCreated has built the adapters. Returning false leaves default handling to the
      // SearchView.
      searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String input) {
          return false;
        }

        @Override
        public boolean onQueryTextChange(String input) {
          if (censadosAdapter != null)
            censadosAdapter.getFilter().filter(input);
          if (notCensadosAdapter != null)
            notCensadosAdapter.getFilter().filter(input);
          return false;
        }
      });
    }


  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Scoping the provider to the activity shares one ReportDataSource with other fragments of
    // that activity, so a zone and day selected elsewhere are visible here.
    viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(ReportDataSource.class);


    FragmentGestionVentasTotalVentasBinding fragmentGestionVentasTotalVentasBinding = FragmentGestionVentasTotalVentasBinding.inflate(inflater, container,false);
    // Handing the model to the binding lets layout expressions read it.
    fragmentGestionVentasTotalVentasBinding.setViewModel(viewModel);
    return fragmentGestionVentasTotalVentasBinding.getRoot();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // While a load runs, every menu item is consumed without action.
    if (isLoading) return true;

    EntityBase zona = viewModel.getSelectedZona();
    switch (item.getItemId()) {
      case R.id.filtroZonaDia: {
        // Opens the client list for the selected zone (empty code when none) and day, without the
        // focus buttons; the result comes back to onActivityResult with listRequestCode and
        // triggers a reload.
        Intent intent = new Intent(getContext(), ListaClientes_Visitas.class);
        intent.putExtra("I_Zona", zona == null ? "" : zona.codigo);
        intent.putExtra("I_Dia", viewModel.getSelectedDay());
        intent.putExtra("verBtnFocos", false);
        startActivityForResult(intent, listRequestCode);
        return true;
      }

      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Binds chart, list and title views, wires both client lists to the survey dialog, then sets
    // up the day filter and starts the first load.
    titleCompras = (TextView) view.findViewById(R.id.tvTituloComprasClientesTotal);
    barChart = view.findViewById(R.id.chartComprasClientesTotal);

    titleVisitas = (TextView) view.findViewById(R.id.tvTituloVisitasClientesTotal);
    visitsChart = view.findViewById(R.id.chartVisitasClientesTotal);

    zoneContainer = view.findViewById(R.id.llContenedorClientesPorZona);
    titleZone = (TextView) view.findViewById(R.id.tvTituloVisitasClientesZona);
    zoneChart = view.findViewById(R.id.chartVisitasClientesZona);

    listCensados = (ListView) view.findViewById(R.id.lv_avance_censados);
    notCensadosList = (ListView) view.findViewById(R.id.lv_avance_sin_censar);
    this.scrollView = view.findViewById(R.id.svAvance);

    titleCensados = (TextView) view.findViewById(R.id.tv1);
    titleSinCensar = (TextView) view.findViewById(R.id.tv2);

    censadosItems = new ArrayList<>();
    notCensadosItems = new ArrayList<>();

    censadosAdapter = new FilterableArrayAdapter(getContext(), R.layout.row_simple_visitas_clientes_encuestas, censadosItems);
    notCensadosAdapter = new FilterableArrayAdapter(getContext(), R.layout.row_simple_visitas_clientes_encuestas, notCensadosItems);

    listCensados.setItemsCanFocus(true);
    listCensados.setFocusable(true);
    listCensados.setAdapter(censadosAdapter);
    notCensadosList.setItemsCanFocus(true);
    notCensadosList.setFocusable(true);
    notCensadosList.setAdapter(notCensadosAdapter);

    progressLayout = (ConstraintLayout) view.findViewById(R.id.progress_avance_encuestas_layout);

    // When the cache is loaded the purchase title is hidden here and the task will not rewrite it;
    // otherwise, outside search mode, the summary is computed synchronously before the load
    // starts.
    boolean isCacheLoaded = viewModel.isCacheLoaded();

    if (isCacheLoaded)
      titleCompras.setVisibility(View.GONE);

    if (!isSearchMode && !isCacheLoaded)
      titleCompras.setText(buildSummaryText());

    // Search mode shows only the lists and their titles; normal mode keeps the charts and hides
    // the list titles.
    if (isSearchMode) { //establece la vista para menus de busqueda y zona
      listCensados.setVisibility(View.VISIBLE);
      notCensadosList.setVisibility(View.VISIBLE);
      barChart.setVisibility(View.GONE);
      titleVisitas.setVisibility(View.GONE);
      titleCompras.setVisibility(View.GONE);

      zoneContainer.setVisibility(View.GONE);
    } else {
      titleCensados.setVisibility(View.GONE);
      titleSinCensar.setVisibility(View.GONE);
    }

    titleVisitas.setText(title);

    // Tapping a row looks the client up by the row's code and asks whether to survey it; the name
    // falls back to "-sin nombre-" when the lookup returns null, but the code is still kept for
    // the survey.
    listCensados.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (isLoading)
          return;

        ArticleItem articleItem = censadosAdapter.getItem(position);

        String clienteCode = articleItem.getCode();
        selectedClientCode = clienteCode;
        selectedClient = viewModel.findCliente(clienteCode);

        surveyPrompt = "Desea realizarle una encuesta a " + (selectedClient != null ? selectedClient.nombre : "-sin nombre-") + "?";

        showSurveyDialog(1);
      }

    });

    // Same handling as the first list, reading the row from the unsurveyed adapter.
    notCensadosList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (isLoading)
          return;

        ArticleItem articleItem = notCensadosAdapter.getItem(position);

        String clienteCode = articleItem.getCode();
        selectedClientCode = clienteCode;
        selectedClient = viewModel.findCliente(clienteCode);

        surveyPrompt = "Desea realizarle una encuesta a " + (selectedClient != null ? selectedClient.nombre : "-sin nombre-") + "?";

        showSurveyDialog(1);
      }

    });

    // Order matters: the filter views must be bound before applyDayFilterLayout uses them, and
    // that method may rewrite the saved day, so the highlight and the load each read the
    // preference again afterwards.
    bindFilterViews();
    applyDayFilterLayout();
    selectFilter(getSavedDayNumber(getContext()));
    setFilterClickListeners();
    startDataLoad(getSavedDayNumber(getContext()));

  }

  /**
   * Empties both backing lists and adapters so a reload starts from no rows.
   */
  private void clearLists() {
    censadosItems.clear();
    notCensadosItems.clear();
    censadosAdapter.clear();
    notCensadosAdapter.notifyDataSetChanged();
  }

  private void scrollToStart() {
    // Posted to the view's queue so the scroll to the top runs after the pending layout pass for
    // the new content.
    scrollView.post(new Runnable() {
             @Override
             public void run() {
               scrollView.scrollTo(scrollView.getLeft(), 0);
             }
           });
  }


  /**
   * Looks up the day-filter containers, buttons and date labels in the fragment view; getView()
   * must be non-null, so this only works from onViewCreated on.
   */
  public void bindFilterViews() {
    this.filterContainer = (LinearLayout) getView().findViewById(R.id.llBotoneraFiltroDiasTemplate);
    this.filterContainer7d = (LinearLayout) getView().findViewById(R.id.llBotoneraFiltroDiasTemplate7D);
    this.filterContainer15d = (LinearLayout) getView().findViewById(R.id.llBotoneraFiltroDiasTemplate15D);
    this.filterContainer30d = (LinearLayout) getView().findViewById(R.id.llBotoneraFiltroDiasTemplate30D);
    this.filterContainer45d = (LinearLayout) getView().findViewById(R.id.llBotoneraFiltroDiasTemplate45D);
    this.btnToday = (Button) getView().findViewById(R.id.btFiltroDiaHoy);
    this.btn7d = (Button) getView().findViewById(R.id.btFiltroDia7d);
    this.btn15d = (Button) getView().findViewById(R.id.btFiltroDia15d);
    this.btn30d = (Button) getView().findViewById(R.id.btFiltroDia30d);
    this.btn45d = (Button) getView().findViewById(R.id.btFiltroDia45d);
    this.label7d = (TextView) getView().findViewById(R.id.tvFiltroDia7d);
    this.label15d = (TextView) getView().findViewById(R.id.tvFiltroDia15d);
    this.label30d = (TextView) getView().findViewById(R.id.tvFiltroDia30d);
    this.label45d = (TextView) getView().findViewById(R.id.tvFiltroDia45d);
  }

  /**
   * Builds four bars, one per category labelled in setupBarChartData; all start at zero so a
   * category with no rows still appears as an empty bar.
   */
  public final BarData buildBarData(Cursor cursor) {
    ArrayList<BarEntry> entries = new ArrayList<>();

    entries.add(new BarEntry(0, 0));
    entries.add(new BarEntry(1, 0));
    entries.add(new BarEntry(2, 0));
    entries.add(new BarEntry(3, 0));


    if (cursor != null && cursor .getCount() > 0) { //Si hay datos de pedidos calculados
      while (cursor.moveToNext()) {
        //Siguiente registro
        int index = cursor.getInt(0) - 1;
        // Column 0 is a category code mapped to bar index code minus one, column 1 the value: a
        // row (2, 8) sets the "Presupuesto" bar to 8. The list holds only indices 0 to 3.
        BarEntry currentBarEntry = entries.get(index);
        currentBarEntry.setY(cursor.getInt(1));
        entries.set(index, currentBarEntry);
      }
    }
    // The cursor is closed here, so callers must not reuse it after this call.
    cursor.close();

    BarData compraxPedidosData = null;
    // If building the data set throws, the stack trace is printed and null is returned, which
    // setupBarChartData passes straight to the chart.
    try {
      BarDataSet dataSet = new BarDataSet(entries, "");
      dataSet.setColors(ColorTemplate.PASTEL_COLORS);
      dataSet.setHighLightAlpha(255);
      compraxPedidosData = new BarData(dataSet);
    } catch (Exception e) {
      e.printStackTrace();
    }

    return compraxPedidosData;

  }

  /**
   * Turns a visit cursor and the client total into two percentage slices with count labels; the
   * cursor is closed before returning.
   */
  public final PieData buildPieData(Cursor cursor, double totalClientes) {
    ArrayList<PieEntry> entries = new ArrayList<>();
    double visitado = 0.0;

    // Outside search mode each cursor row is one visited client, so rows are counted; in search
    // mode the query returns the count itself in the first column of its first row.
    if (!isSearchMode) {
      if (cursor != null) {
        while (cursor.moveToNext())
          visitado++;
      }
    } else {
      if (cursor != null) {
        cursor.moveToNext();
        visitado = cursor.getInt(0);
      }
    }

    cursor.close();

    // Worked example: 5 visited of 20 clients gives 25% and 75%, labelled "Visitados 5" and "No
    // Visitados 15". With zero clients the visited slice is 0 and the unvisited slice 100, so the
    // chart still draws a full circle.
    double porcentajeVisitado = totalClientes > 0 ? ((visitado / totalClientes) * 100) : 0.0;
    double porcentajeNoVisitado = totalClientes > 0 ? (((totalClientes - visitado) / totalClientes) * 100) : 100;


    PieEntry visitadosPieEntry = new PieEntry((float)porcentajeVisitado, 0);
    visitadosPieEntry.setLabel("Visitados " + (int)visitado);
    entries.add(visitadosPieEntry);

    PieEntry noVisitadosPieEntry = new PieEntry((float)porcentajeNoVisitado, 1);
    noVisitadosPieEntry.setLabel("No Visitados " + (int)(totalClientes - visitado));
    entries.add(noVisitadosPieEntry);

    PieDataSet dataSet = new PieDataSet(entries, "");
    dataSet.setColors(ColorTemplate.PASTEL_COLORS);
    PieData pieData = new PieData(dataSet);
    // Values are already percentages, and PercentFormatter appends the percent sign when drawing
    // them.
    pieData.setValueFormatter(new PercentFormatter());
    pieData.setValueTextSize(12f); //Porcentaje valores de grafico
    pieData.setValueTextColor(Color.WHITE);

    return pieData;
  }


  /**
   * The preference holds the day offset of the active filter; a stored -1 is mapped to 0, the
   * today filter.
   */
  public int getSavedDayNumber(Context context) {
    int selectedDay = AppPreferences.getIntegerPref(context, "avance_diario_btn_day_number_saved");
    return selectedDay == -1 ? 0 : selectedDay;
  }

  /**
   * Callable from any thread: the reset is posted to the UI thread, and it is skipped when the
   * fragment has no activity.
   */
  public final void hideProgress() {
      if (getActivity() != null) {
          getActivity().runOnUiThread(new Runnable() {
              @Override
              public void run() {
                  isLoading = false;
                  progressLayout.setVisibility(View.GONE);
              }
          });
      }
  }

  /**
   * Wraps name, code and two display fields into an ArticleItem; ArrayAdapter.add appends it to
   * the adapter's backing list.
   */
  public final void addItem(FilterableArrayAdapter adapter, String name, String code, String data1, String data2) {
      adapter.add(new ArticleItem(name, code, data1, data2));
  }

  /**
   * Each call creates a new task, since an AsyncTask instance can be executed only once; the
   * one-argument constructor picks the zone from the search mode.
   */
  public final void startDataLoad(int dayNumber) {
    new SalesLoadTask(dayNumber).execute();
    }

    public final void setupBarChartData(Cursor cursor) {
      // Fills the bar chart from the totals cursor, which buildBarData closes, and labels the four
      // categories on the X axis.
      BarData barData = buildBarData(cursor);
      barChart.setData(barData);

      barChart.setDescription(new Description());
      barChart.getDescription().setEnabled(false); //ocultar etiqueta comentario

      barChart.setNoDataText("");
      barChart.getLegend().setEnabled(false); //ocultar leyenda
      barChart.setFitBars(true);
      barChart.getBarData().setBarWidth(0.9f);

      final ArrayList<String> chartLabels = new ArrayList<>();
      chartLabels.add("Compra");
      chartLabels.add("Presupuesto");
      chartLabels.add("No Compra");
      chartLabels.add("Devolución");

      //Configuración eje X
      XAxis xAxis = barChart.getXAxis();
      xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); //Posicionamiento
      xAxis.setDrawGridLines(false);

      //Etiqueta para cada valor
      xAxis.setValueFormatter(new ValueFormatter() {
        @Override
        public String getFormattedValue(float value) {
          // Axis values are rounded to the nearest index, so 2.0 shows "No Compra"; 4 or more has
          // no label and shows empty text.
          int ax = Math.round(value);
          if (ax < chartLabels.size()) {
            return chartLabels.get(ax);
          } else {
            return "";
          }
        }
      });
      // Granularity 1 keeps one axis label per bar instead of fractional positions.
      xAxis.setGranularity(1f);

      // The left axis is configured again below with setLabelCount(4, false), and that later call
      // replaces this one.
      barChart.getAxisLeft().setLabelCount(4, true);

    /*Configuración eje Y*/
      YAxis axisLeft = barChart.getAxisLeft();
      axisLeft.setLabelCount(4, false); //Número de etiquetas para mostrar
      axisLeft.setSpaceTop(15f); //El espacio excedido en la parte superior de este eje en % del rango de valores completo
      axisLeft.setGranularity(1f);

      YAxis axisRight = barChart.getAxisRight();
      axisRight.setLabelCount(4, false);
      axisRight.setSpaceTop(15f);
      axisRight.setGranularity(1f);

      barChart.invalidate();
      barChart.animateXY(2000, 2000);
    }

  /**
   * Sizes the filter bar to the number of days the model allows, at 20 weight per visible button,
   * and clamps the saved filter to the widest button still shown. Worked example: getMaxDays 10
   * gives weight sum 40, only the today and 7-day buttons, and a saved -15 becomes -7; a value
   * under 8 resets to today.
   */
  public void applyDayFilterLayout() {
    LinearLayout container = this.filterContainer;
    int selectedDay = getSavedDayNumber(getContext());
    // This local value from the model, not the field of the same name, chooses the branch.
    int defaultDays = this.viewModel.getMaxDays();

    if (defaultDays < 8) {
      container.setWeightSum(20);
      this.filterContainer7d.setVisibility(View.GONE);
      this.filterContainer15d.setVisibility(View.GONE);
      this.filterContainer30d.setVisibility(View.GONE);
      this.filterContainer45d.setVisibility(View.GONE);
      saveDayNumber(getContext(), 0);
    } else if (defaultDays >= 8 && defaultDays < 16) {
      container.setWeightSum(40);
      this.filterContainer15d.setVisibility(View.GONE);
      this.filterContainer30d.setVisibility(View.GONE);
      this.filterContainer45d.setVisibility(View.GONE);
      this.label7d.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_smallerer));
      // Abs is used because saved offsets are negative; selectedDay was read before this method
      // changes anything, so the rewritten value only takes effect for callers that read the
      // preference again.
      if (Math.abs(selectedDay) > 7) {
        saveDayNumber(getContext(), -7);
      }
    } else if (defaultDays >= 16 && defaultDays < 31) {
      container.setWeightSum(60);
      this.filterContainer30d.setVisibility(View.GONE);
      this.filterContainer45d.setVisibility(View.GONE);
      this.label7d.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_smallerer));
      this.label15d.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_smallerer));
      if (Math.abs(selectedDay) > 15) {
        saveDayNumber(getContext(), -15);
      }
    } else if (defaultDays >= 31 && defaultDays < 46) {
      container.setWeightSum(80);
      this.filterContainer45d.setVisibility(View.GONE);
      this.label7d.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_micro_2));
      this.label15d.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_micro_2));
      this.label30d.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_micro_2));
      if (Math.abs(selectedDay) > 30) {
        saveDayNumber(getContext(), -30);
      }
    } else {
      container.setWeightSum(100);
      this.label7d.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_micro));
      this.label15d.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_micro));
      this.label30d.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_micro));
      this.label45d.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_micro));
    }
  }

  /**
   * Writes the day offset that getSavedDayNumber and the reloads read.
   */
  public void saveDayNumber(Context context, int days) {
    AppPreferences.setIntegerPref(context, "avance_diario_btn_day_number_saved", days);
  }

  /**
   * Each button saves its offset, highlights itself with its date label and reloads; the highlight
   * and reload read the offset back from the preference rather than using the constant directly.
   */
  public void setFilterClickListeners() {
    GestionVentasTotalVentasFragment fragment = this;
    this.btnToday.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (isLoading)
          return;

        fragment.saveDayNumber(fragment.getContext(), 0);
        fragment.highlightFilter(fragment.btnToday, fragment.btn7d, fragment.btn15d, fragment.btn30d, fragment.btn45d, null, null, null, null, fragment.getSavedDayNumber(fragment.getContext()));
        fragment.reloadData(fragment.getSavedDayNumber(fragment.getContext()));
      }
    });

    this.btn7d.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (isLoading)
          return;

        fragment.saveDayNumber(fragment.getContext(), -7);
        fragment.highlightFilter(fragment.btn7d, fragment.btnToday, fragment.btn15d, fragment.btn30d, fragment.btn45d, fragment.label7d, label15d, label30d, label45d, fragment.getSavedDayNumber(fragment.getContext()));
        fragment.reloadData(fragment.getSavedDayNumber(fragment.getContext()));
      }
    });

    this.btn15d.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (isLoading)
          return;

        fragment.saveDayNumber(fragment.getContext(), -15);
        fragment.highlightFilter(fragment.btn15d, fragment.btnToday, fragment.btn7d, fragment.btn30d, fragment.btn45d, label15d, label7d, label30d, label45d, fragment.getSavedDayNumber(fragment.getContext()));
        fragment.reloadData(fragment.getSavedDayNumber(fragment.getContext()));
      }
    });

    this.btn30d.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (isLoading)
          return;

        fragment.saveDayNumber(fragment.getContext(), -30);
        fragment.highlightFilter(fragment.btn30d, fragment.btnToday, fragment.btn7d, fragment.btn15d, fragment.btn45d, label30d, label7d, label15d, label45d, fragment.getSavedDayNumber(fragment.getContext()));
        fragment.reloadData(fragment.getSavedDayNumber(fragment.getContext()));
      }
    });

    this.btn45d.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (isLoading)
          return;

        fragment.saveDayNumber(fragment.getContext(), -45);
        fragment.highlightFilter(fragment.btn45d, fragment.btnToday, fragment.btn7d, fragment.btn15d, fragment.btn30d, label45d, label7d, label15d, label30d, fragment.getSavedDayNumber(fragment.getContext()));
        fragment.reloadData(fragment.getSavedDayNumber(fragment.getContext()));
      }
    });
  }

  /**
   * Highlights the button matching a saved offset; any other value leaves all buttons as they are.
   */
  public void selectFilter(int selectedDay) {
    switch (selectedDay) {
      case -7:
        this.highlightFilter(this.btn7d, this.btnToday, this.btn15d, this.btn30d, this.btn45d, label7d, label15d, label30d, label45d, selectedDay);
        break;
      case -15:
        this.highlightFilter(this.btn15d, this.btnToday, this.btn7d, this.btn30d, this.btn45d, label15d, label7d, label30d, label45d, selectedDay);
        break;
      case -30:
        this.highlightFilter(this.btn30d, this.btnToday, this.btn7d, this.btn15d, this.btn45d, label30d, label7d, label15d, label45d, selectedDay);
        break;
      case -45:
        this.highlightFilter(this.btn45d, this.btnToday, this.btn7d, this.btn15d, this.btn30d, label45d, label30d, label7d, label15d, selectedDay);
        break;
      case 0:
        this.highlightFilter(this.btnToday, this.btn7d, this.btn15d, this.btn30d, this.btn45d, null, null, null, null, 0);
        break;
    }

  }

  /**
   * selectedButton gets the dark background and the other four the light one. A non-null tv1 shows
   * the date at the offset while tv2 to tv4 are hidden, so those three must be non-null then; a
   * null tv1 (the today button) hides all four date labels.
   */
  public void highlightFilter(Button selectedButton, Button button2, Button button3, Button button4, Button button5, TextView tv1, TextView tv2, TextView tv3, TextView tv4, int selectedDay) {
    long selectedDate = DateUtils2.getCalendarForOffset(selectedDay).getTimeInMillis();

    selectedButton.setBackground(getResources().getDrawable(R.drawable.selector_btn_gray));
    button2.setBackground(getResources().getDrawable(R.drawable.selector_btn_light_gray));
    button3.setBackground(getResources().getDrawable(R.drawable.selector_btn_light_gray));
    button4.setBackground(getResources().getDrawable(R.drawable.selector_btn_light_gray));
    button5.setBackground(getResources().getDrawable(R.drawable.selector_btn_light_gray));

    if (tv1 != null) {
      tv1.setText(DateUtils2.formatDate(selectedDate, false));
      tv1.setVisibility(View.VISIBLE);
      tv2.setVisibility(View.INVISIBLE);
      tv3.setVisibility(View.INVISIBLE);
      tv4.setVisibility(View.INVISIBLE);
    } else {
      this.label7d.setVisibility(View.INVISIBLE);
      this.label15d.setVisibility(View.INVISIBLE);
      this.label30d.setVisibility(View.INVISIBLE);
      this.label45d.setVisibility(View.INVISIBLE);
    }
  }

  public void reloadData(int selectedDay) {
    // Clearing first makes fillLists append to empty adapters.
    clearLists();
    startDataLoad(selectedDay);
  }


  /**
   * Touches a view, so it must run on the UI thread; the task calls it from onPreExecute.
   */
  public final void showProgress()
  {
    isLoading = true;
    progressLayout.setVisibility(View.VISIBLE);
  }

  /**
   * Applies the visit slices to the total chart and, outside search mode, the same PieData to the
   * zone chart with a zone title.
   */
  public final void setupPieChartData(Cursor cursor, double totalClientes) {
    PieData pieData = buildPieData(cursor, totalClientes);
    visitsChart.setData(pieData);

    // Configuraciones de apariencia del gráfico
    visitsChart.setCenterText("");
    visitsChart.setHoleRadius(50f);
    visitsChart.setTransparentCircleRadius(50f);
    visitsChart.setExtraOffsets(5, 10, 5, 10);
    visitsChart.setDescription(new Description());
    visitsChart.getDescription().setEnabled(false);
    visitsChart.setDrawSliceText(false);

    // Texto cuando no hay datos.
    visitsChart.setNoDataText("");

    // Evitar que las slices resalteen al hacer clic
    visitsChart.setTouchEnabled(false);

    //Configuracion de Leyenda
    Legend legend = visitsChart.getLegend();
    legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
    legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
    legend.setOrientation(Legend.LegendOrientation.VERTICAL);
    legend.setYEntrySpace(0f);
    legend.setYOffset(0f);

    visitsChart.animateXY(2000, 2000);
    visitsChart.invalidate();

    if (!isSearchMode) {
      int diaZonaFiltro = viewModel.getSelectedDay();
      // A day value of 0 gives an empty day label, so a zone named N then titles "VISITAS - ZONA:
      // N ()"; with no zone the title is empty.
      String diaZonaFiltroString = diaZonaFiltro != 0 ? DateUtils2.getDayLabel(diaZonaFiltro) : "";
      titleZone.setText(zone != null ? "VISITAS - ZONA: " + zone.name + " (" + diaZonaFiltroString + ")" : "");
      // Both charts share one PieData object, so they show the same numbers.
      zoneChart.setData(pieData);

      // Configuraciones de apariencia del gráfico
      zoneChart.setCenterText("");
      zoneChart.setHoleRadius(50f);
      zoneChart.setTransparentCircleRadius(50f);
      zoneChart.setExtraOffsets(5, 10, 5, 10);
      zoneChart.setDescription(new Description());
      zoneChart.getDescription().setEnabled(false);
      zoneChart.setDrawSliceText(false);

      // Texto cuando no hay datos.
      zoneChart.setNoDataText("");

      // Evitar que las slices resalteen al hacer clic
      zoneChart.setTouchEnabled(false);

      //Configuracion de Leyenda
      Legend legend2 = zoneChart.getLegend();
      legend2.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
      legend2.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
      legend2.setOrientation(Legend.LegendOrientation.VERTICAL);
      legend2.setYEntrySpace(0f);
      legend2.setYOffset(0f);

      zoneChart.animateXY(2000, 2000);
      zoneChart.invalidate();
    }
  }


  /**
   * Only type 1 shows a dialog: confirming opens the survey list for selectedClientCode,
   * cancelling closes it.
   */
  private void showSurveyDialog(int type) {
    Environment.getExternalStorageDirectory();
    if (type == 1) {
      AlertDialog downloadAlert = new AlertDialog.Builder(getContext(), R.style.QuestionAlertDialogTheme)
      .setTitle("Censos")
      .setMessage(surveyPrompt)
      .setCancelable(true)
      .setPositiveButton("Si", new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int whichButton) {
          Intent intent = new Intent(getContext(), SurveyList.class);
          startSurvey(intent, selectedClientCode);
        }
      }).setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();
              }
            }).create();
      downloadAlert.show();
    }
  }

  /**
   * Does nothing without a client code. The survey runs with request code 1 and the seller role;
   * useAutomaticAnswers mirrors whether the model's other data is loaded. Returning triggers the
   * reload in onActivityResult.
   */
  public void startSurvey(Intent intent, String clienteCode) {
      if (clienteCode == null)
        return;

      Bundle extras = new Bundle();
      extras.putString("codigoCliente", clienteCode);
      extras.putString("role", "Vendedor");
      extras.putBoolean("useAutomaticAnswers", viewModel.isOtherDataLoaded());

      intent.putExtras(extras);
      startActivityForResult(intent, 1);
  }

  /**
   * Splits the clients of a zone into surveyed and unsurveyed rows, using a query at day offset 1
   * on the UI thread.
   */
  public final void fillLists(String zoneCode) {
    long selectedDate = DateUtils2.getCalendarForOffset(1).getTimeInMillis();
    Cursor result = viewModel.queryByNameAndType(zoneCode, 0, selectedDate);

    try {
      if (result != null) {
        while (result.moveToNext()) {
          String clienteId = result.getString(0);
          String ids = result.getString(1);
          // A non-null second column marks the client as surveyed; surveyed rows show detail field
          // 6 of the client, unsurveyed rows show "0".
          boolean hasValidSurvey = ids != null;

          Cliente cliente = viewModel.findCliente(clienteId);
          // Clients the model cannot find are skipped.
          if (cliente == null)
            continue;
          HashMap<Integer, String> details = viewModel.getClienteFields(cliente);
          String clientName = cliente.nombre;
          String clientId = String.valueOf(details.get(6));

          if (hasValidSurvey)
            addItem(censadosAdapter, clientName, clienteId, clientId, clientName);
          else
            addItem(notCensadosAdapter, clientName, clienteId, "0", clientName);
        }
      }
    } catch(Exception e) {
      // Any exception ends the loop but keeps rows added so far; the cursor is closed in finally
      // and both adapters are still notified.
      e.printStackTrace();
    } finally {
      if (result != null)
        result.close();
    }

      censadosAdapter.notifyDataSetChanged();
      notCensadosAdapter.notifyDataSetChanged();
  }

  /**
   * Runs the report queries off the UI thread and renders them in onPostExecute; fields set in
   * doInBackground are read back on the UI thread after it returns.
   */
  public class SalesLoadTask extends AsyncTask<Void, Void, Void> {

    public boolean countOnly;
    public Cursor cursorTotals = null;
    public Cursor cursorCounts = null;
    public double totalValue = 0.0;
    public int dayNumber;
    public Zona zone;


    public SalesLoadTask(int dayNumber) {
      // Captures the cache state at construction; onPostExecute uses it to skip the summary text.
      countOnly = viewModel.isCacheLoaded();
      this.totalValue = 0.0;

      Zona zone = null;
      this.dayNumber = dayNumber;

      // Search mode uses the zone the user picked, otherwise the model's default zone. The result
      // is also stored on the fragment for SalesTotals and the zone chart title.
      if (isSearchMode) {
        zone = viewModel.getSelectedZona();
      } else {
        zone = viewModel.getDefaultZona();
      }

      GestionVentasTotalVentasFragment.this.zone = zone;
      this.zone = zone;
    }

    /**
     * This constructor uses the given zone for this task and also stores it on the fragment's zone
     * field.
     */
    public SalesLoadTask(int dayNumber, Zona zona) {
      countOnly = viewModel.isCacheLoaded();
      this.totalValue = 0.0;
      this.dayNumber = dayNumber;
      GestionVentasTotalVentasFragment.this.zone = zona;
      this.zone = zona;
    }


    @Override
    public Void doInBackground(Void... params) {

      // The range runs from the filter offset (0, -7, -15, -30 or -45) to offset 1, both resolved
      // by DateUtils2.
      long selectedDate = DateUtils2.getCalendarForOffset(dayNumber).getTimeInMillis();
      long limitDate = DateUtils2.getCalendarForOffset(1).getTimeInMillis();

      // Order totals per category for the bar chart.
      cursorTotals = viewModel.queryPedidosBetween(selectedDate, limitDate);

      // Visit cursor and client total for the pie chart; a null zone code makes the total cover
      // all clients.
      SalesTotals totals = new SalesTotals(selectedDate, limitDate, zone != null ? zone.codigo : null).queryTotals();
      totalValue = totals.getCount();
      cursorCounts = totals.getCursor();

      return null;
    }


    @Override
    public void onPostExecute(Void param) {
      super.onPostExecute(param);

      // The totals cursor is queried in both modes; in search mode it is only closed, since the
      // bar chart is hidden.
      if (!isSearchMode)
        setupBarChartData(cursorTotals);
      else if (cursorTotals != null)
        cursorTotals.close();

      // The pie chart closes the visit cursor; fillLists then runs its own query.
      setupPieChartData(cursorCounts, totalValue);
      fillLists(zone != null ? zone.codigo : null);

      // The summary is refreshed only when it was not hidden for a loaded cache.
      if (!isSearchMode && !countOnly)
        titleCompras.setText(buildSummaryText());

      // Progress hides only after all widgets are filled, so isLoading stays true until the end of
      // this method.
      hideProgress();
      scrollToStart();
    }

    @Override
    public void onPreExecute() {
      super.onPreExecute();

      showProgress();
    }
  }

  /**
   * Holds the date range and zone code for one load and, after queryTotals, the visit cursor and
   * the client count that buildPieData divides by.
   */
  public class SalesTotals {

    public long startMillis;
    public long endMillis;
    public String zoneCode;
    public Cursor cursor;
    public double count;

    public SalesTotals(long startMillis, long endMillis, String zoneCode) {
      this.startMillis = startMillis;
      this.endMillis = endMillis;
      this.zoneCode = zoneCode;
    }

    public double getCount() {
      return count;
    }

    public Cursor getCursor() {
      return cursor;
    }

    public SalesTotals queryTotals() {
      // Outside search mode visits are queried over the whole date range with no name filter; in
      // search mode by zone code up to the end date only.
      if (!isSearchMode)
        cursor = viewModel.queryByNameRange(null, startMillis, endMillis);
      else
        cursor = viewModel.queryReportsByName(zoneCode, 0, endMillis);

      // A null zone code counts all clients; otherwise the clients of the zone for the selected
      // day, with -1 read as 0.
      if (zoneCode == null) {
        count = viewModel.getAllClientes().size();
      } else {
        int dayNumber = viewModel.getSelectedDay();
        // zone here is the fragment's field set by the task constructors, not zoneCode.
        count = repository.getClientesByZonaAndDia(zone, dayNumber != -1 ? dayNumber : 0).size();
      }

      return this;
    }
  }

  /**
   * Builds the purchase summary for the saved date range: an optional NETO line, a P/D line when a
   * zone discount exists, and a TOTAL line.
   */
  public final String buildSummaryText()
  {
    StringBuffer sb = new StringBuffer();

    double netoTotal = 0.0;
    double visitadoTotal = 0.0;
    double descuentoZonaTotal = 0.0;

    Cursor totalesCursor = null;

    try {
      int dayNumber = getSavedDayNumber(getContext());
      long selectedDate = DateUtils2.getCalendarForOffset(dayNumber).getTimeInMillis();
      long limitDate = DateUtils2.getCalendarForOffset(1).getTimeInMillis();

      totalesCursor =  viewModel.queryTotalsBetween(selectedDate, limitDate);

      // Only the first row is read; column 0 gives the total and column 1 the net amount.
      if (totalesCursor != null && totalesCursor.getCount() > 0) {
        totalesCursor.moveToNext();
        visitadoTotal = totalesCursor.getDouble(0);
        netoTotal = totalesCursor.getDouble(1);

        double descuento = totalesCursor.getDouble(2);
        double iva = totalesCursor.getDouble(3);
        double exento = totalesCursor.getDouble(4);
        double totalRecargo = totalesCursor.getDouble(5);
      }

      boolean hasCacheData = viewModel.isCacheEnabled();

      // The discount is read only when the cache is enabled and not synced; the first cursor is
      // closed before the second replaces it, so the finally block closes only the current one.
      if (hasCacheData && !viewModel.isCacheSynced()) {
        if (totalesCursor != null) {
          totalesCursor.close();
        }
        totalesCursor =  viewModel.queryPedidoTotalsBetween(selectedDate, limitDate);

        if (totalesCursor != null && totalesCursor.getCount() > 0) {
          totalesCursor.moveToNext();
          descuentoZonaTotal = totalesCursor.getDouble(0);
        }
      }
    } catch (Exception ex) {
      // On any error the discount is dropped, while totals already read keep their values.
      ex.printStackTrace();
      descuentoZonaTotal = 0.0;
    } finally {
      if (totalesCursor != null)
        totalesCursor.close();
    }

    boolean showDescuento = descuentoZonaTotal > 0;

    if (viewModel.shouldShowNeto()) {
      sb.append("NETO:  " + StringUtils.formatDecimal(netoTotal) + "\n");
    }

    if (showDescuento) {
      sb.append("P: " + StringUtils.formatDecimal(visitadoTotal) + " - D: " + StringUtils.formatDecimal(descuentoZonaTotal) + "\n");
    }
    // Worked example: total 1000 and discount 50 give "P: 1000 - D: 50" and "TOTAL: 950", each
    // number formatted by StringUtils; with no discount only the TOTAL line shows 1000.
    sb.append("TOTAL: " + StringUtils.formatDecimal(visitadoTotal - descuentoZonaTotal));

    return sb.toString();
  }
}
