/*
 * Builds a display item for an article code from the session's article data. It turns stock counts
 * into text and picks either a photo file or a fallback image. When the session has no article for
 * the code, the item shows the code itself as both names, "-" as its code, blank stock and the
 * fallback image.
 */
package app.ui.adapter;

import app.row.ArticleItem2;

import com.fenmelor.axum2.R;
import com.fenmelor.pic.model.Articulo;
import com.fenmelor.pic.model.MyApp;

import java.io.File;

public class ArticleItemFactory {

    /**
     * pos and datoExtra pass through unchanged. The name is the upper-cased description, or empty
     * when there is none, and it fills both text slots.
     */
    public static ArticleItem2 create(String codigoArticulo, int pos, String datoExtra){
        ArticleItem2 item;

        Articulo a = MyApp.getInstance().sessionManager.getArticulo(codigoArticulo);
        if (a != null) {
            String nombre = (a.descripcion != null) ? a.descripcion.toUpperCase() : "";
            String codigo = a.codigo;
            String cantBultos = String.valueOf(a.bultosEnStock);
            String cantUnidades = String.valueOf(a.unidadesEnStock);
            boolean isSSInStock = MyApp.getInstance().sessionManager.sinStock(a);
            // When both counts are zero and sinStock is false, both texts are blanked. A zero unit
            // count is always blanked. Example: 3 packs and 0 units give "3" and "".
            if ((cantBultos.equals("0")) && (cantUnidades.equals("0")) && (!isSSInStock)) {
                cantBultos="";
                cantUnidades="";
            }
            if (cantUnidades.equals("0")) {
                cantUnidades="";
            }
            // The photo is the file named after the article code plus ".jpg" in the photos
            // directory. It is used only when photos are enabled, the session has photos and the
            // file exists.
            String pathFotos = MyApp.getArticlePhotosDir() + File.separator;
            if (MyApp.getInstance().sessionManager.mostrarFotos() && MyApp.getInstance().sessionManager.tieneFotos()) {
                String rutaFoto = pathFotos + a.codigo + ".jpg";
                File fotoArticulo = new File(rutaFoto);
                if (fotoArticulo.exists()) {
                    item = new ArticleItem2(pos, nombre, nombre, codigo, datoExtra, cantBultos, cantUnidades, isSSInStock, rutaFoto);
                } else {
                    item = new ArticleItem2(pos, nombre, nombre, codigo, datoExtra, cantBultos, cantUnidades, isSSInStock, R.mipmap.image_unavailable2);
                }
            } else {
                item = new ArticleItem2(pos, nombre, nombre, codigo, datoExtra, cantBultos, cantUnidades, isSSInStock, R.mipmap.image_unavailable2);
            }
        } else {
            item = new ArticleItem2(pos, codigoArticulo, codigoArticulo, "-", datoExtra, "", "", false, R.mipmap.image_unavailable2);
        }

        return item;

    }
}
