package com.fenmelor.pic.data.cobranzas;

import android.database.Cursor;

import com.activeandroid.Cache;
import com.fenmelor.pic.model.cobranzas.Factura;
import com.fenmelor.pic.util.BaseQueries;

import java.util.ArrayList;
import java.util.List;

public class FacturaQueries extends BaseQueries<Factura> {

    public Factura find(String codigoCliente, String comprobanteNumero) {
        where("codigoCliente = ? AND comprobanteNumero = ?", codigoCliente, comprobanteNumero);
        return executeSingle();
    }

    public List<Factura> findAllByCliente(String codigoCliente, String orderCondition) {
        where("codigoCliente = ?", codigoCliente);
        return orderBy(orderCondition).execute();
    }

    public List<Factura> findAllByEmpresaAndCliente(String empresa, String codigoCliente, String orderCondition) {
        where("empresa = ? AND codigoCliente = ?", empresa, codigoCliente);
        return orderBy(orderCondition).execute();
    }

    public double saldoByCliente(String codigoCliente) {
        return sum("SELECT SUM(pendientePago) FROM Factura WHERE codigoCliente = ?", codigoCliente);
    }

    public double saldoByEmpresaCliente(String empresa, String codigoCliente) {
        return sum("SELECT SUM(pendientePago) FROM Factura WHERE empresa = ? AND codigoCliente = ?", empresa, codigoCliente);
    }

    /** The companies present in invoices (column 0). */
    public Cursor getEmpresas() {
        return Cache.openDatabase().rawQuery("SELECT DISTINCT empresa FROM Factura ORDER BY empresa", null);
    }

    /** Company and pending total (columns 0 and 1) of a client's invoices. */
    public Cursor deudasPorEmpresa(String codigoCliente) {
        return Cache.openDatabase().rawQuery("SELECT empresa, SUM(pendientePago) FROM Factura WHERE codigoCliente = ? GROUP BY empresa ORDER BY empresa",
                new String[]{codigoCliente});
    }

    /** Distinct client codes with invoices still pending. */
    public List<String> getDistinctWelriNix() {
        List<String> list = new ArrayList<>();
        try (Cursor c = Cache.openDatabase().rawQuery("SELECT DISTINCT codigoCliente FROM Factura WHERE pendientePago > 0", null)) {
            while (c.moveToNext()) list.add(c.getString(0));
        }
        return list;
    }

    private static double sum(String sql, String... args) {
        try (Cursor c = Cache.openDatabase().rawQuery(sql, args)) {
            return c.moveToFirst() && !c.isNull(0) ? c.getDouble(0) : 0.0;
        }
    }
}
