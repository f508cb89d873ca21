/*
 * Picks menu button backgrounds, the primary color resource and its HTML string from one session
 * flag. When getModuloEncuesta is true the survey variants are used, otherwise the default ones.
 * Boolean.TRUE.equals treats a null flag as false.
 */
package com.fenmelor.pic.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.Button;

import com.fenmelor.axum2.R;
import com.fenmelor.pic.model.MyApp;

/**
 * Utilidades para aplicar el color de fondo de menú según la configuración de la app.
 */
public class MenuColorUtils {

    /**
     * Aplica al botón el fondo de menú según la configuración de la app.
     */
    @SuppressLint("NewApi")
    public static void applyMenuBackground(Context context, Button button) {
        // A null button is ignored silently.
        if(button == null) return;
        int background;
        try {
            if(Boolean.TRUE.equals(MyApp.getInstance().sessionManager.getModuloEncuesta())) {
                background = R.color.backcolorBotoneraPrincipalEncuestas;
            } else {
                background = R.color.backcolorBotoneraPrincipal;
            }

            // The color id chosen above only selects which selector drawable to set. Any exception
            // is printed, and the button then keeps its old background.
            if(background == R.color.backcolorBotoneraPrincipal) {
                button.setBackground(context.getResources().getDrawable(R.drawable.item_selector_menu_azul));
            } else if(background == R.color.backcolorBotoneraPrincipalEncuestas) {
                button.setBackground(context.getResources().getDrawable(R.drawable.item_selector_menu_encuestas));
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Convierte un valor en píxeles a un valor en píxeles escalados según la densidad de la pantalla.
     */
    public static float scaleToDensity(float value, Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int densityDpi = displayMetrics.densityDpi;
        // DENSITY_DEFAULT is 160, so on a 480 dpi screen the factor is 3 and a value of 10 becomes
        // 30.
        float scaleFactor = (float) densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT;
        float scaledValue = value * scaleFactor;
        return scaledValue;
    }

    public static int getPrimaryColorRes(Context context) {
        // Returns a color resource id, not a resolved color value.
        return Boolean.TRUE.equals(MyApp.getInstance().sessionManager.getModuloEncuesta())
                ? R.color.backcolorBotoneraPrincipalEncuestas
                : R.color.backcolorBotoneraPrincipal;
    }

    public static String getPrimaryColorHtml(Context context) {
        context.getResources().getString(R.string.html_color_principal);
        // Returns the HTML color text from string resources, using the same session-flag choice.
        return Boolean.TRUE.equals(MyApp.getInstance().sessionManager.getModuloEncuesta())
                ? context.getResources().getString(R.string.html_color_principal_encuestas)
                : context.getResources().getString(R.string.html_color_principal);
    }
}
