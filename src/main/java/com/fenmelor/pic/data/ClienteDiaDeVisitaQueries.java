/*
 * Queries ClienteDiaVisita rows by client code, dia or dirty flag, with most results ordered by
 * orden. Two methods run a dirty-row check first and then hand off to a new
 * ClienteDiaDeVisitaQueries instance, so the follow-up query starts on a separate builder from the
 * one the check used.
 */
package com.fenmelor.pic.data;

import com.fenmelor.pic.model.ClienteDiaVisita;
import com.fenmelor.pic.model.MyApp;
import com.fenmelor.pic.util.BaseQueries;

import java.util.ArrayList;
import java.util.List;

public class ClienteDiaDeVisitaQueries extends BaseQueries<ClienteDiaVisita> {

    public ClienteDiaVisita findByCodigo(String codArticulo) {
        where("clienteCodigo = ?", codArticulo);
        // When a client has several rows, they are sorted by orden before executeSingle picks one.
        orderBy("orden");
        return executeSingle();
    }

    public List<ClienteDiaVisita> findClientesConCambiosEnOrdenNoEnviados() {
        // Any row with dirty = 1 triggers the follow-up query on a new instance; none yields an
        // empty list.
        if (where("dirty = 1").execute().size() > 0)
            return new ClienteDiaDeVisitaQueries().findClientesDiaVisitaReordenadosNoEnviados();
        else
            return new ArrayList<>();
    }

    public List<ClienteDiaVisita> findClientesConCambiosEnOrdenSent() {
        // Same check as the method above, but with no dirty rows it returns null instead of an
        // empty list, so callers must test for null.
        if (where("dirty = 1").execute().size() > 0)
            return new ClienteDiaDeVisitaQueries().findClientesDiaVisitaReordenadosNoEnviados();
        else
            return null;
    }

    public List<ClienteDiaVisita> findClientesDiaVisitaNoEnviados() {
        where("dirty = 1").execute();
        orderBy("orden");
        return execute();
    }

    private List<ClienteDiaVisita> findClientesDiaVisitaReordenadosNoEnviados() {
        where("clienteCodigo in (Select codigo from Cliente where Cliente.tipoCodigo = 'codigo') ").execute();
        orderBy("orden");
        return execute();
    }

    public List<ClienteDiaVisita> getClientDayVisitByDay(int day) {
        return where("dia = ?", day).execute();
    }

    public List<Integer> getDiasAgrupados() {
        List<Integer> dias = new ArrayList<Integer>();
        // groupBy("dia") returns one ClienteDiaVisita per distinct dia, so the resulting list
        // holds each day value once.
        List<ClienteDiaVisita> ldv = groupByDia();
        for (ClienteDiaVisita x : ldv) {
            int dia = x.dia;
            dias.add(dia);
        }
        return dias;
    }

    private List<ClienteDiaVisita> groupByDia() {
        groupBy("dia");
        return execute();
    }

    public List<ClienteDiaVisita> orderByDiaAndOrden() {
        // Sorts by dia first, then by orden within each day.
        orderBy("dia, orden");
        return execute();
    }

    public List<ClienteDiaVisita> orderByOrden() {
        orderBy("orden");
        return execute();
    }

    /**
     * Marks the rows dirty (novedades to send) when any row's orden differs from ordenOriginal. Otherwise it leaves
     * them untouched.
     */
    public void resetNovedades() {
        if (where("orden <> ordenOriginal").execute().size() > 0) {
            MyApp.getInstance().clienteDiaVisitaUpdater.setAllDirty(1);
        }
    }

    public ClienteDiaDeVisitaQueries search(String clienteCodigo, String dia) {
        // A null clienteCodigo or dia skips that filter, while the orden sort is applied in every
        // case.
        if (clienteCodigo != null) {
            where("clienteCodigo = ?", clienteCodigo);
        }
        if (dia != null) {
            where("dia = ?", dia);
        }
        orderBy("orden");
        return this;
    }

}
