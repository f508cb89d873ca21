/*
 * Holds the sixteen views of the a_carga_devolucion2 layout as typed final fields. The constructor
 * looks each one up by id through v, and the factories inflate that layout through inf or wrap an
 * existing root; every factory passes a null binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout a_carga_devolucion2. */
public class AddReturnOrderBinding extends SimpleBinding {
public final android.widget.Button btnAceptar;
public final android.widget.Button btnBuscar;
public final android.widget.Button btnCargar;
public final android.widget.ImageView imgBonificacion;
public final android.widget.TextView lblDesc;
public final android.widget.Spinner spinnerMotCambio;
/**
 * txtCant and txtDesc are editable, while the txt fields declared as TextView only display text.
 */
public final android.widget.EditText txtCant;
/**
 * An AutoCompleteTextView, so it accepts a suggestions adapter as well as typed text.
 */
public final android.widget.AutoCompleteTextView txtCodProd;
public final android.widget.EditText txtDesc;
public final android.widget.TextView txtDescripcion;
public final android.widget.TextView txtDescuento;
public final android.widget.TextView txtImporteItem;
public final android.widget.TextView txtImportePedido;
public final android.widget.TextView txtItems;
public final android.widget.TextView txtPrecioUnitario;
public final android.widget.TextView txtRemito;
/**
 * Field names and id names do not always match word for word. For example, lblDesc comes from
 * lbl_desc and txtCodProd from txt_cod_prod, so a renamed id must be changed here too.
 */
public AddReturnOrderBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
btnAceptar=v(R.id.btn_aceptar);
btnBuscar=v(R.id.btn_buscar);
btnCargar=v(R.id.btn_cargar);
imgBonificacion=v(R.id.img_bonificacion);
lblDesc=v(R.id.lbl_desc);
spinnerMotCambio=v(R.id.spinner_mot_cambio);
txtCant=v(R.id.txt_cant);
txtCodProd=v(R.id.txt_cod_prod);
txtDesc=v(R.id.txt_desc);
txtDescripcion=v(R.id.txt_descripcion);
txtDescuento=v(R.id.txt_descuento);
txtImporteItem=v(R.id.txt_importe_item);
txtImportePedido=v(R.id.txt_importe_pedido);
txtItems=v(R.id.txt_items);
txtPrecioUnitario=v(R.id.txt_precio_unitario);
txtRemito=v(R.id.txt_remito);
}
/**
 * Delegates with a null parent and false, so the caller decides where the view goes.
 */
public static AddReturnOrderBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
public static AddReturnOrderBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new AddReturnOrderBinding(null, inf(i, R.layout.a_carga_devolucion2, p, a));}
/**
 * Wraps an existing view without inflating anything; its ids must match the a_carga_devolucion2
 * layout.
 */
public static AddReturnOrderBinding bind(View v) {return new AddReturnOrderBinding(null, v);}
}
