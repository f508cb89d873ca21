/*
 * Shows one photo with a caption built from intent extras, and closes on the toolbar's up arrow or
 * on a touch. All the work happens in onCreate. It reads the extras into locals with empty-string
 * defaults, then writes them into three text views and the image view. Only the toolbar is kept on
 * the instance.
 */
package com.fenmelor.pic.views;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.fenmelor.axum2.R;

import app.listeners2.ColorUtil;
import app.result.Constants;
import app.session.BaseActivity;

public class FotoAmpliada extends BaseActivity {

    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_molde_imagen_preview);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("");

        // Empty defaults let the length checks below fall back to the other extra when an optional
        // key is absent.
        String direccion = "";
        String razonSocial = "";
        String articulo = "";
        String descr = "";
        String foto_path = "";
        String stock = "";

        boolean ESSINSTOCK = false;

        // Recibimos el Bundle desde el intent del otro layout
        Bundle bundle = getIntent().getExtras();

        if ( bundle != null ) {
            articulo = bundle.getString("ARTICULO");
            descr = bundle.getString("DESCRI");

            if (bundle.containsKey("razonsocial")) {

                razonSocial = bundle.getString("razonsocial");

            }

            if (bundle.containsKey("direccion")) {

                direccion = bundle.getString("direccion");

            }

            if (bundle.containsKey("STOCK")) {

                stock = bundle.getString("STOCK");

            }

            foto_path = bundle.getString("RUTA");


            if (bundle.containsKey("ESSINSTOCK")) {

                ESSINSTOCK = bundle.getBoolean("ESSINSTOCK");

            }

            if (bundle.containsKey("foto_profile")) {

                bundle.getBoolean("foto_profile");

            }



            TextView txtActCod = (TextView) findViewById(R.id.txtFotoActivityCod);
            TextView txtActDescrip = (TextView) findViewById(R.id.txtFotoActivityDescrip);
            TextView txtActStock = (TextView) findViewById(R.id.txtFotoActivityStock);

            // A company name, when present, replaces the description; for example razonsocial "X"
            // with DESCRI "Y" shows "X".
            txtActDescrip.setText(razonSocial.length() > 0 ? razonSocial : descr);

            // Likewise an address, when present, replaces the code, which otherwise is shown after
            // Constants.hashPrefix.
            txtActCod.setText(direccion.length() > 0 ? direccion : Constants.hashPrefix + articulo);

            txtActStock.setText("stock: " + stock);

            if (ESSINSTOCK) {
                txtActStock.setTextColor(ColorUtil.getColor(getApplicationContext(), R.color.estadoNoCompra));
            }

            // Visibility depends on whether the STOCK key exists, not on its value, so an empty
            // stock string still shows the "stock: " label.
            if (!bundle.containsKey("STOCK") )
                txtActStock.setVisibility(View.GONE);

            // decodeFile reads the file on the main thread during onCreate; with a null or empty
            // path the image view keeps what the layout gives it.
            if (foto_path!=null && !foto_path.isEmpty()) {
                Bitmap foto = BitmapFactory.decodeFile(foto_path);
                ImageView im = (ImageView) findViewById(R.id.imgFotoActivityImage);
                im.setImageBitmap(foto);
            }


        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent anEvent) {
        // Only the press itself goes back; returning true for every action marks each event as
        // handled, so move and release do nothing more.
        if (anEvent.getAction() == MotionEvent.ACTION_DOWN){
            onBackPressed();
        }
        //Do nothing here on 'move' or 'up'
        return true;
    }
}
