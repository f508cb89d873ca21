/*
 * Reads stored collection receipts (Recibo rows), filtered by seller, client, company, sent flag
 * and date range. Most methods add conditions with where, then run the query through orderBy and
 * execute or executeSingle. The aggregate queries skip that builder and call rawQuery on the
 * ActiveAndroid database. Dates are compared as the epoch milliseconds that Date.getTime() gives.
 */
package com.fenmelor.pic.data.cobranzas;

import android.database.Cursor;

import com.activeandroid.Cache;
import com.fenmelor.pic.model.cobranzas.Recibo;
import com.fenmelor.pic.util.BaseQueries;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.welrinix.GetAllGroupByWelriNixData;

public class ReciboQueries extends BaseQueries<Recibo> {

    public Recibo find(long reciboId) {
        where("reciboId = ?", reciboId);
        return executeSingle();
    }

    /**
     * Unsent receipts (isSent 0), oldest fecha first. The overload below drops the client filter,
     * and the findRecibosSent pair does the same with isSent 1.
     */
    public List<Recibo> findRecibosReadyToSend(String codigoVendedor, String codigoCliente) {
        where("codigoVendedor = ? AND codigoCliente = ? AND isSent = 0", codigoVendedor, codigoCliente);
        return orderBy("fecha").execute();
    }

    public List<Recibo> findRecibosReadyToSend(String codigoVendedor) {
        where("codigoVendedor = ? AND isSent = 0", codigoVendedor);
        return orderBy("fecha").execute();
    }

    public List<Recibo> findRecibosSent(String codigoVendedor, String codigoCliente) {
        where("codigoVendedor = ? AND codigoCliente = ? AND isSent = 1", codigoVendedor, codigoCliente);
        return orderBy("fecha").execute();
    }

    public List<Recibo> findRecibosSent(String codigoVendedor) {
        where("codigoVendedor = ? AND isSent = 1", codigoVendedor);
        return orderBy("fecha").execute();
    }

    /** Company and total collected (row columns 0 and 1) of the seller's receipts for a client. */
    public Cursor cobrosPorEmpresa(String codigoVendedor, String codigoCliente) {
        // The returned Cursor is left open, so the caller must close it after reading the rows.
        return Cache.openDatabase().rawQuery("SELECT empresa, SUM(total) FROM Recibo WHERE codigoVendedor = ? AND codigoCliente = ? GROUP BY empresa ORDER BY empresa",
                new String[]{codigoVendedor, codigoCliente});
    }

    public Recibo findLastRecibo(String codigoVendedor) {
        where("codigoVendedor = ?", codigoVendedor);
        // Picks the highest numeroRecibo, not the newest fecha. A receipt numbered 40 dated
        // earlier wins over number 39 dated later.
        return orderBy("numeroRecibo DESC").limit(1).executeSingle();
    }

    /** Client, sent flag and latest date of the receipts in the range, one row per client and flag. */
    public List<GetAllGroupByWelriNixData> getAllGroupByWelriNix(Date fechaDesde, Date fechaHasta) {
        List<GetAllGroupByWelriNixData> list = new ArrayList<>();
        // BETWEEN includes both bounds. Try-with-resources closes the cursor once its rows are
        // copied into the list.
        try (Cursor c = Cache.openDatabase().rawQuery("SELECT codigoCliente, isSent, MAX(fecha) FROM Recibo WHERE fecha BETWEEN ? AND ? GROUP BY codigoCliente, isSent",
                new String[]{String.valueOf(fechaDesde.getTime()), String.valueOf(fechaHasta.getTime())})) {
            while (c.moveToNext()) list.add(new GetAllGroupByWelriNixData(c.getString(0), c.getInt(1), c.getLong(2)));
        }
        return list;
    }

    /** Earliest receipt date (millis) of the seller, optionally for one company and client; 0 when none. */
    public long getFechaMinima(String empresa, String codigoVendedor, String codigoCliente) {
        List<String> args = new ArrayList<>();
        // WHERE 1 = 1 lets each optional filter simply append with AND. With vendedor "12", no
        // empresa and cliente "C5", the text ends "AND codigoVendedor = ? AND codigoCliente = ?"
        // and args are ["12", "C5"], in placeholder order.
        StringBuilder sql = new StringBuilder("SELECT MIN(fecha) FROM Recibo WHERE 1 = 1");
        if (codigoVendedor != null) { sql.append(" AND codigoVendedor = ?"); args.add(codigoVendedor); }
        if (empresa != null) { sql.append(" AND empresa = ?"); args.add(empresa); }
        if (codigoCliente != null) { sql.append(" AND codigoCliente = ?"); args.add(codigoCliente); }
        try (Cursor c = Cache.openDatabase().rawQuery(sql.toString(), args.toArray(new String[0]))) {
            // MIN over no matching rows still yields one row holding NULL, and the isNull check
            // turns that into 0.
            return c.moveToFirst() && !c.isNull(0) ? c.getLong(0) : 0L;
        }
    }

    public Recibo existNumeroRecibo(String codigoVendedor, long numeroRecibo) {
        where("codigoVendedor = ? AND numeroRecibo = ?", codigoVendedor, numeroRecibo);
        return executeSingle();
    }

    /**
     * Each condition is added only when its value is given. A null seller or null dates, or a null
     * or empty empresa or cliente, leave that column unfiltered. Date bounds are inclusive, and
     * results come newest first.
     */
    public List<Recibo> findAllByEmpresaAndCliente(String empresa, String codigoVendedor, String codigoCliente, Date fechaDesde, Date fechaHasta) {
        if (codigoVendedor != null) where("codigoVendedor = ?", codigoVendedor);
        if (empresa != null && !empresa.isEmpty()) where("empresa = ?", empresa);
        if (codigoCliente != null && !codigoCliente.isEmpty()) where("codigoCliente = ?", codigoCliente);
        if (fechaDesde != null) where("fecha >= ?", fechaDesde.getTime());
        if (fechaHasta != null) where("fecha <= ?", fechaHasta.getTime());
        return orderBy("fecha DESC").execute();
    }

    public List<Recibo> findAllByCliente(String codigoVendedor, String codigoCliente) {
        where("codigoVendedor = ?", codigoVendedor);
        // The seller filter is always applied, while a null or empty client code means every
        // client of that seller.
        if (codigoCliente != null && !codigoCliente.isEmpty()) where("codigoCliente = ?", codigoCliente);
        return orderBy("fecha DESC").execute();
    }
}
