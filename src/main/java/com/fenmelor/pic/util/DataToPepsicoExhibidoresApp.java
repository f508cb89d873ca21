/*
 * Gson-mapped payload holding an empresa string, a Cliente and a vendedor string, with plain
 * getters and setters and no validation.
 */
package com.fenmelor.pic.util;

import androidx.annotation.Keep;

import com.fenmelor.pic.model.Cliente;

@Keep
public class DataToPepsicoExhibidoresApp {
    /**
     * SerializedName fixes each JSON key separately from the field name, so renaming a field does
     * not change the JSON format.
     */
    @com.google.gson.annotations.SerializedName("empresa")
    @com.google.gson.annotations.Expose
    private String empresa;

    @com.google.gson.annotations.SerializedName("cliente")
    @com.google.gson.annotations.Expose
    private Cliente cliente;

    @com.google.gson.annotations.SerializedName("vendedor")
    @com.google.gson.annotations.Expose
    private String vendedor;


    public Cliente getCliente() {
        return cliente;
    }

    public String getEmpresa() {
        return empresa;
    }

    public String getVendedor() {
        return vendedor;
    }

    public void setCliente(Cliente cliente) {
        this.cliente = cliente;
    }

    public void setEmpresa(String empresa) {
        this.empresa = empresa;
    }

    public void setVendedor(String vendedor) {
        this.vendedor = vendedor;
    }
}
