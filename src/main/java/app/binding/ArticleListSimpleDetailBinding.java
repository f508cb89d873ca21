/*
 * Holds the twenty-three TextViews of the fragment_article_detail layout, one for each shown
 * attribute of an article. The constructor resolves them by id through v, and the static factories
 * inflate the layout through inf or wrap an existing root, always with a null component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout fragment_article_detail. */
public class ArticleListSimpleDetailBinding extends SimpleBinding {
public final android.widget.TextView tvCodigo;
/**
 * tvCodigo and tvCodigoArticulo come from separate ids, tv_codigo and tv_codigo_articulo, so each
 * may show different text.
 */
public final android.widget.TextView tvCodigoArticulo;
public final android.widget.TextView tvColor;
public final android.widget.TextView tvDescripcion;
public final android.widget.TextView tvEan;
public final android.widget.TextView tvEstado;
public final android.widget.TextView tvFamilia;
public final android.widget.TextView tvGrupo;
public final android.widget.TextView tvIva;
public final android.widget.TextView tvLote;
public final android.widget.TextView tvMarca;
public final android.widget.TextView tvMedida;
public final android.widget.TextView tvMoneda;
public final android.widget.TextView tvNombre;
public final android.widget.TextView tvObservacion;
public final android.widget.TextView tvOrigen;
public final android.widget.TextView tvPeso;
public final android.widget.TextView tvPrecio;
/**
 * tvPrecio and tvPrecioVenta are likewise separate views, bound to tv_precio and tv_precio_venta.
 */
public final android.widget.TextView tvPrecioVenta;
public final android.widget.TextView tvReferencia;
public final android.widget.TextView tvStock;
public final android.widget.TextView tvSubfamilia;
public final android.widget.TextView tvUnidad;
/**
 * Only TextViews are looked up, so the fields give display access only, with no input widgets.
 */
public ArticleListSimpleDetailBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
tvCodigo=v(R.id.tv_codigo);
tvCodigoArticulo=v(R.id.tv_codigo_articulo);
tvColor=v(R.id.tv_color);
tvDescripcion=v(R.id.tv_descripcion);
tvEan=v(R.id.tv_ean);
tvEstado=v(R.id.tv_estado);
tvFamilia=v(R.id.tv_familia);
tvGrupo=v(R.id.tv_grupo);
tvIva=v(R.id.tv_iva);
tvLote=v(R.id.tv_lote);
tvMarca=v(R.id.tv_marca);
tvMedida=v(R.id.tv_medida);
tvMoneda=v(R.id.tv_moneda);
tvNombre=v(R.id.tv_nombre);
tvObservacion=v(R.id.tv_observacion);
tvOrigen=v(R.id.tv_origen);
tvPeso=v(R.id.tv_peso);
tvPrecio=v(R.id.tv_precio);
tvPrecioVenta=v(R.id.tv_precio_venta);
tvReferencia=v(R.id.tv_referencia);
tvStock=v(R.id.tv_stock);
tvSubfamilia=v(R.id.tv_subfamilia);
tvUnidad=v(R.id.tv_unidad);
}
/**
 * Inflates with no parent and no attaching.
 */
public static ArticleListSimpleDetailBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
/**
 * Any parent p and flag a go to inf unchanged, together with the fragment_article_detail layout
 * id.
 */
public static ArticleListSimpleDetailBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new ArticleListSimpleDetailBinding(null, inf(i, R.layout.fragment_article_detail, p, a));}
/**
 * Expects the root of an inflated fragment_article_detail view, since each field is found by id
 * under v.
 */
public static ArticleListSimpleDetailBinding bind(View v) {return new ArticleListSimpleDetailBinding(null, v);}
}
