/*
 * Edits one stored client. onCreate looks the client up by the "codigo" extra and copies its
 * fields into the form. After that, every text change, spinner pick or license tap raises the
 * dirty flag. Save and back read that flag to decide whether to show the save-changes dialog,
 * whose Yes runs saveCliente to copy the form back and store it; a client not marked esAlta then
 * gets the novelty dialog, which sets repository flags and closes with RESULT_OK. The location
 * button, once fine-location permission is granted, runs LocationFetchTask, which registers
 * GpsLocationListener and waits up to maxAttempts seconds for a fix to write into the coordinates
 * field.
 */
package com.fenmelor.pic.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.session.BaseActivity;
import app.result.Constants;

import com.fenmelor.axum2.R;
import com.fenmelor.pic.model.Cliente;
import com.fenmelor.pic.model.MyApp;
import com.fenmelor.pic.model.Ramo;
import com.fenmelor.pic.util.AppLogger;
import com.fenmelor.pic.util.CondIvaDescriptionProvider;
import com.fenmelor.pic.util.MenuColorUtils;
import com.fenmelor.pic.util.enums.CondIvaEnum;

import java.util.ArrayList;
import java.util.List;

import permissions.LocationUtils2;
import permissions.PermissionAction;
import permissions.PermissionHelper;
import permissions.PermissionRationale;

@SuppressLint({"NewApi"})
public class FormEditaCliente extends BaseActivity implements View.OnClickListener, TextWatcher {
    public Activity activity;
    public EditText address;
    public Button addButton;
    public EditText businessName;
    public EditText cellPhone;
    public EditText category;
    public Cliente client;
    public String clientCode;
    public EditText cuit;
    public TextView codeTitle;
    public EditText comment;
    public Spinner condIvaSpinner;
    public Criteria criteria;
    public TextView coordinates;
    public EditText email;
    public EditText editText;
    public LocationFetchTask locationTask;
    public LocationManager locationManager;
    public EditText locality;
    public CheckBox licenseCheck;
    public ImageButton locationButton;
    public EditText phone;
    public EditText postalCode;
    public ProgressDialog progressDialog;
    public Button saveButton;
    public EditText province;
    public EditText contactName;
    // Created in onCreate and shared by the fetch task, which registers and removes it, and by
    // onDestroy.
    public LocationListener locationListener = null;
    // Counts the one-second waits of the current fetch; onPostExecute sets it back to 0 so each
    // fetch starts fresh.
    public int fetchAttempts = 0;
    // With 7, a fetch that gets no fix gives up after about seven seconds of polling.
    public int maxAttempts = 7;
    // Ids passed to showDialog and matched in onCreateDialog to choose which dialog to build.
    public final int DIALOG_SAVE_CHANGES = 0;
    public final int DIALOG_NOVELTY = 1;
    // Raised by any text change, spinner selection or license tap, and read by save and back to
    // decide whether to ask about saving.
    public boolean dirty = false;
    // Set by onBackPressed so that the save dialog's No also closes the screen; a No reached from
    // the save button only dismisses.
    public boolean backPressed = false;
    public double longitude = 0.0d;
    // 0.0 doubles as "no fix yet": the polling loop runs while latitude is 0.0, and onPostExecute
    // only writes coordinates when it is not.
    public double latitude = 0.0d;
    // True from onPreExecute to onPostExecute of a fetch; onBackPressed reads it.
    public boolean fetchingLocation = false;
    // Passed to showDeniedMessage; the permission request itself uses 100.
    public final int LOCATION_REQUEST_CODE = 50;

    // Must run right after setContentView and before the form is filled. It registers this
    // activity as the watcher of every text field and as the click listener of the buttons and
    // license box, so that every edit reaches the dirty flag.
    private void bindViews() {
        this.saveButton = (Button) findViewById(R.id.btEditaClienteGuardar);
        this.addButton = (Button) findViewById(R.id.btEditaClienteMas);
        this.businessName = (EditText) findViewById(R.id.etEditaClienteRazonSocial);
        this.cuit = (EditText) findViewById(R.id.etEditaClienteCuit);
        this.province = (EditText) findViewById(R.id.etEditaClienteProvincia);
        this.address = (EditText) findViewById(R.id.etEditaClienteDireccion);
        this.locality = (EditText) findViewById(R.id.etEditaClienteLocalidad);
        this.phone = (EditText) findViewById(R.id.etEditaClienteTelefono);
        this.cellPhone = (EditText) findViewById(R.id.etEditaClienteCelular);
        this.category = (EditText) findViewById(R.id.etEditaClienteCategoria);
        this.email = (EditText) findViewById(R.id.etEditaClienteEmail);
        this.licenseCheck = (CheckBox) findViewById(R.id.cbEditaClienteLicencia);
        this.postalCode = (EditText) findViewById(R.id.etEditaClienteCodPostal);
        this.contactName = (EditText) findViewById(R.id.etEditaClienteContactoNombre);
        this.coordinates = (TextView) findViewById(R.id.etEditaClienteCoordenadas);
        this.locationButton = (ImageButton) findViewById(R.id.imbEditaClienteCoordenadas);
        this.comment = (EditText) findViewById(R.id.etEditaClienteComentario);
        this.codeTitle = (TextView) findViewById(R.id.pdvTitleCodigo);
        this.condIvaSpinner = (Spinner) findViewById(R.id.spinnerCondIva);
        this.editText = (EditText) findViewById(R.id.etEditaClienteOrden);
        this.businessName.addTextChangedListener(this);
        this.cuit.addTextChangedListener(this);
        this.address.addTextChangedListener(this);
        this.province.addTextChangedListener(this);
        this.locality.addTextChangedListener(this);
        this.phone.addTextChangedListener(this);
        this.cellPhone.addTextChangedListener(this);
        this.category.addTextChangedListener(this);
        this.email.addTextChangedListener(this);
        this.postalCode.addTextChangedListener(this);
        this.contactName.addTextChangedListener(this);
        this.coordinates.addTextChangedListener(this);
        this.comment.addTextChangedListener(this);
        this.editText.addTextChangedListener(this);
        this.locationButton.setOnClickListener(this);
        this.saveButton.setOnClickListener(this);
        this.addButton.setOnClickListener(this);
        this.licenseCheck.setOnClickListener(this);
    }

    // These criteria pick the provider used when a location fetch starts.
    private void configureLocationCriteria() {
        Criteria criteria = new Criteria();
        this.criteria = criteria;
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        this.criteria.setAltitudeRequired(false);
        this.criteria.setBearingRequired(false);
        this.criteria.setSpeedRequired(true);
        this.criteria.setCostAllowed(true);
        this.criteria.setPowerRequirement(Criteria.POWER_HIGH);
    }

    private void setResultAndFinish() {
        Intent intent = new Intent();
        // RESULT_OK is sent with an empty intent, so the caller gets no data back.
        setResult(RESULT_OK, intent);
        finish();
    }

    // Static entry used by the dialog listeners to close the screen the same way
    // setResultAndFinish does.
    public static void finishWithResult(FormEditaCliente formEditaCliente) {
        formEditaCliente.setResultAndFinish();
    }

    // All three TextWatcher callbacks raise dirty, so one keystroke sets it three times; the
    // setText calls in onCreate fire them as well.
    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        this.dirty = true;
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        this.dirty = true;
    }

    // Copies every form field into the client, resolves the category and order, stores the client
    // with guardar, then refreshes the license manager. Afterwards it shows the novelty prompt for
    // clients not marked esAlta, or finishes for esAlta clients.
    public void saveCliente() {
        this.client.nombre = this.businessName.getText().toString().trim();
        this.client.cuit = this.cuit.getText().toString().trim();
        this.client.direccion = this.address.getText().toString().trim();
        this.client.provincia = this.province.getText().toString().trim();
        this.client.localidad = this.locality.getText().toString().trim();
        this.client.telefono = this.phone.getText().toString().trim();
        this.client.Observaciones = this.comment.getText().toString().trim();
        // Position 0 holds the blank entry, whose text "" takes the else branch and clears
        // condicionIVA. A description that fromLargeDescription does not know leaves the stored
        // value as it was.
        if (this.condIvaSpinner.getSelectedItemPosition() != -1) {
            String person = this.condIvaSpinner.getSelectedItem().toString();
            if (person != null && !person.isEmpty()) {
                CondIvaEnum ivaEnum = CondIvaEnum.Companion.fromLargeDescription(person);
                if (ivaEnum != null) {
                    this.client.condicionIVA = ivaEnum.getId();
                }
            } else {
                this.client.condicionIVA = "";
            }
        }
        String ramoString = this.category.getText().toString().trim();
        // The category text is looked up as a Ramo; only when none matches is a new one created
        // and stored.
        Ramo ramo = MyApp.getInstance().sessionManager.buscarRamo(ramoString);
        if (ramo == null) {
            // Unknown category: create a new Ramo with the next code
            Ramo ultimoRamo = Ramo.getAll().last();
            // The new code is the last stored code plus one: a last code of "12" gives "13". The
            // last code must parse as an integer.
            int ultimoCodigoRamo = Integer.parseInt(ultimoRamo.codigo);
            Ramo ramo1 = new Ramo();
            ramo1.codigo = String.valueOf(ultimoCodigoRamo + 1);
            // A blank category makes a Ramo named "Vacio", while categoria below keeps the blank
            // text.
            ramo1.name = (ramoString == null || ramoString.equals("")) ? "Vacio" : ramoString;
            ramo1.guardar();
            ramo = ramo1;
        }
        this.client.ramo = ramo;
        this.client.categoria = ramoString;
        this.client.email = this.email.getText().toString().trim();
        boolean checked = this.licenseCheck.isChecked();
        this.client.codigoPostal = this.postalCode.getText().toString().trim();
        this.client.contactoNombre = this.contactName.getText().toString().trim();
        this.client.contactoCelular = this.cellPhone.getText().toString().trim();
        this.client.gps = this.coordinates.getText().toString().trim();
        this.client.licenciaAlcohol = Boolean.valueOf(checked);
        // The client is marked changed and not sent before it is stored.
        this.client.dirty = true;
        this.client.flagEnviado = 0;
        // By this point the other fields are already on the client object, but a refused order
        // returns before guardar, so none of them are stored.
        String orden = this.editText.getText().toString().trim();
        // Empty text gives null. Otherwise the trimmed text must be an integer ("5 " gives 5); any
        // other text is refused with a toast before guardar runs, and the form stays open.
        try {
            this.client.ordenAlta = (orden == null || orden.isEmpty()) ? null : Integer.valueOf(Integer.parseInt(orden));
        } catch (NumberFormatException e) {
            Toast.makeText(getApplicationContext(), "Orden inválido", Toast.LENGTH_SHORT).show();
            return;
        }
        this.client.guardar();
        Toast.makeText(getApplicationContext(), "Cliente editado con éxito!", Toast.LENGTH_SHORT).show();
        // Runs only after guardar succeeds.
        MyApp.getInstance().licenseManager.refresh();
        // Clients marked esAlta close at once; the rest are asked whether to send the data as a
        // novelty.
        if (!this.client.esAlta) {
            showDialog(this.DIALOG_NOVELTY);
        } else {
            setResultAndFinish();
        }
    }

    // Fills the spinner with a blank entry followed by the condition descriptions. It then
    // preselects the client's condition, and only after that attaches a listener that marks the
    // form dirty.
    public final void setupCondIvaSpinner(String condIva) {
        List<String> condIvaList = new ArrayList<>();
        // The blank first entry stands for "no condition"; saveCliente turns it into an empty
        // condicionIVA.
        condIvaList.add("");
        condIvaList.addAll(CondIvaDescriptionProvider.INSTANCE.getCondIvaDescriptions());
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, condIvaList);
        adapter.setDropDownViewResource(R.layout.row_simple_spinner);
        this.condIvaSpinner.setAdapter(adapter);
        if (condIva != null) {
            CondIvaEnum customerCondIva = CondIvaEnum.Companion.fromId(condIva);
            if (customerCondIva != null) {
                // getPosition matches the description text exactly; an unknown id or a missing
                // description leaves the blank entry selected.
                int position = adapter.getPosition(customerCondIva.getLargeDescription());
                if (position != -1) {
                    this.condIvaSpinner.setSelection(position);
                }
            }
        }
        // Attached after setSelection, so the preselection above does not come through this
        // listener.
        this.condIvaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override // android.widget.AdapterView.OnItemSelectedListener
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                FormEditaCliente.this.dirty = true;
            }

            @Override // android.widget.AdapterView.OnItemSelectedListener
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        // With an unchanged form, back closes the screen. With changes, it shows the save dialog,
        // and backPressed makes that dialog's No close the screen too.
        if (this.fetchingLocation && !this.dirty) {
            setResultAndFinish();
        }
        this.backPressed = true;
        if (this.dirty) {
            showDialog(this.DIALOG_SAVE_CHANGES);
        } else {
            setResultAndFinish();
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        int id = v.getId();
        int viewId = R.id.btEditaClienteGuardar;
        if (id == viewId) {
            if (this.dirty) {
                showDialog(this.DIALOG_SAVE_CHANGES);
                return;
            } else {
                // Save with no edits skips the save dialog: a client not marked esAlta goes
                // straight to the novelty prompt, while an esAlta client gets no response.
                if (!this.client.esAlta) {
                    showDialog(this.DIALOG_NOVELTY);
                    return;
                }
                return;
            }
        }
        int id2 = v.getId();
        int viewId2 = R.id.cbEditaClienteLicencia;
        if (id2 == viewId2) {
            // Toggling the license box counts as an edit, since it has no text watcher.
            this.dirty = true;
            return;
        }
        int id3 = v.getId();
        int viewId3 = R.id.btEditaClienteMas;
        if (id3 == viewId3) {
            // The add button goes straight to the novelty prompt without saving form edits.
            showDialog(this.DIALOG_NOVELTY);
            return;
        }
        int id4 = v.getId();
        int viewId4 = R.id.imbEditaClienteCoordenadas;
        if (id4 == viewId4) {
            // Asks for fine location under request code 100. If it is granted, a fetch starts; if
            // it is denied, a message is shown; if a rationale is needed, the explanation string
            // is shown.
            permissionCallback = LocationUtils2.with(this).permission("android.permission.ACCESS_FINE_LOCATION").onGranted(new PermissionAction() {
                @Override
                public void execute() {
                    // A new task is built on each grant, because an AsyncTask instance can execute
                    // only once.
                    FormEditaCliente.this.locationTask = new LocationFetchTask();
                    FormEditaCliente.this.locationTask.execute(new String[0]);
                }
            }).onDenied(new PermissionAction() {
                @Override
                public void execute() {
                    PermissionHelper.showDeniedMessage(FormEditaCliente.this, LOCATION_REQUEST_CODE);
                }
            }).onRationale(new PermissionRationale() {
                @Override
                public void explain(String s) {
                    PermissionHelper.showRationale(FormEditaCliente.this, FormEditaCliente.this.getString(R.string.msgExplicativoPermisoAUbicacion));
                }
            }).request(100);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lay_editar_cliente);
        this.activity = this;
        bindViews();
        ProgressDialog progressDialog = new ProgressDialog(this);
        this.progressDialog = progressDialog;
        progressDialog.setTitle("GPS");
        this.progressDialog.setMessage("Obteniendo ubicación...");
        // Being cancelable, the dialog can close before the fetch ends.
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.progressDialog.setCancelable(true);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing "codigo" extra becomes an empty code, which is still looked up.
            this.clientCode = extras.getString("codigo") == null ? "" : extras.getString("codigo");
            this.codeTitle.setText(Constants.hashPrefix + this.clientCode);
            Cliente cliente = MyApp.getInstance().sessionManager.buscarCliente(this.clientCode);
            this.client = cliente;
            if (cliente != null) {
                // Each field is filled only when the stored value is non-null, so null values
                // leave the layout's default text.
                if (cliente.nombre != null) {
                    this.businessName.setText(cliente.nombre);
                }
                if (this.client.cuit != null) {
                    this.cuit.setText(this.client.cuit);
                }
                if (this.client.direccion != null) {
                    this.address.setText(this.client.direccion);
                }
                if (this.client.provincia != null) {
                    this.province.setText(this.client.provincia);
                }
                if (this.client.gps != null) {
                    this.coordinates.setText(this.client.gps);
                }
                if (this.client.telefono != null) {
                    this.phone.setText(this.client.telefono);
                }
                if (this.client.localidad != null) {
                    this.locality.setText(this.client.localidad);
                }
                if (this.client.contactoNombre != null) {
                    this.contactName.setText(this.client.contactoNombre);
                }
                if (this.client.contactoCelular != null) {
                    this.cellPhone.setText(this.client.contactoCelular);
                }
                if (this.client.email != null) {
                    this.email.setText(this.client.email);
                }
                if (this.client.codigoPostal != null) {
                    this.postalCode.setText(this.client.codigoPostal);
                }
                if (this.client.categoria != null) {
                    this.category.setText(this.client.categoria);
                }
                if (this.client.licenciaAlcohol != null) {
                    this.licenseCheck.setChecked(this.client.licenciaAlcohol);
                }
                if (this.client.Observaciones != null) {
                    this.comment.setText(this.client.Observaciones);
                }
                // The spinner is only set up when a client was found.
                setupCondIvaSpinner(this.client.condicionIVA);
                if (this.client.ordenAlta != null) {
                    this.editText.setText(String.valueOf(this.client.ordenAlta));
                }
            } else {
                // With no client to edit, saving, locating and the novelty prompt are disabled so the
                // null client is never written.
                this.saveButton.setEnabled(false);
                this.locationButton.setEnabled(false);
                this.addButton.setEnabled(false);
            }
        }
        // A long press clears the coordinates; the cleared text also fires the watcher and marks
        // the form dirty.
        this.coordinates.setOnLongClickListener(new View.OnLongClickListener() {
            @Override // android.view.View.OnLongClickListener
            public boolean onLongClick(View v) {
                FormEditaCliente.this.coordinates.setText("");
                return true;
            }
        });
        // "location" is the LocationManager system service.
        LocationManager locationManager = (LocationManager) getSystemService("location");
        this.locationManager = locationManager;
        configureLocationCriteria();
        this.locationListener = new GpsLocationListener();
        // Filling the fields above fired the watchers, so dirty is cleared here to make a freshly
        // opened form count as unchanged.
        if (savedInstanceState == null) {
            this.dirty = false;
        }
        MenuColorUtils.applyMenuBackground(getApplicationContext(), this.saveButton);
        MenuColorUtils.applyMenuBackground(getApplicationContext(), this.addButton);
        // The keyboard does not open on entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public Dialog onCreateDialog(int id) {
        // Android calls this once per id through showDialog and then reuses the dialog it
        // returned.
        if (id == this.DIALOG_SAVE_CHANGES) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.QuestionAlertDialogTheme);
            builder.setTitle("Advertencia!");
            builder.setMessage("¿Desea guardar los cambios realizados?").setCancelable(true);
            builder.setPositiveButton("Si", new DialogInterface.OnClickListener() {
                @Override // android.content.DialogInterface.OnClickListener
                public void onClick(DialogInterface dialog, int id2) {
                    // Yes saves. saveCliente then shows the novelty prompt or closes, or stays
                    // open if the order is invalid.
                    FormEditaCliente.this.saveCliente();
                }
            });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override // android.content.DialogInterface.OnClickListener
                public void onClick(DialogInterface dialog, int id2) {
                    dialog.dismiss();
                    // No discards edits and closes only when the dialog came from back; from the
                    // save button it just dismisses.
                    if (FormEditaCliente.this.backPressed) {
                        FormEditaCliente.finishWithResult(FormEditaCliente.this);
                    }
                }
            });
            builder.setNeutralButton("Cancelar", new DialogInterface.OnClickListener() {
                @Override // android.content.DialogInterface.OnClickListener
                public void onClick(DialogInterface dialog, int id2) {
                    dialog.dismiss();
                }
            });
            return builder.create();
        }
        // Ids other than the two dialog ids get no dialog.
        if (id != this.DIALOG_NOVELTY) {
            return null;
        }
        androidx.appcompat.app.AlertDialog.Builder builder2 = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.QuestionAlertDialogTheme);
        builder2.setTitle("Sugerencia!");
        builder2.setMessage("¿Enviar los datos como Novedad?").setCancelable(true);
        builder2.setNeutralButton("Cancelar", new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialog, int id2) {
                dialog.dismiss();
            }
        });
        builder2.setPositiveButton("Si", new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialog, int id2) {
                // Yes marks the client's zone record with dirty flag 1 and flagEnviado 0, then
                // closes the screen.
                MyApp.getInstance().zonaClienteRepository.updateDirtyFlag(1, FormEditaCliente.this.client);
                MyApp.getInstance().zonaClienteRepository.updateFlagEnviadoByCodigo(0, FormEditaCliente.this.client.codigo);
                Toast.makeText(FormEditaCliente.this.getApplicationContext(), "Se enviarán los datos correspondientes como novedad.", Toast.LENGTH_LONG).show();
                FormEditaCliente.finishWithResult(FormEditaCliente.this);
            }
        });
        builder2.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialog, int id2) {
                // No sets the dirty flag to 0, leaves flagEnviado untouched, and closes the
                // screen.
                MyApp.getInstance().zonaClienteRepository.updateDirtyFlag(0, FormEditaCliente.this.client);
                Toast.makeText(FormEditaCliente.this.getApplicationContext(), "No se enviarán los datos correspondientes como novedad.", Toast.LENGTH_LONG).show();
                FormEditaCliente.finishWithResult(FormEditaCliente.this);
            }
        });
        return builder2.create();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.INSTANCE.logScreenView(this, "Form_Edita_Cliente");
    }

    @Override
    public void onDestroy() {
        // A location fetch still waiting when the screen closes stops its updates here.
        if (this.locationListener != null) {
            this.locationManager.removeUpdates(this.locationListener);
        }
        super.onDestroy();
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.dirty = true;
    }

    // Registered only while a fetch runs. It keeps the latest fix, which LocationFetchTask polls
    // for and writes out.
    public class GpsLocationListener implements LocationListener {
        @Override // android.location.LocationListener
        public void onLocationChanged(Location location) {
            // Fixes that report no accuracy are ignored and leave latitude at its previous value.
            if (location.hasAccuracy()) {
                FormEditaCliente.this.latitude = location.getLatitude();
                FormEditaCliente.this.longitude = location.getLongitude();
            }
        }

        @Override // android.location.LocationListener
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override // android.location.LocationListener
        public void onProviderEnabled(String provider) {
        }

        @Override // android.location.LocationListener
        public void onProviderDisabled(String provider) {
        }
    }

    public class LocationFetchTask extends AsyncTask<String, Void, Integer> {
        public LocationFetchTask() {
        }

        /**
         * Runs on the UI thread before the polling starts: it marks the fetch as running and shows
         * the progress dialog.
         */
        @Override // android.os.AsyncTask
        public void onPreExecute() {
            FormEditaCliente.this.fetchingLocation = true;
            FormEditaCliente.this.progressDialog.show();
            LocationManager locationManager = FormEditaCliente.this.locationManager;
            FormEditaCliente formEditaCliente = FormEditaCliente.this;
            // Uses the best enabled provider for the criteria, with updates at least 1 ms and 1 m
            // apart. With location switched off there is none, and no updates are asked for.
            String provider = formEditaCliente.locationManager.getBestProvider(formEditaCliente.criteria, true);
            if (provider != null) {
                locationManager.requestLocationUpdates(provider, 1L, 1.0f, FormEditaCliente.this.locationListener);
            }
        }

        @Override // android.os.AsyncTask
        public Integer doInBackground(String... params) {
            // Poll once per second until a fix arrives or maxAttempts is reached
            while (FormEditaCliente.this.latitude == 0.0d) {
                try {
                    Thread.sleep(1000L);
                    // Each one-second sleep counts one attempt: with maxAttempts 7, the seventh
                    // increment makes the count 7 and the task returns after about seven seconds.
                    FormEditaCliente.this.fetchAttempts++;
                    if (FormEditaCliente.this.fetchAttempts >= FormEditaCliente.this.maxAttempts) {
                        return 1;
                    }
                } catch (InterruptedException exc) {
                    // An interrupted sleep is not counted, so the loop keeps going.
                    exc.printStackTrace();
                }
            }
            // Reached once the listener has set a non-zero latitude; the result value is the same
            // either way and is not used.
            return 1;
        }

        @Override // android.os.AsyncTask
        public void onPostExecute(Integer integer) {
            FormEditaCliente.this.fetchingLocation = false;
            FormEditaCliente.this.fetchAttempts = 0;
            FormEditaCliente.this.progressDialog.dismiss();
            // The fetch is over: the listener stops receiving updates.
            FormEditaCliente.this.locationManager.removeUpdates(FormEditaCliente.this.locationListener);
            // Written as "lat;lon", e.g. "-34.6;-58.4". With no fix the coordinates stay as they
            // were.
            if (FormEditaCliente.this.latitude != 0.0d) {
                FormEditaCliente.this.coordinates.setText(FormEditaCliente.this.latitude + ";" + FormEditaCliente.this.longitude);
            }
        }
    }
}
