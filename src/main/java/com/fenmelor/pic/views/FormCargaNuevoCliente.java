/*
 * Registers a new client from a form that can be filled from launch extras, from a scanned QR code
 * resolved through CuitLookupTask, or from a GPS fix with optional reverse geocoding. The save
 * button and the back key both lead to dialog 0. Its "Si" button runs onSaveConfirmed, which
 * cleans the CUIT and picks saveCaseOne, saveCaseTwo or saveCaseThree by caso. These check the
 * 11-character CUIT or the code, then go through saveNewClient or saveIfNotExists into
 * saveClientRecord, and close with closeAndReturn only when the repository reports success. The
 * flags hasChanges, closeRequested and cuitHighlighted are shared by the text watchers, the touch
 * listener and the dialog. GpsFetchTask and GpsLocationListener communicate only through the
 * latitude and longitude fields.
 */
package com.fenmelor.pic.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.fenmelor.axum2.R;
import com.fenmelor.pic.model.Cliente;
import com.fenmelor.pic.model.MyApp;
import com.fenmelor.pic.model.Ramo;
import com.fenmelor.pic.services.CuitLookupTask;
import com.fenmelor.pic.model.Setting;
import com.fenmelor.pic.util.AppLogger;
import com.fenmelor.pic.util.CondIvaDescriptionProvider;
import com.fenmelor.pic.util.EntityBase;
import com.fenmelor.pic.util.MenuColorUtils;
import com.fenmelor.pic.util.enums.CondIvaEnum;
import com.fenmelor.pic.util.enums.EstadoClienteEnum;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.result.Constants;
import app.result.LoginData;
import app.session.BaseActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

import permissions.PermissionAction;
import permissions.PermissionHelper;
import permissions.PermissionRationale;
import permissions.PermissionRequest;

/**
 * The activity is its own click, text-change and touch listener; bindViews attaches it to the
 * views, so the callbacks below fire for user edits and for programmatic setText calls alike.
 */
@SuppressLint("NewApi")
public class FormCargaNuevoCliente extends BaseActivity implements View.OnClickListener, TextWatcher, View.OnTouchListener {
    /**
     * caso comes from the "casoSeleccionado" extra and selects the validation path (1, 2 or 3);
     * touchedViewId holds the id of the last view that received ACTION_DOWN through onTouch.
     */
    public int caso, touchedViewId;
    /**
     * onCreateDialog builds a dialog only for id 0, which is the value of dialogIdMain.
     */
    public final int dialogIdMain = 0, dialogIdOther = 1;
    /**
     * hasChanges decides whether back asks before closing, and cuitHighlighted makes the grey CUIT
     * highlight happen once until showInvalidCuit clears it. hasSearchData (the
     * "hayDatosDeBusqueda" extra) changes the caso 1 rules, and gpsFetching is true from
     * GpsFetchTask.onPreExecute to onPostExecute.
     */
    public boolean hasChanges = false, closeRequested = false, cuitHighlighted = false, pendingSave = false, hasSearchData = false, gpsFetching = false;
    /**
     * The same value, 50, is passed literally to PermissionHelper.showDeniedMessage when the
     * location permission is denied.
     */
    public final int permissionRequestCode = 50;
    /**
     * Holds the next temporary code taken from the repository in caso 3, which is also written
     * into the code field.
     */
    public String codigoSugerido;
    public LocationManager locationManager;
    public Criteria criteria;
    public Activity activity;
    /**
     * Coordinates of 0.0 mean "no fix yet": doInBackground keeps waiting while latitude is 0.0,
     * and onPostExecute and fillAddressFromLocation act only when it is not.
     */
    public double longitude = 0.0;
    public double latitude = 0.0;
    public Geocoder geocoder;
    /**
     * The last task started from the coordinates button; closeAndReturn cancels it.
     */
    public GpsFetchTask gpsTask;
    public ProgressDialog progressDialog;
    public LocationListener locationListener = null;
    public ScrollView scrollContainer;
    /**
     * One count is added per one-second sleep in doInBackground, so with gpsMaxWaits at 7 a fetch
     * without a fix ends after about seven seconds; onPostExecute sets the count back to 0 so the
     * next fetch gets the full wait.
     */
    public int gpsWaitCount = 0, gpsMaxWaits = 7;
    /**
     * Besides being the fallback base, this is the prefix that onActivityResult replaces with
     * urlPadron in scanned QR contents, so a configured base changes where lookups go.
     */
    public static final String AFIP_PADRON_URL = "https://soa.afip.gob.ar/sr-padron/v2/persona/";
    /** Base of the tax-id lookup: the Afip.UrlPadron setting when present, otherwise the AFIP one. */
    public String urlPadron = padronBase();

    /**
     * Runs from a field initializer, so the setting is read once per activity instance, during
     * construction and before onCreate.
     */
    private static String padronBase() {
        Setting s = MyApp.getInstance().settingsRepository.getSetting("Afip.UrlPadron");
        return s != null && s.getValue() != null && !s.getValue().isEmpty() ? s.getValue() : AFIP_PADRON_URL;
    }
    public ImageButton qrButton, coordenadasButton;
    public Button guardarButton;
    public EditText cuitEdit, codigoEdit, razonSocialEdit, telefonoEdit, direccionEdit, categoriaEdit, emailEdit;
    public EditText celularEdit, codPostalEdit, contactoNombreEdit, comentarioEdit, provinciaEdit, localidadEdit;
    public TextView coordenadasText, codigoTitleText;
    public CheckBox licenciaCheck;
    public Spinner condIvaSpinner;
    public EditText ordenEdit;

    /**
     * Static entry used by the dialog's anonymous "No" listener to reach the private
     * closeAndReturn.
     */
    public static void closeActivity(FormCargaNuevoCliente formCargaNuevoCliente) {
        formCargaNuevoCliente.closeAndReturn();
    }

    /**
     * Ends the form in every path: it cancels a pending GPS task, refreshes the license manager,
     * and returns RESULT_OK with an empty intent, whether or not a client was saved.
     */
    private void closeAndReturn() {
        if (gpsTask != null) {
            gpsTask.cancel(true);
        }
        MyApp.getInstance().licenseManager.refresh();
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * Looks the code up through sessionManager before saving. If a client with exactly this code
     * exists, a toast is shown and the form stays open; for example, with "123" already stored,
     * nothing is written. Otherwise the record is saved, and the form closes only when the save
     * succeeds.
     */
    public void saveIfNotExists(String codigoFromRequest, Cliente cliente) {
        boolean success = false;
        EntityBase form = MyApp.getInstance().sessionManager.buscarCliente(codigoFromRequest);
        if (form != null && form.codigo.equals(codigoFromRequest)) {
            Toast.makeText(getApplicationContext(), "Cliente ya existente!. Intente nuevamente", Toast.LENGTH_SHORT).show();
            // Clearing the flag lets the next back press close the form without showing the dialog
            // again.
            hasChanges = false;
        } else {
            success = saveClientRecord(cliente);
        }
        if (success) {
            closeAndReturn();
        }
    }

    /**
     * The client is rebuilt from the current form contents; the form closes only when
     * saveClientRecord returns true.
     */
    public void saveNewClient(String cuitFromRequest) {
        boolean success = saveClientRecord(buildClientFromForm());
        if (success) {
            closeAndReturn();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // afterTextChanged, beforeTextChanged and onTextChanged do the same work: any change marks
        // the form as edited, and the first change after the CUIT field was touched greys its
        // background once.
        hasChanges = true;
        // touchedViewId changes only through onTouch, which is attached only to cuitEdit. Text set
        // before any touch on the CUIT field therefore never triggers the grey highlight.
        if (!cuitHighlighted && touchedViewId == R.id.etEditaClienteCuit) {
            cuitEdit.setBackgroundResource(R.color.greyLgt);
            cuitHighlighted = true;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        hasChanges = true;
        if (!cuitHighlighted && touchedViewId == R.id.etEditaClienteCuit) {
            cuitEdit.setBackgroundResource(R.color.greyLgt);
            cuitHighlighted = true;
        }
    }

    /**
     * Chooses the stored code in order: codigo, then codigoTemporal, then cuit. For example, a
     * caso 3 client with codigo "" and codigoTemporal "T5" is stored under "T5". Fields are then
     * copied into a fresh Cliente, which is saved as a one-element list. The method returns true
     * only when the repository reports success; any exception shows its message and returns false,
     * so the caller keeps the form open.
     */
    public boolean saveClientRecord(Cliente cliente) {
        String codigo, cuit;
        boolean success = false;
        try {
            // Null code and CUIT become "" so that the length checks below can run without a null
            // check.
            codigo = cliente.codigo != null ? cliente.codigo : "";
            cuit = cliente.cuit != null ? cliente.cuit : "";
            if (isBlank(codigo)) {
                codigo = cliente.codigoTemporal;
            }
            if (isBlank(codigo)) {
                codigo = cuit;
            }
            Cliente clientPdv = new Cliente();
            // Kind of code the client is stored under: "cuit", "codigo", "temporal" or none
            String tipo_codigo = null;
            // tipo_codigo depends on caso. In caso 1 without search data, and in caso 2, it is
            // "cuit" only for an 11-character CUIT. In caso 1 with search data, a non-blank codigo
            // gives "codigo". In caso 3, an 11-character CUIT gives "cuit", and a blank CUIT with
            // a code gives "temporal". Otherwise it stays null, and the save below still runs.
            switch (caso) {
                case 1:
                    if (!this.hasSearchData) {
                        if (isBlank(cuit) || cuit.length() != 11) {
                            if (!isBlank(cuit) && cuit.length() != 11) {
                                showInvalidCuit();
                            }
                        } else {
                            tipo_codigo = "cuit";
                        }
                    } else if (!isBlank(cliente.codigo)) {
                        tipo_codigo = "codigo";
                    } else if (isBlank(cuit) || cuit.length() != 11) {
                        if (!isBlank(cuit) && cuit.length() != 11) {
                            showInvalidCuit();
                        }
                    } else {
                        tipo_codigo = "cuit";
                    }
                    break;
                case 2:
                    if (isBlank(cuit) || cuit.length() != 11) {
                        if (!isBlank(cuit) && cuit.length() != 11) {
                            showInvalidCuit();
                        }
                    } else {
                        tipo_codigo = "cuit";
                    }
                    break;
                case 3:
                    if (isBlank(cuit) || cuit.length() != 11) {
                        // Inside the outer branch the CUIT is blank or not 11 characters long, so
                        // this test holds only for a blank CUIT. For example, cuit "" with codigo
                        // "T5" gives "temporal", while cuit "2012" shows the invalid-CUIT message.
                        if (isBlank(cuit) || cuit.length() == 11) {
                            if (!isBlank(codigo)) {
                                tipo_codigo = "temporal";
                            }
                        } else {
                            showInvalidCuit();
                        }
                    } else {
                        tipo_codigo = "cuit";
                    }
                    break;
            }
            clientPdv.codigo = codigo;
            clientPdv.tipoCodigo = tipo_codigo;
            clientPdv.cuit = cuit;
            clientPdv.provincia = cliente.provincia;
            clientPdv.nombre = cliente.nombre;
            clientPdv.direccion = cliente.direccion;
            clientPdv.localidad = cliente.localidad;
            clientPdv.telefono = cliente.telefono;
            clientPdv.condicionIVA = cliente.condicionIVA;
            clientPdv.Observaciones = cliente.Observaciones;
            // Every record saved here gets an empty ccte and esAlta set to true; the other fields
            // come from the given client unchanged.
            clientPdv.ccte = "";
            clientPdv.email = cliente.email;
            clientPdv.licenciaAlcohol = cliente.licenciaAlcohol;
            clientPdv.codigoPostal = cliente.codigoPostal;
            clientPdv.contactoNombre = cliente.contactoNombre;
            clientPdv.contactoCelular = cliente.contactoCelular;
            clientPdv.gps = cliente.gps;
            clientPdv.esAlta = true;
            clientPdv.categoria = cliente.categoria;
            clientPdv.codigoTemporal = cliente.codigoTemporal;
            clientPdv.estado = cliente.estado;
            clientPdv.ordenAlta = cliente.ordenAlta;
            // The category text is stored twice: as categoria and as the ramo's name.
            Ramo ramo = new Ramo();
            ramo.name = cliente.categoria;
            clientPdv.ramo = ramo;
            // The repository returns a boolean instead of throwing; a false result keeps success
            // false and shows the generic error toast.
            if (MyApp.getInstance().clienteRepository.saveClientes(java.util.Collections.singletonList(clientPdv))) {
                success = true;
            } else {
                Toast.makeText(getApplicationContext(), "Ha ocurrido un error al grabrar el cliente, por favor verifique los datos ingresados.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception exception) {
            Toast.makeText(getApplicationContext(), exception.getMessage(), Toast.LENGTH_SHORT).show();
            return false;
        }
        return success;
    }

    /**
     * Copies the launch extras into the views; each missing string extra becomes "", a missing
     * "licAlc" leaves the box unchecked, and a missing "casoSeleccionado" gives caso 0, which
     * onSaveConfirmed ignores. Any exception shows a toast and leaves the remaining fields unset.
     */
    public final void restoreFromBundle(Bundle extras){
        try {
            caso = extras.getInt("casoSeleccionado");
            hasSearchData = extras.getBoolean("hayDatosDeBusqueda");
            String codigo = extras.getString("codigo") == null ? "" : extras.getString("codigo");
            if (!isBlank(codigo)) {
                // The header shows the code with Constants.hashPrefix in front, and only for a
                // non-blank code.
                codigoTitleText.setText(Constants.hashPrefix + codigo);
            }
            codigoEdit.setText(codigo);
            razonSocialEdit.setText(extras.getString("rz") == null ? "" : extras.getString("rz"));
            direccionEdit.setText(extras.getString("direccion") == null ? "" : extras.getString("direccion"));
            telefonoEdit.setText(extras.getString("telefono") == null ? "" : extras.getString("telefono"));
            provinciaEdit.setText(extras.getString("provincia") == null ? "" : extras.getString("provincia"));
            cuitEdit.setText(extras.getString("cuit") == null ? "" : extras.getString("cuit"));
            localidadEdit.setText(extras.getString("localidad") == null ? "" : extras.getString("localidad"));
            coordenadasText.setText(extras.getString("gps") == null ? "" : extras.getString("gps"));
            contactoNombreEdit.setText(extras.getString("contactoNombre") == null ? "" : extras.getString("contactoNombre"));
            celularEdit.setText(extras.getString("celular") == null ? "" : extras.getString("celular"));
            emailEdit.setText(extras.getString("email") == null ? "" : extras.getString("email"));
            codPostalEdit.setText(extras.getString("codPostal") == null ? "" : extras.getString("codPostal"));
            categoriaEdit.setText(extras.getString("categoria") == null ? "" : extras.getString("categoria"));
            licenciaCheck.setChecked(extras.getBoolean("licAlc"));
            comentarioEdit.setText(extras.getString("obs") == null ? "" : extras.getString("obs"));
            // In caso 3, any "codigo" extra in the field is replaced by the repository's next
            // temporary code, which buildClientFromForm later stores as codigoTemporal.
            if (this.caso == 3) {
                this.codigoSugerido = MyApp.getInstance().clienteRepository.nextTemporaryCode();
                codigoEdit.setText(this.codigoSugerido);
            }
            // The spinner is filled last; its first entry is empty, so no IVA condition is set
            // unless the user picks one.
            loadCondIvaSpinner();
        } catch (Exception err) {
            Toast.makeText(getApplicationContext(), err.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public void fillAddressFromLocation() {
        geocoder = new Geocoder(this, Locale.getDefault());
        if (this.latitude != 0.0) {
            try {
                List<Address> addresses = geocoder.getFromLocation(this.latitude, this.longitude, 1);
                if (addresses == null || addresses.isEmpty()) {
                    return;
                }
                String address = addresses.get(0).getAddressLine(0);
                String city = addresses.get(0).getLocality();
                addresses.get(0).getAdminArea();
                addresses.get(0).getCountryName();
                String postalCode = addresses.get(0).getPostalCode();
                addresses.get(0).getFeatureName();
                direccionEdit.setText(address == null ? "" : address);
                localidadEdit.setText(city == null ? "" : city);
                codPostalEdit.setText(postalCode == null ? "" : postalCode);
            } catch (IOException err) {
                err.printStackTrace();
            }
        }
    }

    /**
     * Without search data, only an 11-character CUIT is saved; a blank one shows "No hay datos
     * para guardar!" and any other length shows the invalid-CUIT message. With search data, a
     * non-blank code goes to saveIfNotExists first, and the CUIT rule applies only when the code
     * is blank. For example, "20-12345678-9" arrives here as "20123456789" and is saved.
     */
    public final void saveCaseOne(String cuitFromRequest, String codigoFromRequest) {

        if (!this.hasSearchData) {
            if (isBlank(cuitFromRequest) || cuitFromRequest.length() != 11) {
                // Only a blank CUIT passes this test, because length 11 was already excluded by
                // the outer condition.
                if (isBlank(cuitFromRequest) || cuitFromRequest.length() == 11) {
                    Toast.makeText(getApplicationContext(), "No hay datos para guardar!", Toast.LENGTH_SHORT).show();
                } else {
                    showInvalidCuit();
                }
            } else {
                saveNewClient(cuitFromRequest);
            }
        } else if (!isBlank(codigoFromRequest)) {
            saveIfNotExists(codigoFromRequest, buildClientFromForm());
        } else if (isBlank(cuitFromRequest) || cuitFromRequest.length() != 11) {
            if (isBlank(cuitFromRequest) || cuitFromRequest.length() == 11) {
                Toast.makeText(getApplicationContext(), "No hay datos para guardar!", Toast.LENGTH_SHORT).show();
            } else {
                showInvalidCuit();
            }
        } else {
            saveNewClient(cuitFromRequest);
        }
    }

    /**
     * Handles only request 1 with RESULT_OK and the QR_CODE format. The form is cleared, then
     * CuitLookupTask runs on the scanned address with its AFIP prefix replaced by urlPadron. get()
     * blocks until the lookup returns LoginData. On failure the exception is printed and recorded
     * in Crashlytics, and the form stays cleared.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String contents = intent.getStringExtra("SCAN_RESULT");
            if (intent.getStringExtra("SCAN_RESULT_FORMAT").equalsIgnoreCase("QR_CODE")) {
                // Clearing runs before the lookup, so fields left empty by the scan keep no data
                // from an earlier client; every setText also marks the form as changed.
                clearForm();
                try {
                    fillFromScanResult(new CuitLookupTask().execute(new String[]{contents.replace(AFIP_PADRON_URL, urlPadron)}).get());
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                } catch (InterruptedException e2) {
                    e2.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e2);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (gpsFetching && !hasChanges) {
            closeAndReturn();
        }
        // closeRequested lets the dialog's "No" button close the activity; the save button clears
        // it, so "No" to its dialog only dismisses.
        closeRequested = true;
        // Unsaved edits lead to dialog 0 first; with no edits the form closes and returns
        // RESULT_OK.
        if (hasChanges) {
            showDialog(0);
        } else {
            closeAndReturn();
        }
    }

    /**
     * Three views reach this handler. The save button clears closeRequested and asks through
     * dialog 0. The QR button starts the external scanner, with a toast when no app handles the
     * action. The coordinates button asks for fine location before fetching.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btEditaClienteGuardar) {
            closeRequested = false;
            showDialog(0);
        } else if (id == R.id.imb_qr) {
            // The scanner answers on request 1 with the tax-id page address (onActivityResult).
            try {
                startActivityForResult(new Intent("com.google.zxing.client.android.SCAN").putExtra("SCAN_MODE", "QR_CODE_MODE"), 1);
            } catch (android.content.ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.imbEditaClienteCoordenadas) {
            // Each grant starts a new GpsFetchTask and replaces gpsTask; a denial shows the denied
            // message, and a rationale shows the explanatory string resource before the request
            // with code 100.
            this.permissionCallback = PermissionRequest.with(this).permission("android.permission.ACCESS_FINE_LOCATION").onGranted(new PermissionAction() {
                @Override
                public void execute() {
                    FormCargaNuevoCliente.this.gpsTask = new GpsFetchTask();
                    FormCargaNuevoCliente.this.gpsTask.execute(new String[0]);
                }
            }).onDenied(new PermissionAction() {
                @Override
                public void execute() {
                    PermissionHelper.showDeniedMessage(FormCargaNuevoCliente.this, 50);
                }
            }).onRationale(new PermissionRationale() {
                @Override
                public void explain(String permission) {
                    PermissionHelper.showRationale(FormCargaNuevoCliente.this, FormCargaNuevoCliente.this.getString(R.string.msgExplicativoPermisoAUbicacion));
                }
            }).request(100);
        }
    }

    /**
     * The order matters: bindViews must run before restoreFromBundle, which writes into the views.
     * The progress dialog, location manager, criteria and listener are all ready before the
     * coordinates button can start a GpsFetchTask.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lay_alta_cliente);
        this.activity = this;
        bindViews();
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setTitle("GPS");
        this.progressDialog.setMessage("Obteniendo ubicación...");
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.progressDialog.setCancelable(true);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            restoreFromBundle(extras);
        }
        // A long press clears the coordinates; since coordenadasText has the text watcher, this
        // also marks the form as changed.
        this.coordenadasText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                FormCargaNuevoCliente.this.coordenadasText.setText("");
                return true;
            }
        });
        this.locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        setupCriteria();
        this.locationListener = new GpsLocationListener();

        // restoreFromBundle's setText calls have already fired the watchers and set hasChanges; on
        // a fresh start it is reset so that an untouched, prefilled form closes on back without
        // the dialog.
        if (savedInstanceState == null) {
            this.hasChanges = false;
        }

        MenuColorUtils.applyMenuBackground(getApplicationContext(), this.guardarButton);
        // The keyboard starts hidden even though the form opens with editable fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * Only id 0 is built. The dialog is cancelable, so dismissing it saves nothing and does not
     * close the form. "Si" runs the save; "No" dismisses it and closes the activity only when the
     * dialog was opened by back, which set closeRequested.
     */
    @Override
    public Dialog onCreateDialog(int id) {
        switch (id) {
            case 0:
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.QuestionAlertDialogTheme);
                builder.setTitle("Advertencia!");
                builder.setMessage("¿Desea guardar los datos del cliente?")
                        .setCancelable(true);
                builder.setPositiveButton("Si", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        FormCargaNuevoCliente.this.onSaveConfirmed();
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        if (FormCargaNuevoCliente.this.closeRequested) {
                            FormCargaNuevoCliente.closeActivity(FormCargaNuevoCliente.this);
                        }
                    }
                });
                AlertDialog alert = builder.create();
                return alert;
            default:
                return null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen view is logged on every resume, not only on the first display.
        AppLogger.INSTANCE.logScreenView(this, "Form_Carga_Nuevo_Cliente");
    }

    @Override
    public void onDestroy() {
        // A GPS fetch still waiting when the form closes stops its updates here.
        if (this.locationListener != null) {
            this.locationManager.removeUpdates(this.locationListener);
        }
        super.onDestroy();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        hasChanges = true;
        if (!this.cuitHighlighted && this.touchedViewId == R.id.etEditaClienteCuit) {
            this.cuitEdit.setBackgroundResource(R.color.greyLgt);
            this.cuitHighlighted = true;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only cuitEdit has this listener, so touchedViewId records whether the
        // CUIT field was touched; returning false leaves the touch to the field itself.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.touchedViewId = v.getId();
        }
        return false;
    }

    /**
     * In caso 2, hasSearchData does not change the outcome: both branches apply the same
     * 11-character CUIT rule, and the code is not consulted.
     */
    public final void saveCaseTwo(String cuitFromRequest, String codigoFromRequest) {

        if (!this.hasSearchData) {
            if (isBlank(cuitFromRequest) || cuitFromRequest.length() != 11) {
                if (isBlank(cuitFromRequest) || cuitFromRequest.length() == 11) {
                    Toast.makeText(getApplicationContext(), "No hay datos para guardar!", Toast.LENGTH_SHORT).show();
                } else {
                    showInvalidCuit();
                }
            } else {
                saveNewClient(cuitFromRequest);
            }
        } else if (isBlank(cuitFromRequest) || cuitFromRequest.length() != 11) {
            if (isBlank(cuitFromRequest) || cuitFromRequest.length() == 11) {
                Toast.makeText(getApplicationContext(), "No hay datos para guardar!", Toast.LENGTH_SHORT).show();
            } else {
                showInvalidCuit();
            }
        } else {
            saveNewClient(cuitFromRequest);
        }
    }

    /**
     * An 11-character CUIT is saved directly. A blank CUIT with a code goes to saveIfNotExists
     * under that code; for example, cuit "" and code "T5" checks "T5" for duplicates first. Blank
     * CUIT and code show "No hay datos para guardar!", and any other CUIT length shows the
     * invalid-CUIT message.
     */
    public final void saveCaseThree(String cuitFromRequest, String codigoFromRequest) {

        if (isBlank(cuitFromRequest) || cuitFromRequest.length() != 11) {
            if (isBlank(cuitFromRequest) || cuitFromRequest.length() == 11) {
                if (isBlank(codigoFromRequest)) {
                    Toast.makeText(getApplicationContext(), "No hay datos para guardar!", Toast.LENGTH_SHORT).show();
                } else {
                    saveIfNotExists(codigoFromRequest, buildClientFromForm());
                }
            } else {
                showInvalidCuit();
            }
        } else {
            saveNewClient(cuitFromRequest);
        }
    }

    /**
     * Marks the CUIT field with the estadoNoCompra color and clears cuitHighlighted, so the next
     * edit there turns it grey again. It then scrolls the container up, focuses the field, and
     * puts the cursor after any existing text.
     */
    public final void showInvalidCuit() {
        this.cuitEdit.setBackgroundResource(R.color.estadoNoCompra);
        this.cuitHighlighted = false;
        this.scrollContainer.scrollTo(0, scrollContainer.getTop());
        this.cuitEdit.requestFocus();
        if (!isBlank(this.cuitEdit.getText().toString())) {
            this.cuitEdit.setSelection(this.cuitEdit.getText().length());
        }
        Toast.makeText(getApplicationContext(), "Cuit inválido", Toast.LENGTH_SHORT).show();
    }

    /**
     * Null, empty and whitespace-only strings count as blank; for example, "  " is blank and " 1 "
     * is not.
     */
    public final boolean isBlank(String s) {
        return s == null || s.trim().equals("") ;
    }

    /**
     * The code field goes to codigo in caso 1 and 2, and to codigoTemporal in caso 3; any other
     * caso leaves both null. The status is always ACTIVO's value, and the IVA condition is set
     * only when the selected spinner text maps back to a CondIvaEnum.
     */
    public final Cliente buildClientFromForm() {
        Cliente cliente = new Cliente();
        switch (this.caso) {
            case 1:
                cliente.codigo = this.codigoEdit.getText().toString().trim();
                cliente.codigoTemporal = "";
                break;
            case 2:
                cliente.codigo = this.codigoEdit.getText().toString().trim();
                cliente.codigoTemporal = "";
                break;
            case 3:
                cliente.codigo = "";
                cliente.codigoTemporal = this.codigoEdit.getText().toString().trim();
                break;
        }
        // Separators are stripped as onSaveConfirmed strips them for its checks, so a CUIT typed
        // with dashes is kept as its 11 digits.
        cliente.cuit = this.cuitEdit.getText().toString().trim().replace("-", "").replace(".", "").replace(",", "");
        cliente.provincia = this.provinciaEdit.getText().toString().trim();
        cliente.nombre = this.razonSocialEdit.getText().toString().trim();
        cliente.direccion = this.direccionEdit.getText().toString().trim();
        cliente.localidad = this.localidadEdit.getText().toString().trim();
        cliente.telefono = this.telefonoEdit.getText().toString().trim();
        cliente.Observaciones = this.comentarioEdit.getText().toString().trim();
        cliente.email = this.emailEdit.getText().toString().trim();
        cliente.licenciaAlcohol = this.licenciaCheck.isChecked();
        cliente.codigoPostal = this.codPostalEdit.getText().toString().trim();
        cliente.contactoNombre = this.contactoNombreEdit.getText().toString().trim();
        cliente.contactoCelular = this.celularEdit.getText().toString().trim();
        cliente.gps = this.coordenadasText.getText().toString().trim();
        String ordenAltaStr = this.ordenEdit.getText().toString().trim();
        // The text is trimmed; anything that is not a plain integer makes parseInt throw
        // NumberFormatException, which onSaveConfirmed reports without saving.
        cliente.ordenAlta = (ordenAltaStr == null || ordenAltaStr.isEmpty()) ? null : Integer.valueOf(Integer.parseInt(ordenAltaStr));
        Ramo ramo = new Ramo();
        ramo.name = this.categoriaEdit.getText().toString().trim();
        cliente.ramo = ramo;
        cliente.categoria = this.categoriaEdit.getText().toString().trim();
        cliente.estado = EstadoClienteEnum.ACTIVO.getValue();

        // INVALID_POSITION means nothing is selected; the empty first entry is a valid position
        // but fails the isEmpty check, so condicionIVA stays unset.
        int spinnerPosition = this.condIvaSpinner.getSelectedItemPosition();
        if (spinnerPosition != Spinner.INVALID_POSITION) {
            String condicion = this.condIvaSpinner.getSelectedItem().toString();
            if (condicion != null && !condicion.isEmpty()) {
                CondIvaEnum condIvaEnum = CondIvaEnum.Companion.fromLargeDescription(condicion);
                if (condIvaEnum != null) {
                    cliente.condicionIVA = condIvaEnum.getId();
                }
            }
        }
        return cliente;
    }

    /**
     * Looks up the views of lay_alta_cliente and registers the listeners. Fourteen text views get
     * the watcher; codigoEdit, the license checkbox and the IVA spinner are not watched, so
     * changes to them alone do not set hasChanges.
     */
    public final void bindViews() {
        this.qrButton = (ImageButton) findViewById(R.id.imb_qr);
        this.guardarButton = (Button) findViewById(R.id.btEditaClienteGuardar);
        this.codigoEdit = (EditText) findViewById(R.id.etEditaClienteCodigoCliente);
        this.razonSocialEdit = (EditText) findViewById(R.id.etEditaClienteRazonSocial);
        this.direccionEdit = (EditText) findViewById(R.id.etEditaClienteDireccion);
        this.provinciaEdit = (EditText) findViewById(R.id.etEditaClienteProvincia);
        this.cuitEdit = (EditText) findViewById(R.id.etEditaClienteCuit);
        this.localidadEdit = (EditText) findViewById(R.id.etEditaClienteLocalidad);
        this.telefonoEdit = (EditText) findViewById(R.id.etEditaClienteTelefono);
        this.celularEdit = (EditText) findViewById(R.id.etEditaClienteCelular);
        this.categoriaEdit = (EditText) findViewById(R.id.etEditaClienteCategoria);
        this.emailEdit = (EditText) findViewById(R.id.etEditaClienteEmail);
        this.licenciaCheck = (CheckBox) findViewById(R.id.cbEditaClienteLicencia);
        this.codPostalEdit = (EditText) findViewById(R.id.etEditaClienteCodPostal);
        this.contactoNombreEdit = (EditText) findViewById(R.id.etEditaClienteContactoNombre);
        this.coordenadasText = (TextView) findViewById(R.id.etEditaClienteCoordenadas);
        this.coordenadasButton = (ImageButton) findViewById(R.id.imbEditaClienteCoordenadas);
        this.comentarioEdit = (EditText) findViewById(R.id.etEditaClienteComentario);
        this.codigoTitleText = (TextView) findViewById(R.id.pdvTitleCodigo);
        this.scrollContainer = (ScrollView) findViewById(R.id.scrContainer);
        this.condIvaSpinner = (Spinner) findViewById(R.id.spinnerCondIva);
        this.ordenEdit = (EditText) findViewById(R.id.etEditaClienteOrden);

        this.razonSocialEdit.addTextChangedListener(this);
        this.direccionEdit.addTextChangedListener(this);
        this.cuitEdit.addTextChangedListener(this);
        this.provinciaEdit.addTextChangedListener(this);
        this.localidadEdit.addTextChangedListener(this);
        this.telefonoEdit.addTextChangedListener(this);
        this.celularEdit.addTextChangedListener(this);
        this.categoriaEdit.addTextChangedListener(this);
        this.emailEdit.addTextChangedListener(this);
        this.codPostalEdit.addTextChangedListener(this);
        this.contactoNombreEdit.addTextChangedListener(this);
        this.coordenadasText.addTextChangedListener(this);
        this.comentarioEdit.addTextChangedListener(this);
        this.ordenEdit.addTextChangedListener(this);

        this.qrButton.setOnClickListener(this);
        this.coordenadasButton.setOnClickListener(this);
        this.guardarButton.setOnClickListener(this);
        this.cuitEdit.setOnTouchListener(this);
    }

    /**
     * Empties every text field, unchecks the license box and clears the order; the IVA spinner and
     * the code header keep their state.
     */
    public final void clearForm() {
        this.razonSocialEdit.setText("");
        this.codigoEdit.setText("");
        this.direccionEdit.setText("");
        this.coordenadasText.setText("");
        this.provinciaEdit.setText("");
        this.cuitEdit.setText("");
        this.telefonoEdit.setText("");
        this.celularEdit.setText("");
        this.emailEdit.setText("");
        this.localidadEdit.setText("");
        this.categoriaEdit.setText("");
        this.codPostalEdit.setText("");
        this.contactoNombreEdit.setText("");
        this.comentarioEdit.setText("");
        this.licenciaCheck.setChecked(false);
        this.ordenEdit.setText("");
    }

    /**
     * onPreExecute runs on the main thread: it shows the progress dialog and registers the
     * listener with the best enabled provider. doInBackground waits for the listener to set
     * latitude, and onPostExecute stops updates and writes the result. The Integer result is
     * always 1.
     */
    public class GpsFetchTask extends AsyncTask<String, Void, Integer> {
        public GpsFetchTask() {}

        @Override
        @SuppressLint("MissingPermission")
        public void onPreExecute() {
            FormCargaNuevoCliente.this.gpsFetching = true;
            FormCargaNuevoCliente.this.progressDialog.show();
            // Only enabled providers are considered; updates are asked for every 1 ms and 1 m of
            // movement. With location switched off there is none, and no updates are asked for.
            String provider = FormCargaNuevoCliente.this.locationManager.getBestProvider(FormCargaNuevoCliente.this.criteria, true);
            if (provider != null) {
                FormCargaNuevoCliente.this.locationManager.requestLocationUpdates(provider, 1, 1.0f, FormCargaNuevoCliente.this.locationListener);
            }
        }

        // Waits one second at a time for a fix, giving up after gpsMaxWaits attempts
        @Override
        public Integer doInBackground(String... account) {
            // The loop ends as soon as the listener stores a non-zero latitude, even in the middle
            // of the wait.
            while (FormCargaNuevoCliente.this.latitude == 0.0) {
                try {
                    Thread.sleep(1000);
                    // With gpsMaxWaits at 7, the seventh sleep without a fix brings the count to 7
                    // and the task returns.
                    FormCargaNuevoCliente.this.gpsWaitCount++;
                    if (FormCargaNuevoCliente.this.gpsWaitCount >= FormCargaNuevoCliente.this.gpsMaxWaits) {
                        return Integer.valueOf(1);
                    }
                } catch (InterruptedException err) {
                    err.printStackTrace();
                }
            }

            return Integer.valueOf(1);
        }

        @Override
        public void onPostExecute(Integer result) {
            FormCargaNuevoCliente.this.gpsFetching = false;
            FormCargaNuevoCliente.this.gpsWaitCount = 0;
            FormCargaNuevoCliente.this.progressDialog.dismiss();
            // The fetch is over: the listener stops receiving updates.
            FormCargaNuevoCliente.this.locationManager.removeUpdates(FormCargaNuevoCliente.this.locationListener);
            // Written only when a fix came; when the wait timed out the coordinates stay as they were.
            if (FormCargaNuevoCliente.this.latitude != 0.0) {
                // Coordinates are written as "latitude;longitude", for example "-34.6;-58.4";
                // setting the text also marks the form as changed.
                FormCargaNuevoCliente.this.coordenadasText.setText(FormCargaNuevoCliente.this.latitude + ";" + FormCargaNuevoCliente.this.longitude);
            }
            // Address fields are filled from the location only when the session setting allows it,
            // and fillAddressFromLocation still needs a non-zero latitude.
            if (MyApp.getInstance().sessionManager.getAutocompletarDireccion()) {
                FormCargaNuevoCliente.this.fillAddressFromLocation();
            }
        }
    }

    /**
     * Only onLocationChanged does any work; the provider and status callbacks are empty.
     */
    public class GpsLocationListener implements LocationListener {
        public GpsLocationListener() {
        }

        @Override
        public void onLocationChanged(Location loc) {

            // Fixes without an accuracy value are ignored, so the background wait continues until
            // an accurate fix arrives or the count runs out.
            if (loc.hasAccuracy()) {
                FormCargaNuevoCliente.this.latitude = loc.getLatitude();
                FormCargaNuevoCliente.this.longitude = loc.getLongitude();
            }
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    }

    /**
     * The empty first option makes "no condition" the default; the other entries are the
     * descriptions that buildClientFromForm maps back through fromLargeDescription.
     */
    public final void loadCondIvaSpinner() {
        List<String> opciones = new ArrayList<>();
        opciones.add("");
        opciones.addAll(CondIvaDescriptionProvider.INSTANCE.getCondIvaDescriptions());

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, opciones);

        adapter.setDropDownViewResource(R.layout.row_simple_spinner);
        condIvaSpinner.setAdapter(adapter);
    }

    /**
     * The third value goes into both the code and the CUIT fields, the first into the business
     * name, and the second into the address. A null result leaves the form as clearForm left it.
     */
    public void fillFromScanResult(LoginData login) {
        if (login != null) {
            this.codigoEdit.setText(login.getThird());
            this.razonSocialEdit.setText(login.getFirst());
            this.cuitEdit.setText(login.getThird());
            this.direccionEdit.setText(login.getSecond());
            this.cuitEdit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * getBestProvider in onPreExecute chooses among enabled providers using these settings: fine
     * accuracy, speed required, high power allowed, cost allowed.
     */
    public final void setupCriteria() {
        this.criteria = new Criteria();
        this.criteria.setAccuracy(Criteria.ACCURACY_FINE);
        this.criteria.setAltitudeRequired(false);
        this.criteria.setBearingRequired(false);
        this.criteria.setSpeedRequired(true);
        this.criteria.setCostAllowed(true);
        this.criteria.setPowerRequirement(Criteria.POWER_HIGH);
    }

    /**
     * Strips "-", "." and "," from the trimmed CUIT, so "20-12345678-9" becomes "20123456789" with
     * 11 characters; the code is only trimmed. A NumberFormatException from parsing the order
     * field in buildClientFromForm, reached through the save paths, is caught here.
     */
    public void onSaveConfirmed() {
        String cuitNum = this.cuitEdit.getText().toString().trim();
        cuitNum = cuitNum.replace("-", "").replace(".", "").replace(",", "");
        String codigoNum = this.codigoEdit.getText().toString().trim();
        if (cuitNum == null) {
            cuitNum = "";
        }
        if (codigoNum == null) {
            codigoNum = "";
        }
        // caso decides which validation runs; any value other than 1, 2 or 3 returns without
        // saving or showing anything. An order that is not a number stops the save, and the form
        // stays open.
        try {
            switch (this.caso) {
                case 1:
                    saveCaseOne(cuitNum, codigoNum);
                    return;
                case 2:
                    saveCaseTwo(cuitNum, codigoNum);
                    return;
                case 3:
                    saveCaseThree(cuitNum, codigoNum);
                    return;
                default:
                    return;
            }
        } catch (NumberFormatException e) {
            Toast.makeText(getApplicationContext(), "Orden inválido", Toast.LENGTH_SHORT).show();
        }
    }
}
