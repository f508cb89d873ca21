package com.fenmelor.pic.util;

import androidx.annotation.Keep;

import com.fenmelor.pic.model.Cliente;

@Keep
public class DataToPepsicoExhibidoresApp {
    /**
     * Each field carries the same name as its annotation value; a rename must change both
     * together.
     */
    @mg.c_2("empresa")
    @mg.a_2
    private String empresa;

    @mg.c_2("cliente")
    @mg.a_2
    private Cliente cliente;

    @mg.c_2("vendedor")
    @mg.a_2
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
