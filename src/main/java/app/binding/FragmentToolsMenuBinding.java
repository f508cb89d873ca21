/*
 * Exposes thirteen TextViews of layout fragment_tools as final fields, each filled from v with its
 * R.id when the binding is built. Instances come from inflate, which builds the layout first, or
 * from bind, which takes a root view that already exists. Both pass a null DataBindingComponent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout fragment_tools. */
public class FragmentToolsMenuBinding extends SimpleBinding {
public final android.widget.TextView toolBorrarCheckin;
public final android.widget.TextView toolBorrarClientesArticulos;
public final android.widget.TextView toolBorrarImagenes;
public final android.widget.TextView toolBorrarImagenesPreviewPreguntas;
public final android.widget.TextView toolBorrarLlamadasTel;
public final android.widget.TextView toolBorrarNovedades;
public final android.widget.TextView toolBorrarPedidos;
public final android.widget.TextView toolBorrarRespuestas;
public final android.widget.TextView toolEnviarXCorreo;
public final android.widget.TextView toolResetFlagNovedades;
public final android.widget.TextView toolResetFlagPedidos;
public final android.widget.TextView toolResetFlagPedidosHoy;
public final android.widget.TextView toolResetFlagRespuestas;
/**
 * The fields are set after super(c, root) returns, in the order shown. A view id added to the
 * layout needs both a new field and a line here.
 */
public FragmentToolsMenuBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
toolBorrarCheckin=v(R.id.tool_borrar_checkin);
toolBorrarClientesArticulos=v(R.id.tool_borrar_clientes_articulos);
toolBorrarImagenes=v(R.id.tool_borrar_imagenes);
toolBorrarImagenesPreviewPreguntas=v(R.id.tool_borrar_imagenes_preview_preguntas);
toolBorrarLlamadasTel=v(R.id.tool_borrar_llamadas_tel);
toolBorrarNovedades=v(R.id.tool_borrar_novedades);
toolBorrarPedidos=v(R.id.tool_borrar_pedidos);
toolBorrarRespuestas=v(R.id.tool_borrar_respuestas);
toolEnviarXCorreo=v(R.id.tool_enviar_xcorreo);
toolResetFlagNovedades=v(R.id.tool_reset_flag_novedades);
toolResetFlagPedidos=v(R.id.tool_reset_flag_pedidos);
toolResetFlagPedidosHoy=v(R.id.tool_reset_flag_pedidos_hoy);
toolResetFlagRespuestas=v(R.id.tool_reset_flag_respuestas);
}
/**
 * Same as calling the three-argument inflate with no parent and attachToParent false.
 */
public static FragmentToolsMenuBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
/**
 * Passes the layout id, p and a to inf and wraps what it returns, with a null component.
 */
public static FragmentToolsMenuBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new FragmentToolsMenuBinding(null, inf(i, R.layout.fragment_tools, p, a));}
public static FragmentToolsMenuBinding bind(View v) {return new FragmentToolsMenuBinding(null, v);}
}
