/*
 * Edits the header of one order (payment form, payment type, company, delivery date, notes and
 * document number) for the order that the controller loads from the intent's operacion_id,
 * operation type and the session's client. onCreate loads the order and builds the spinners.
 * fillForm then copies the order's values into the form and stores them as the prior* baseline,
 * which hasChanges later compares against. On OK, the order is deleted, saved through savePedido
 * or left as it is, and returnResultAndFinish hands back its id or -1. A remote config fetch,
 * started last, sets the notes length limit when it completes.
 */
package com.fenmelor.pic.views;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import app.session.BaseActivity;
import app.result.Constants;
import app.backup.FeatureFlags;

import com.fenmelor.axum2.R;
import com.fenmelor.pic.model.FormaDePago;
import com.fenmelor.pic.model.MyApp;
import com.fenmelor.pic.model.Pedido;
import com.fenmelor.pic.util.AppLogger;
import com.fenmelor.pic.util.DateUtils2;
import com.fenmelor.pic.util.DatePickerFragment;
import com.fenmelor.pic.util.StringUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

@SuppressLint("NewApi")
public class ListaPedidosHeader extends BaseActivity implements View.OnClickListener {

	public EditText observaciones;
	public EditText nroDocumento;
	public long operacion_id = -1L;
	private ArrayAdapter<String> formaPagoAdapter;
	private ArrayAdapter<String> tipoPagoAdapter;
	private Date fechaEntrega;
	private Pedido pedido;
	private List<String> empresas;
	private ArrayAdapter<String> empresaAdapter;
	private List<FormaDePago> formasDePago;
	private int tipoOperacion;
	/**
	 * Maps each payment-form description shown in the spinner to its code. If two forms share a
	 * description, the later one's code wins.
	 */
	private HashMap<String, String> formasPagoDesc;
	public boolean habilitarDevoluciones = false;
	private Toolbar toolbar;
	private FirebaseRemoteConfig remoteConfig;
	public boolean habilitarAccionesComerciales = false;
	public boolean pedidos360 = false;
	public boolean masUnoMode = false;
	private Spinner formaPago;
	private Spinner tipoPago;
	private Spinner empresa;
	private Button date;
	private LinearLayout fechaEntregaLayout;
	private LinearLayout tipoPagoLayout;
	private Button okButton;

	/**
	 * Baseline values that fillForm records from the loaded order; hasChanges compares the current
	 * form against them.
	 */
	private String priorFormaPago ="";
	private String priorTipoPago = "";
	private String priorEmpresa = "";
	private String priorFecha = "";
	private String priorObservaciones = "";

	private ImageView deleteDateIcon;
	private ImageView deleteFormaPagoIcon;
	private ImageView deleteTipoPagoIcon;
	private ImageView deleteObservacionesIcon;
	private ImageView deleteEmpresaIcon;

	private TextInputLayout observacionesTIL;


	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// A picker the system restored (on rotation, say) is a new instance without the listener.
		DatePickerFragment picker = (DatePickerFragment) getSupportFragmentManager().findFragmentByTag("Date Picker");
		if (picker != null) picker.setListener(onDateSetListener);
		setContentView(R.layout.a_lista_pedidos_header);
		toolbar = (Toolbar)findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		String op_nro = "";

		remoteConfig = FirebaseRemoteConfig.getInstance();
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			op_nro = extras.getString("OperacionNro","Detalles");
			operacion_id = extras.getLong("operacion_id",-1L);
			tipoOperacion = extras.getInt("TIPOOP", 1);
			habilitarDevoluciones = extras.getBoolean("Pedidos.HabilitarDevolucionesEnPedido", false);
			habilitarAccionesComerciales = extras.getBoolean("Pedidos.HabilitarAccionesComercialesDinamicas", false);
			pedidos360 = extras.getBoolean("Pedidos.Pedidos360", false);
			masUnoMode = extras.getBoolean("masuno", false);
		}
		// A saved state overrides the id from the extras. onSaveInstanceState writes it under the
		// same key.
		if (icicle != null)
			operacion_id = icicle.getLong("operacion_id");

		pedido = MyApp.getInstance().pedidoController.obtenerPedido(operacion_id, tipoOperacion, MyApp.getInstance().sessionManager.getCliente());

		deleteDateIcon = (ImageView) findViewById(R.id.ivDeleteSelectDate);
		deleteFormaPagoIcon = (ImageView) findViewById(R.id.ivDeleteSpinnerFormaPago);
		deleteTipoPagoIcon = (ImageView) findViewById(R.id.ivDeleteTipoPago);
		deleteObservacionesIcon = (ImageView) findViewById(R.id.ivDeleteObservaciones);
		deleteEmpresaIcon = (ImageView) findViewById(R.id.ivDeleteSpinnerEmpresa);

		deleteFormaPagoIcon.setOnClickListener(this);
		deleteTipoPagoIcon.setOnClickListener(this);
		deleteEmpresaIcon.setOnClickListener(this);
		deleteDateIcon .setOnClickListener(this);
		deleteObservacionesIcon.setOnClickListener(this);

		// Elegir una fecha de entrega
		fechaEntregaLayout = findViewById(R.id.llFechaEntrega);

		// The delivery-date row is shown only when the session enables it and the device-info
		// feature reports support.
		if(MyApp.getInstance().sessionManager.isFechaEntregaHabilitada() && FeatureFlags.deviceInfo.isSupported()) {
			fechaEntregaLayout.setVisibility(View.VISIBLE);
		} else {
			fechaEntregaLayout.setVisibility(View.GONE);
		}

		date = findViewById(R.id.btnSelectDate);
		date.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_menu_today, 0);
		date.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View view) {
				openDatePicker();
			}
		});

		observacionesTIL = findViewById(R.id.tilObservacionPedido);

		observaciones = findViewById(R.id.etObservaciones);

		nroDocumento = findViewById(R.id.etNroDocumento);
		formaPago = findViewById(R.id.spinnerFormaPago);
		tipoPago = findViewById(R.id.spinnerTipoPago);
		empresa = findViewById(R.id.spinnerEmpresa);
		tipoPagoLayout = findViewById(R.id.llTipoPago);

		okButton = findViewById(R.id.btOkPedidosHeader);
		okButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				boolean changes = hasChanges();
				// The order is deleted only when something was edited, every header field is now
				// empty and the margin status is 0. For example, a user who clears the only filled
				// field removes the order instead of saving an empty header. With no edits,
				// nothing is written.
				if (changes && !hasAnyValue() && MyApp.getInstance().pedidoRepository.getMarginStatus(pedido) == 0) {
					MyApp.getInstance().pedidoController.borrarPedido(pedido);
				} else {
					if(changes) {
						savePedido();
					}
				}
				returnResultAndFinish();
			}
		});

		// Both adapters must exist before fillForm, which looks up positions in them.
		loadFormaPagoSpinner();
		loadEmpresaSpinner();

		// Payment type is offered only in masUno mode, and then only when returns are enabled
		// together with Pedidos 360, or when dynamic commercial actions are enabled. Otherwise the
		// spinner has no adapter and stays at no selection.
		if(masUnoMode  && ((pedidos360 && habilitarDevoluciones) || habilitarAccionesComerciales)) {
			loadTipoPagoSpinner();
			tipoPagoLayout.setVisibility(View.VISIBLE);
		}

		// Moves focus to this view, so none of the form's fields holds it when the screen opens.
		findViewById(R.id.focus_thief).requestFocusFromTouch();

		fillForm(pedido);
		setTitle(op_nro);
		toolbar.setSubtitle(Constants.hashPrefix + MyApp.getInstance().sessionManager.getCliente().codigo + " "
				+ MyApp.getInstance().sessionManager.getCliente().nombre);
		// Runs last because its callback touches observaciones and observacionesTIL, which must
		// already be bound.
		fetchRemoteConfig();
	}

	/**
	 * Returns the order id only when the header still has a value or the margin status is
	 * positive, and the order has an id. Otherwise the caller receives -1, which matches the case
	 * where OK deleted the order.
	 */
	private void returnResultAndFinish() {
		Intent returnIntent = new Intent();
		long pedidoID = -1L;
		if ((hasAnyValue() || MyApp.getInstance().pedidoRepository.getMarginStatus(pedido) > 0) && pedido.getId() != null)
			pedidoID = pedido.getId().longValue();
		returnIntent.putExtra("operacion_id", pedidoID);
		setResult(RESULT_OK, returnIntent);
		finish();
	}

	@Override
	public boolean onSupportNavigateUp() {
		returnResultAndFinish();
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		AppLogger.INSTANCE.logScreenView(this,"List_Pedidos_Header");
	}

	@Override
	protected void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putLong("operacion_id", this.operacion_id);
	}

	@Override
	protected void onRestoreInstanceState(final Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		operacion_id = savedInstanceState.getLong("operacion_id");
	}

	/**
	 * Initialised with the instance fields, so it already exists when onCreate reattaches it to a
	 * restored picker. It shows the chosen date on the button and keeps the Date for saving.
	 */
	private DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker datepicker, int year, int month, int day) {
			Date date5 = DateUtils2.createDate(year, month, day);
			String dateString = DateUtils2.formatDate(date5);
			date.setText(dateString);
			fechaEntrega = date5;
		}
	};

	@Override
	public void onClick(View view) {
		// Each delete icon resets its own field. Position 0 of the form and company spinners is
		// the blank entry added when they are loaded, and payment type goes back to its "Efectivo"
		// default.
		switch(view.getId()) {
			case R.id.ivDeleteSpinnerFormaPago:
				formaPago.setSelection(0);
				break;
			case R.id.ivDeleteTipoPago:
				tipoPago.setSelection(tipoPagoAdapter.getPosition("Efectivo"));
				break;
			case R.id.ivDeleteSpinnerEmpresa:
				empresa.setSelection(0);
				break;
			case R.id.ivDeleteSelectDate:
				date.setText("");
				fechaEntrega = null;
				break;
			case R.id.ivDeleteObservaciones:
				observaciones.setText("");
				break;
		}
	}

	private void savePedido() {

		// The delivery date is copied unless the button text compares equal to the empty string,
		// in which case it is set to null.
		if(!this.date.getText().equals("")){
			this.pedido.fechaEntregaP = fechaEntrega;
		}else{
			this.pedido.fechaEntregaP = null;
		}

		if (this.formaPago.getSelectedItemPosition() != -1) {
			String formaDePagoS = this.formaPago.getSelectedItem().toString();
			// The blank first entry normally has no key in the map, so choosing it stores a null
			// payment form.
			String codigoForma = formasPagoDesc.get(formaDePagoS);
			if(codigoForma == null || codigoForma.equals("")){
				this.pedido.formaDePago = null;

			}else{
				this.pedido.formaDePago = codigoForma;
			}
		}

		if(this.tipoPago.getSelectedItemPosition() != -1) {
			String tipoPagoS = this.tipoPago.getSelectedItem().toString();
			if(tipoPagoS.equals("")){
				this.pedido.erpPaymentMethodDescription = null;
			}else{
				this.pedido.erpPaymentMethodDescription = tipoPagoS;
			}

		}

		if (this.empresa.getSelectedItemPosition() != -1) {
			String empresaString = this.empresa.getSelectedItem().toString();
			if(empresaString == null || empresaString.isEmpty()){
				this.pedido.empresa = null;
			}else {
				this.pedido.empresa = empresaString;

				// When company is required, picking a non-empty company marks the order ready to
				// send. An empty company leaves that flag untouched.
				if (MyApp.getInstance().settingsService.isEmpresaRequired()) {
					this.pedido.isReadyToSend = Boolean.TRUE;
				}
			}
		}

		if (!this.observaciones.getText().equals("")) {
			String s = this.observaciones.getText().toString();
			// Commas, newlines, form feeds (char 12) and carriage returns become '-', and pipes
			// become '#'. For example, "a,b|c\nd" is stored as "a-b#c-d".
			s = s.replace(',', '-');
			s = s.replace('|', '#');
			s = s.replace('\n', '-');
			s = s.replace((char) 12, '-');
			s = s.replace('\r', '-');
			this.pedido.observaciones = s;
		} else {
			this.pedido.observaciones = null;
		}
		if (!this.nroDocumento.getText().toString().equals("")) {
			this.pedido.nroFactura = this.nroDocumento.getText().toString();
		} else {
			this.pedido.nroFactura = null;
		}
		MyApp.getInstance().pedidoController.guardarPedido(this.pedido);
	}

	private void loadFormaPagoSpinner() {
		// Index 0 is a blank entry, so the spinner can show "no payment form". Each description is
		// added in session order.
		this.formasDePago = MyApp.getInstance().sessionManager.getFormasPago();
		this.formasPagoDesc = new HashMap<String, String>();
		final List<String> transp = new ArrayList<String>();
		transp.add("");
		for (int i = 0; i < this.formasDePago.size(); i++) {
			this.formasPagoDesc.put(this.formasDePago.get(i).descripcion, this.formasDePago.get(i).codigo);
			transp.add(String.valueOf(this.formasDePago.get(i).descripcion));
		}
		this.formaPagoAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, transp);
		this.formaPagoAdapter.setDropDownViewResource(R.layout.row_simple_spinner);
		this.formaPago.setAdapter(this.formaPagoAdapter);
	}

	private void loadTipoPagoSpinner() {
		String[] paymentTypes = getResources().getStringArray(R.array.payment_types);
		this.tipoPagoAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, paymentTypes);
		this.tipoPagoAdapter.setDropDownViewResource(R.layout.row_simple_spinner);
		this.tipoPago.setAdapter(this.tipoPagoAdapter);
		// Starts on "Efectivo". fillForm may then move the selection to the order's stored value.
		this.tipoPago.setSelection(tipoPagoAdapter.getPosition("Efectivo"));
	}

	private void openDatePicker() {
		DatePickerFragment newFragment = new DatePickerFragment();
		final Calendar calendar = Calendar.getInstance();
		Bundle b = new Bundle();
		// Seeds the picker with today's date. The month is Calendar's zero-based month, and the
		// listener receives the same convention when it builds the Date.
		b.putInt("year", calendar.get(Calendar.YEAR));
		b.putInt("month", calendar.get(Calendar.MONTH));
		b.putInt("day", calendar.get(Calendar.DAY_OF_MONTH));
		newFragment.setArguments(b);
		newFragment.setListener(onDateSetListener);
		newFragment.show(getSupportFragmentManager(), "Date Picker");
	}

	private void applyObservacionMaxLength(){

		// The remote long is cast to int. The single LengthFilter replaces any filters already set
		// on the field, and the counter shows the same maximum.
		int obsMaxLength = (int) remoteConfig.getLong("observacion_pedido_lenght");

		InputFilter[] FilterArray = new InputFilter[1];
		FilterArray[0] = new InputFilter.LengthFilter(obsMaxLength);
		observaciones.setFilters(FilterArray);

		observacionesTIL.setCounterMaxLength(obsMaxLength);
	}

	private void fetchRemoteConfig(){

		// A fetch with zero cache expiration asks for fresh values. On failure only a log entry is
		// written, but the length limit is applied either way, using whatever values the config
		// already holds.
		remoteConfig.fetch(0).addOnCompleteListener(this, new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				if (!task.isSuccessful()) {
					AppLogger.INSTANCE.logInfo("FIREBASE", "Error fetching config");
				}else {
					remoteConfig.activate();
				}
				applyObservacionMaxLength();
			}
		});
	}

	/**
	 * True when any of the five header fields is non-empty. Notes are not trimmed here, so notes
	 * made only of spaces count as a value. The document number is not checked.
	 */
	private boolean hasAnyValue() {
		String newFormaPagoString = "";
		String newTipoPagoString = "";
		String newEmpresaString = "";
		String newFechaString = "";
		String newObservacionesString = "";

		if(this.formaPago.getSelectedItemPosition() != -1) {
			newFormaPagoString = this.formaPago.getSelectedItem().toString();
		}
		if(this.tipoPago.getSelectedItemPosition() != -1) {
			newTipoPagoString = this.tipoPago.getSelectedItem().toString();
		}
		if(this.empresa.getSelectedItemPosition() != -1) {
			newEmpresaString = this.empresa.getSelectedItem().toString();
		}

		// The date is compared through Date.toString(), the same form that fillForm stores in
		// priorFecha.
		if(this.fechaEntrega == null){
			newFechaString = "";
		}else{
			newFechaString = this.fechaEntrega.toString();
		}

		newObservacionesString = this.observaciones.getText().toString();

		if (newFormaPagoString == null) {
			newFormaPagoString = "";
		}
		if (newTipoPagoString == null) {
			newTipoPagoString = "";
		}
		if(newFechaString == null){
			newFechaString = "";
		}
		if(newObservacionesString == null){
			newObservacionesString = "";
		}
		if(newEmpresaString == null){
			newEmpresaString = "";
		}

		return (newEmpresaString.length() != 0 || newFormaPagoString.length() != 0 || newTipoPagoString.length() != 0 || newFechaString.length() != 0 || newObservacionesString.length() != 0);
	}

	private boolean hasChanges() {
		String newFormaPagoString = "";
		String newTipoPagoString = "";
		String newEmpresaString = "";
		String newFechaString = "";
		String newObservacionesString = "";

		if(this.formaPago.getSelectedItemPosition() != -1) {
			newFormaPagoString = this.formaPago.getSelectedItem().toString();
		}
		if(this.tipoPago.getSelectedItemPosition() != -1) {
			newTipoPagoString = this.tipoPago.getSelectedItem().toString();
		}
		if(this.empresa.getSelectedItemPosition() != -1) {
			newEmpresaString = this.empresa.getSelectedItem().toString();
		}

		if(this.fechaEntrega == null){
			newFechaString = "";
		}else{
			newFechaString = this.fechaEntrega.toString();
		}

		// Notes are trimmed before the comparison, so added surrounding spaces alone do not count
		// as a change, but this trimmed text is compared with the untrimmed text fillForm stored.
		newObservacionesString = this.observaciones.getText().toString().trim();

		if (newFormaPagoString == null) {
			newFormaPagoString = "";
		}
		if (newTipoPagoString == null) {
			newTipoPagoString = "";
		}
		if(newFechaString == null){
			newFechaString = "";
		}
		if(newObservacionesString == null){
			newObservacionesString = "";
		}
		if(newEmpresaString == null){
			newEmpresaString = "";
		}

		// Text fields compare case-insensitively, so changing only letter case is not a change.
		// The date compares exactly. The document number is not part of the comparison.
		return (
				   (!newEmpresaString.equalsIgnoreCase(this.priorEmpresa)) ||
				   (!newFormaPagoString.equalsIgnoreCase(this.priorFormaPago)) ||
				   (!newTipoPagoString.equalsIgnoreCase(this.priorTipoPago)) ||
				   (!newFechaString.equals(this.priorFecha)) ||
				   (!newObservacionesString.equalsIgnoreCase(this.priorObservaciones))
			   );
	}

	/**
	 * Esto llena los valores en la pantalla
	 * @param pedido
	 */
	private void fillForm(final Pedido pedido) {

		// priorFecha is set only when the order has a date, and otherwise it keeps its initial
		// empty string.
		if(pedido.fechaEntregaP!= null){
			this.date.setText(DateUtils2.formatDate(pedido.fechaEntregaP));
			this.fechaEntrega = pedido.fechaEntregaP;
			this.priorFecha = this.fechaEntrega.toString();
		}

		this.observaciones.setText(pedido.observaciones);
		this.nroDocumento.setText(pedido.nroFactura);

		String formaPagoRes = pedido.formaDePago;

		// The stored value is a payment code. The session turns it into the description the
		// spinner lists, and if no entry matches, the blank entry stays selected.
		String formaPagoSpinnerResult = MyApp.getInstance().sessionManager.descripcionFormaPago(formaPagoRes);
		int indexOfForm = this.formaPagoAdapter.getPosition(formaPagoSpinnerResult);
		if(indexOfForm!=-1) {
			this.formaPago.setSelection(indexOfForm);
		}

		String paymentMethodString = pedido.erpPaymentMethodDescription;
		// The payment type is restored only when its row is visible, because only then has
		// loadTipoPagoSpinner created tipoPagoAdapter.
		if(this.tipoPagoLayout.getVisibility()== View.VISIBLE) {
			int indexOfTipoPago = this.tipoPagoAdapter.getPosition(paymentMethodString);
			if (indexOfTipoPago != -1) {
				this.tipoPago.setSelection(indexOfTipoPago);
			}
		}

		String empresaRes = pedido.empresa;
		int indexOfEmpresa = this.empresaAdapter.getPosition(empresaRes);
		if (indexOfEmpresa != -1) {
			this.empresa.setSelection(indexOfEmpresa);
		}

		// The baselines come from the order's own values, not from the spinners. A stored value
		// missing from a list therefore still differs from the blank selection shown.
		this.priorEmpresa = (empresaRes == null ? "" : empresaRes);
		this.priorFormaPago = (formaPagoSpinnerResult == null ? "" : formaPagoSpinnerResult);
		this.priorTipoPago = (paymentMethodString == null ? "" : paymentMethodString);
		this.priorFecha = (this.priorFecha == null ? "" : priorFecha);
		this.priorObservaciones = (pedido.observaciones == null ? "" : pedido.observaciones);

	}

	private void loadEmpresaSpinner() {
		// The session gives companies as one comma-separated string. When it is null or empty, the
		// spinner holds only the blank entry and empresas stays unset.
		String praedicadoConf = MyApp.getInstance().sessionManager.getEmpresas();

		final List<String> empresasSet = new ArrayList<String>();
		empresasSet.add("");
		if (praedicadoConf != null && !praedicadoConf.isEmpty()) {
			this.empresas = StringUtils.splitToList(praedicadoConf, ',');
			empresasSet.addAll(this.empresas);
		}
		this.empresaAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, empresasSet);
		this.empresaAdapter.setDropDownViewResource(R.layout.row_simple_spinner);
		this.empresa.setAdapter(this.empresaAdapter);

	}
}
