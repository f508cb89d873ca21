/*
 * Binds a list of Contacto entries into rows of a call dialog, where a null entry becomes an add
 * slot instead of a contact row. A contact row shows the name, the number, an icon by contact type
 * and a lock for system-sourced contacts. When there is call history, the row also shows the last
 * call's date, duration and count. Taps on the call button go to the dialog callback and then
 * dismiss the dialog. Taps on a row reach the adapter callback only for PROPIO contacts, and the
 * add slot also uses the adapter callback. The adapter callback is not a constructor argument, so
 * it must be set through setAdapterCallback before row or add taps occur.
 */
package com.fenmelor.pic.adapters.contactos;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.axum2.R;
import com.fenmelor.pic.model.MyApp;
import com.fenmelor.pic.model.contactos.Contacto;
import com.fenmelor.pic.model.contactos.ContactoLlamada;
import com.fenmelor.pic.util.DateUtils2;
import com.fenmelor.pic.views.contactos.ContactoLlamadaDialogFragment;

import java.io.Serializable;
import java.util.List;

public class ContactoLlamadaDialogFragmentAdapter  extends RecyclerView.Adapter<ContactoLlamadaDialogFragmentAdapter.ContactoLlamadaViewHolder> {

    public Context context;
    public List<Contacto> contactos;
    public IClienteContactosLlamadasAdapterCallback adapterCallback;
    public ContactoLlamadaDialogFragment.IClienteContactosLlamadasCallback dialogCallback;
    public Dialog dialog;

    @Override
    public ContactoLlamadaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cliente_contacto_llamada_dialog_fragment_item, parent, false);
        return new ContactoLlamadaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ContactoLlamadaViewHolder holder, final int position) {
        // Null entries are allowed and mean the add slot; the list itself must be non-null and
        // hold this position.
        final Contacto contacto = this.contactos.get(position);//contacto en la posicion del bind
        String fechaStart = "";
        int cantidadRegistroLlamada = 0;
        String duracionLlamada = "";
        // These defaults stay when there is no last call, so a contact without history gets an
        // empty duration and fechaInMillis 0.
        long fechaInMillis = 0;
        if(null != contacto){
            // Every visibility is set on both branches because recycled holders keep whatever the
            // previous row left.
            holder.clienteContactoLayout.setVisibility(View.VISIBLE);
            holder.callButton.setVisibility(View.VISIBLE);
            holder.addButton.setVisibility(View.GONE);
            holder.nombreContactoText.setText(contacto.nombreContacto);
            holder.telefonoText.setText(contacto.contacto);
            ContactoLlamada ultimaLlamada = contacto.getUltimoRegistroLlamada();
            if(null != ultimaLlamada){
                // A last call with no start time falls back to 0 millis, the same value used when
                // there is no last call at all.
                fechaInMillis = (null != ultimaLlamada.fechaLlamadaStart) ? ultimaLlamada.fechaLlamadaStart.getTime() : 0;
                duracionLlamada = DateUtils2.formatDuration(ultimaLlamada.fechaLlamadaStart, ultimaLlamada.fechaLlamadaEnd);
            }
            fechaStart = MyApp.formatSmartDate(fechaInMillis);
            cantidadRegistroLlamada = contacto.getCantidadRegistroDeLlamadas();
            holder.fechaStartText.setText(fechaStart);
            holder.duracionText.setText(duracionLlamada);
            // A count of 3 shows as +3; zero or less leaves the text empty.
            holder.cantidadLlamadasText.setText((cantidadRegistroLlamada > 0) ? "+"+cantidadRegistroLlamada : "");
            // Hidden first so a recycled row does not keep the block; it reappears only when the
            // formatted date is non-empty and at least one call is recorded.
            holder.ultimaLlamadaLayout.setVisibility(View.GONE);
            if(fechaStart.length() > 0 && cantidadRegistroLlamada>0){
                holder.ultimaLlamadaLayout.setVisibility(View.VISIBLE);
            }
            // The generic call icon is set first so a recycled row never keeps another type's
            // icon. Types 2, 3 and 4 then replace it, and any other value keeps it.
            holder.callButton.setImageResource(R.drawable.ic_call_orange_24dp);
            // icono segun tipo de contacto (2 casa, 3 oficina, 4 whatsapp)
            switch (contacto.tipoContacto) {
                case 2:
                    holder.callButton.setImageResource(R.drawable.ic_home_call_orange_24dp);
                    break;
                case 3:
                    holder.callButton.setImageResource(R.drawable.ic_business_call_orange_24dp);
                    break;
                case 4:
                    holder.callButton.setImageResource(R.drawable.ic_whatsapp_call);
                    break;
            }
            holder.lockIcon.setVisibility(View.GONE);
            if(contacto.tipoFuente == Contacto.TipoFuente.SISTEMA.getValue()){
                holder.lockIcon.setVisibility(View.VISIBLE);
            }
        }else{
            holder.clienteContactoLayout.setVisibility(View.INVISIBLE);
            holder.callButton.setVisibility(View.GONE);
            holder.ultimaLlamadaLayout.setVisibility(View.GONE);
            holder.lockIcon.setVisibility(View.GONE);
            holder.addButton.setVisibility(View.VISIBLE);
        }
        // Listeners are reattached on every bind. They read the contact again from the list at tap
        // time, using the position captured when the row was bound.
        holder.callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Contacto c = ContactoLlamadaDialogFragmentAdapter.this.contactos.get(position);
                String nombre = c.nombreContacto;
                String telefono = c.contacto;
                int tipoContacto = c.tipoContacto;
                // Passes name, type and number in that order, then closes the dialog after the
                // callback returns.
                ContactoLlamadaDialogFragmentAdapter.this.dialogCallback.onCallClick(nombre,tipoContacto,telefono);
                ContactoLlamadaDialogFragmentAdapter.this.dialog.dismiss();
            }
        });
        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContactoLlamadaDialogFragmentAdapter.this.adapterCallback.onClienteContactoAdapterAddClick();
            }
        });
        holder.clienteContactoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Contacto c = ContactoLlamadaDialogFragmentAdapter.this.contactos.get(position);
                String contacto = c.contacto;
                String nombre = c.nombreContacto;
                int origenContacto = c.tipoFuente;
                int tipoContacto = c.tipoContacto;
                // Rows whose source is not PROPIO, such as the locked SISTEMA ones, ignore the
                // tap.
                if(origenContacto == Contacto.TipoFuente.PROPIO.getValue()){
                    // Passes the name first, then the number, then the type.
                    ContactoLlamadaDialogFragmentAdapter.this.adapterCallback
                            .onClienteContactoAdapterSimpleClick(nombre, contacto, tipoContacto);
                }
            }
        });
    }

    public void setAdapterCallback(IClienteContactosLlamadasAdapterCallback callback){
        this.adapterCallback = callback;
    }

    @Override
    public int getItemCount() {
        // Null entries count as rows, each becoming an add slot.
        return this.contactos.size();
    }

    /**
     * Keeps the given list by reference, so later changes to it show on the next bind once the
     * adapter is notified.
     */
    public ContactoLlamadaDialogFragmentAdapter(List<Contacto> items, ContactoLlamadaDialogFragment.IClienteContactosLlamadasCallback callback, Dialog currentDialog, Context ctx) {
        this.contactos = items;
        this.dialogCallback = callback;
        this.dialog = currentDialog;
        this.context = ctx;
    }

    public class ContactoLlamadaViewHolder extends RecyclerView.ViewHolder {

        public final View rootView;
        public TextView nombreContactoText;
        public TextView telefonoText;
        public TextView fechaStartText;
        public TextView duracionText;
        public TextView cantidadLlamadasText;
        public AppCompatImageButton addButton;
        public AppCompatImageButton callButton;
        public ImageView envioCheckIcon;
        public ImageView lockIcon;
        public LinearLayout ultimaLlamadaLayout;
        public LinearLayout clienteContactoLayout;

        /**
         * Looks up each child view once so that later binds do not search the layout again.
         */
        public ContactoLlamadaViewHolder(View view) {
            super(view);
            rootView = view;
            this.nombreContactoText = (TextView) view.findViewById(R.id.tvTelefonoDialogFragmentNombreContacto);
            this.telefonoText = (TextView) view.findViewById(R.id.tvTelefonoDialogFragmentItem);
            fechaStartText = (TextView) view.findViewById(R.id.tvFechaLlamadaStart);
            duracionText = (TextView) view.findViewById(R.id.tvFechaLlamadaDuration);
            cantidadLlamadasText = (TextView) view.findViewById(R.id.tvCantidadLlamadas);
            addButton = (AppCompatImageButton) view.findViewById(R.id.ibAgregarClienteContactoLlamada);
            callButton = (AppCompatImageButton) view.findViewById(R.id.ibTelefonoCall);
            envioCheckIcon = (ImageView) view.findViewById(R.id.ivChekEnvioLlamadaTelefonica);
            lockIcon = (ImageView) view.findViewById(R.id.ivTelefonoDialogCandado);
            ultimaLlamadaLayout = (LinearLayout) view.findViewById(R.id.llUltimaLlamadaYCantidad);
            clienteContactoLayout = (LinearLayout) view.findViewById(R.id.llClienteContactoLlamada);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + this.telefonoText.getText() + "'";
        }
    }

    public interface IClienteContactosLlamadasAdapterCallback extends Serializable {
        public void onClienteContactoAdapterAddClick();
        public void onClienteContactoAdapterSimpleClick(String contacto, String telefono, int tipo);
    }
}
