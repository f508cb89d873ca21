/*
 * Lets the user reorder, by dragging rows, the clients of the session's zone for the configured
 * visit day, and then saves that order. onCreate binds the buttons, loads the clients into a
 * drag-sort list and records a map from short code to full code. Each drop moves a row, colours it
 * as modified and sets hasChanges; Save, Restore and Back open managed confirmation dialogs.
 * SaveOrdenTask reads each row's order number and full code into ClienteDiaVisita entries and
 * writes them marked dirty. On success it enables own sort and finishes with RESULT_OK. Restore
 * first resets the stored order for the zone, reloads the list and then saves it.
 */
package com.fenmelor.pic.views;

import android.app.Dialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.repository2.ClienteRepository;
import app.result.AppPreferences;
import app.result.Constants;
import app.ui.adapter.ClientesOrdenAdapter;
import app.ui.item.ArticleItem;

import com.fenmelor.axum2.R;
import com.fenmelor.pic.model.Cliente;
import com.fenmelor.pic.model.ClienteDiaVisita;
import com.fenmelor.pic.model.MyApp;
import com.fenmelor.pic.util.AppLogger;
import com.fenmelor.pic.util.DateUtils2;
import com.mobeta.android.dslv.DragSortListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ListaClientesOrdenamiento extends ListActivity implements OnClickListener {

	/**
	 * Ids for the managed dialogs built in onCreateDialog; only the restore and save ids are
	 * shown.
	 */
	private final int restoreDialogId = 1;
	@SuppressWarnings("unused")
	private final int unusedDialogId = 2;
	private final int saveDialogId = 3;
	@SuppressWarnings("unused")
	private final int unusedDialogIdTwo = 4;

	private ArrayList<ArticleItem> items = null;

	private ClientesOrdenAdapter adapter;
	
	private ProgressDialog progressDialog;

	private static final int STATE_NORMAL = Constants.errorRed;
	private static final int STATE_MODIFIED = Constants.infoBlue;
	
	private DragSortListView listView;

	/**
	 * hasChanges gates the save prompt; exitRequested makes a "No" in that prompt close the screen
	 * only when Back opened it.
	 */
	private boolean hasChanges = false;
	private boolean exitRequested = false;

	private TextView countLabel;

	private Button restoreButton;

	private Button saveButton;

	private ClienteRepository dataService = MyApp.getInstance().clienteRepository;
	
	/**
	 * Written by SaveOrdenTask in the background and read in onPostExecute: 1 means saved, 2 means
	 * an exception stopped the save.
	 */
	private int resultCode;

	private List<Cliente> clients;

	// Code shown in the row (before the dot) -> full client code
	private HashMap<String, String> codeByKey;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.a_lista_mod_pos);
        // Failures while colouring the status bar are ignored, so the rest of the setup still
        // runs.
        try {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorStatusBar));
        }catch (Exception e) {
        }

		bindViews();
		
		createProgressDialog();

		codeByKey = new HashMap<>();
		
		listView = (DragSortListView) getListView();
		// The drop listener performs the actual reorder in the adapter; the scroll profile sets
		// how fast the list scrolls while a row is dragged.
		listView.setDropListener(dropListener);
		listView.setDragScrollProfile(scrollProfile);
		
		items = new ArrayList<>();
		adapter = new ClientesOrdenAdapter(this, R.layout.row_cliente_mod_pos, items);
		setListAdapter(adapter);

		clients = dataService.getClientesByZonaAndDia(
				MyApp.getInstance().sessionManager.getZona(),
				AppPreferences.getVisitDay());
		// With no clients, the count label and the list are left as the layout defines them.
		if (clients == null) return;
		
		try {
			// The label reads like " Día: <day name>  (12)" for twelve clients; an exception while
			// building rows is shown as a toast instead of closing the screen.
			countLabel.setText(" Día: " + DateUtils2.getDayName(AppPreferences.getVisitDay()) +  "  (" + clients.size() + ")");
			for(int i = 0; i < clients.size(); i++) {
				// The key is the code before the first dot: "123.4" becomes "123". Codes with no
				// dot, or a dot in position 0, map to themselves. When two codes share a prefix,
				// the later client overwrites the earlier one here; saving takes each row's full code.
				if (clients.get(i).codigo.indexOf(".") > 0) {
					String key = clients.get(i).codigo.substring(0, clients.get(i).codigo.indexOf("."));
					codeByKey.put(key, clients.get(i).codigo);
				}else {
					codeByKey.put(clients.get(i).codigo, clients.get(i).codigo);
				}
				addClienteRow(clients.get(i), i, true, false, "4", null);
			}
			adapter.notifyDataSetChanged();
		}catch (Exception e) {
			Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
		}

	}

	private void createProgressDialog() {
		progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Guardando...");
        progressDialog.setProgressStyle(android.app.ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
	}

	/**
	 * Collects one ClienteDiaVisita per adapter row, in the current list order, and writes them in
	 * a single update call; it returns 1 on success and 2 if any step throws.
	 */
	private int saveOrden() {
		int dia = AppPreferences.getVisitDay();
		int count = listView.getAdapter().getCount();
		List<ClienteDiaVisita> list = new ArrayList<>();
		try {
			for(int i = 0; i < count; i++) {
				ArticleItem item = adapter.getItem(i);
				// Builds a new row view for each position only to read the order number the
				// adapter displays there; the item itself supplies the code and CUIT.
				View row = listView.getAdapter().getView(i, null, null);
				TextView tvOrden = (TextView) row.findViewById(R.id.tvNumCliPos);
				TextView tvCodigo = (TextView) row.findViewById(R.id.tvRowResultadoEnvioTitle);
				ClienteDiaVisita entry = new ClienteDiaVisita();
				entry.codigo = item.getExtra();
				entry.cuit = item.getCuit();
				// Empty order text stores 0; non-numeric text throws NumberFormatException, and
				// the whole save then returns 2.
				String ordenStr = tvOrden.getText().toString();
				if (ordenStr != null && !ordenStr.isEmpty()) {
					entry.orden = Integer.parseInt(ordenStr);
				}else {
					entry.orden = 0;
				}
				entry.dirty = 1;
				entry.dia = dia;
				list.add(entry);
			}
			MyApp.getInstance().clienteDiaVisitaUpdater.updateOrdenAndDirty(list);
		}catch (Exception e) {
			return 2;
		}
		return 1;
	}

	private void addRow(String code, String title, String address, String barcode,
						String price, String extra, int priceColor, boolean outOfStock, int bgColor) {
		ArticleItem item = new ArticleItem(code, title, address, barcode,
				price, extra, -1L, priceColor, outOfStock, bgColor);
		adapter.add(item);
	}

	private void bindViews() {
		countLabel = (TextView) findViewById(R.id.tvZonayCantToolbarOrden);
		restoreButton = (Button) findViewById(R.id.btRestaurarOrden);
		saveButton = (Button) findViewById(R.id.btGuardarOrden);
		restoreButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
	}

	/**
	 * Moves the dragged item from index from to index to and marks the screen as changed; for
	 * example, from 4 to 0 puts the fifth row first.
	 */
	private DragSortListView.DropListener dropListener = new DragSortListView.DropListener() {

		@Override
		public void drop(int from, int to) {
			hasChanges = true;
			ArticleItem item = adapter.getItem(from);
			item.setColor(STATE_MODIFIED);
			adapter.notifyDataSetChanged();
			// Removing and then inserting shifts every row between the two indices by one place.
			adapter.remove(item);
			adapter.insert(item, to);
		}
	};

	private DragSortListView.DragScrollProfile scrollProfile = new DragSortListView.DragScrollProfile() {
		@Override
		public float getSpeed(float w, long t) {
			// Above 0.8 the speed is count / 0.001, that is count × 1000, so 50 rows give 50000;
			// otherwise it grows linearly as 10 × w, so w = 0.5 gives 5.
			if (w > 0.8f) {
				return ((float) adapter.getCount()) / 0.001f;
			}else {
				return 10.0f * w;
			}
		}
	};
	
	/**
	 * codeByKey is not rebuilt here; a later save takes each row's full code from its item.
	 */
	private void loadClients() {
		// Resets the stored order for the current zone, using a null code if there is no zone, and
		// prints but ignores any failure. It then refreshes the license manager and reloads the
		// clients.
		try{
			String codigoZona = null;
			if (MyApp.getInstance().sessionManager.getZona() != null) {
				codigoZona = MyApp.getInstance().sessionManager.getZona().codigo;
			}
			MyApp.getInstance().clienteDiaVisitaUpdater.resetOrdenForZona(codigoZona);
		}catch (Exception e) {
			e.printStackTrace();
		}
		MyApp.getInstance().licenseManager.refresh();
		List<Cliente> newClients = dataService.getClientesByZonaAndDia(
				MyApp.getInstance().sessionManager.getZona(),
				AppPreferences.getVisitDay());
		// A null reload leaves the current rows in place; otherwise the rows are replaced and
		// hasChanges is set, so the reset order counts as unsaved.
		if(newClients != null) {
			hasChanges = true;
			adapter.clear();
			adapter.notifyDataSetChanged();
			countLabel.setText(" Día: " + DateUtils2.getDayName(AppPreferences.getVisitDay()) +  "  (" + newClients.size() + ")");
			for (int i = 0; i < newClients.size(); i++) {
				addClienteRow(newClients.get(i), i, true, false, "4", null);
			}
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Builds one row from a client: the shown code is the part before the first dot, the title is
	 * the name and the address reads "(zone) street". The CUIT goes in the barcode slot, and the
	 * full code goes in the extra slot that saveOrden reads back.
	 */
	private void addClienteRow(Cliente cliente, int position,
			boolean includeCode, boolean showClienteCuit, String clasifPago,
			HashMap<String, HashMap<Integer, Integer>> diasORdenes) {

		String codigo = cliente.codigo;
		String nombre = cliente.nombre;
		String direccion = cliente.direccion;
		String cuit = cliente.cuit;
		String zona = cliente.getZona().name;
		String displayCode;

		if (!includeCode) {
			adapter.getItem(position);
			displayCode = null;
		}else {
			// The shown code matches the keys in codeByKey.
			int dotIdx = codigo.indexOf('.');
			if (dotIdx > 0) displayCode = codigo.substring(0, dotIdx);
			else displayCode = codigo;

			if (clasifPago != null) {
				clasifPago.equals("4");
			}
		}
		String address = "(" + zona + ") "+ direccion;

		int priceColor = Constants.darkGray;
		addRow(displayCode, nombre, address, cuit, null, codigo, -2, false, priceColor);
	}
	
    /**
     * Runs saveOrden off the UI thread behind the non-cancelable "Guardando..." dialog.
     */
    private class SaveOrdenTask extends AsyncTask<String, Float, Integer> {

    	@Override
		protected void onPreExecute() {
    		progressDialog.show();
		}
    	
        protected Integer doInBackground(String... params) {
        	resultCode = saveOrdenFrom(ListaClientesOrdenamiento.this);
            return resultCode;
        }

        protected void onProgressUpdate(Float... progress) {
        }

        protected void onPostExecute(Integer value) {
        	progressDialog.dismiss();
        	// Only a result of 1 enables own sort, refreshes the license and closes with
        	// RESULT_OK; a 2 just closes the progress dialog and leaves the screen open.
        	if (resultCode == 1) {
        		AppPreferences.setOwnSortEnabled(getApplicationContext(), true);
				MyApp.getInstance().licenseManager.refresh();

        		Toast.makeText(getApplicationContext(), "Grabado con éxito!", Toast.LENGTH_SHORT).show();
        		finishFrom(ListaClientesOrdenamiento.this);
        	}
        }
    }
    private static ClientesOrdenAdapter getAdapterOf(
			ListaClientesOrdenamiento instance) {
		return instance.adapter;
	}

	private static int saveOrdenFrom(
			ListaClientesOrdenamiento instance) {
		return instance.saveOrden();
	}

	private static void reloadClientsFrom(
			ListaClientesOrdenamiento instance) {
		instance.loadClients();
	}

	private static void finishFrom(
			ListaClientesOrdenamiento instance) {
		instance.finishWithResult();
	}

	/**
	 * Returns RESULT_OK with an empty intent, both after a successful save and on the exit paths
	 * that skip saving.
	 */
	private void finishWithResult() {
        Intent data = new Intent();
        setResult(RESULT_OK, data);
        finish();
	}

	@Override
    public void onBackPressed() {
		// Set first, so that the save dialog's "No" knows to close the screen.
		exitRequested = true;
		if (hasChanges) {
        	showDialog(saveDialogId);
		}else {
			finishWithResult();
		}
    }
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btGuardarOrden){
			if (hasChanges){
				showDialog(saveDialogId);
			}
		} else if (id == R.id.btRestaurarOrden){
			showDialog(restoreDialogId);
		} 
	}
	
	/**
	 * The showDialog mechanism calls this once per id and reuses the built dialog on later calls.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		AlertDialog.Builder builder;
		switch (id) {
			case restoreDialogId:
				builder = new AlertDialog.Builder(this, R.style.QuestionAlertDialogTheme);
				builder.setTitle("Restaurar");
				builder.setMessage("¿Desea restaurar el orden original? Se perderá el orden propio.")
						.setCancelable(false);
				builder.setPositiveButton("Si",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int id) {
								// The reload runs on the UI thread before the task starts, so the
								// reset order is what gets saved.
								reloadClientsFrom(ListaClientesOrdenamiento.this);
								new SaveOrdenTask()
								.execute("");
							}
						}).setNegativeButton("No",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								dialog.dismiss();
							}
						});
				AlertDialog alert = builder.create();
				dialog = alert;
				break;
			
			case saveDialogId:
				builder = new AlertDialog.Builder(this, R.style.QuestionAlertDialogTheme);
				builder.setTitle("Guardar");
				builder.setMessage("¿Desea guardar los cambios?")
						.setCancelable(false);
				builder.setPositiveButton("Si",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int id) {
								new SaveOrdenTask()
								.execute("");
							}
						});
				builder.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								dialog.dismiss();
								// After Back, declining to save still leaves the screen; when
								// opened from the Save button, it only closes the dialog.
								if (exitRequested)
									finishFrom(ListaClientesOrdenamiento.this);
							}
						});
				alert = builder.create();
				dialog = alert;
				break;
		}
		return dialog;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		AppLogger.INSTANCE.logScreenView(this, "Lista_Clientes_Ordenamiento");
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Registers this activity; if the list held one entry before, that older entry is removed
		// so only this screen remains. The novelties alarm is then rescheduled when both app flags
		// are set.
		MyApp.activities.add(this);
		if (MyApp.activities.size() > 1) {
			MyApp.activities.remove(0);
		}
		if(MyApp.firstRun && MyApp.noveltiesAlarmSet) {
			MyApp.getInstance().rescheduleNoveltiesAlarm();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// The entry is kept during a configuration change; the recreated instance's onStart then
		// adds itself and drops this one as the oldest entry.
		if (!isChangingConfigurations())
			MyApp.activities.remove(this);
	}

}
