/*
 * Shows the photo whose file Uri arrives as the intent data and lets the user keep or delete it.
 * Back returns result true; a confirmed delete removes the file and returns result false only if
 * the deletion succeeded, then closes the screen either way. onStart and onStop register the
 * activity in the shared MyApp.activities list.
 */
package com.fenmelor.pic.views;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.fenmelor.axum2.R;
import com.fenmelor.pic.model.MyApp;
import com.fenmelor.pic.util.AppLogger;

import java.io.File;

public class PhotoView extends Activity {

	private Uri photoUri;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.photo);

		this.photoUri = super.getIntent().getData();
		ImageView photo = super.findViewById(R.id.photo);
		photo.setImageURI(this.photoUri);
	}

	public void back(View view) {
		Intent i = new Intent();
		i.putExtra("result", true);
		setResult(RESULT_OK, i);
		finish();
	}

	public void delete(View view) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.QuestionAlertDialogTheme);

		builder.setTitle("Confirme");
		builder.setMessage("¿Esta Seguro que desea borrar la foto?")
		.setCancelable(false)
		.setIcon(R.mipmap.ic_dialog_alert_light)
		.setPositiveButton("Si", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				try {
					// If delete fails, no result is set, so the caller receives the default
					// canceled result.
					if (new File(photoUri.getPath()).delete()) {
						Intent i = new Intent();
						i.putExtra("result", false);
						setResult(RESULT_OK, i);
					}

					PhotoView.this.finish();
				} catch (Exception ex) {

				}
			}
		}).setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});

		AlertDialog alert = builder.create();
		alert.show();
	}

	@Override
	public void onResume() {
		super.onResume();

		AppLogger.INSTANCE.logScreenView(this, "Visualizacion_Foto");
	}

	@Override
	protected void onStart() {
		super.onStart();
		MyApp.activities.add(this);
		// Adding then dropping index 0 removes the oldest entry once the list holds more than one.
		if (MyApp.activities.size() > 1) {
			MyApp.activities.remove(0);
		}

		if (MyApp.firstRun && MyApp.noveltiesAlarmSet) {
			MyApp.getInstance().rescheduleNoveltiesAlarm();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// During a rotation the activity stays registered, because the new instance adds itself
		// again in onStart.
		if(!isChangingConfigurations()) {
			MyApp.activities.remove(this);
		}
	}
}
