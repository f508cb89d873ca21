/*
 * Refreshes the stored combos from a download. updateDb deletes every ComboComponente,
 * ComboAlcance and Combo row, then rebuilds each combo from its DTO along with the components and
 * reaches that point back at it. Each combo is saved before its children, so the combo reference
 * each child stores already has an id. The whole rebuild runs in one ActiveAndroid transaction, so
 * an exception part way rolls back to the rows stored before.
 */
package com.fenmelor.pic.model;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.fenmelor.pic.model.dto.ComboAlcanceDto;
import com.fenmelor.pic.model.dto.ComboComponenteDto;
import com.fenmelor.pic.model.dto.ComboDto;
import com.fenmelor.pic.util.BaseQueries;
import com.fenmelor.pic.util.EntityBase;

import java.util.ArrayList;
import java.util.List;

/** A combo sold as the article with the same codigo; its parts are ComboComponente, its reach ComboAlcance. */
@Table(name = "Combo")
public class Combo extends EntityBase<Combo> {

    public static BaseQueries<Combo> getAll() {
        return new BaseQueries<Combo>() {};
    }

    /**
     * Replaces every combo, component and reach with the downloaded ones in one transaction. A
     * null list changes nothing.
     */
    @SuppressWarnings("unchecked")
    public static String updateDb(List<ComboDto> dtos) {
        // A null list returns "" before anything is deleted, so the stored combos stay. An empty
        // list instead clears all three tables and returns "OK".
        if (dtos == null) return "";
        ActiveAndroid.beginTransaction();
        try {
            // Children are removed before Combo, so no component or reach row is left pointing at
            // a deleted combo.
            new Delete().from(ComboComponente.class).execute();
            new Delete().from(ComboAlcance.class).execute();
            new Delete().from(Combo.class).execute();
            for (ComboDto dto : dtos) {
                Combo combo = new Combo();
                combo.codigo = dto.CodigoCombo;
                combo.save();
                // A combo whose Componentes or Alcances is null is still saved, only without those
                // child rows.
                if (dto.Componentes != null) for (ComboComponenteDto c : dto.Componentes) {
                    ComboComponente componente = new ComboComponente();
                    componente.combo = combo;
                    componente.codigo = c.CodigoComponente;
                    componente.cantidad = c.Cantidad;
                    componente.descuento = c.Descuento;
                    componente.nombre = c.Nombre;
                    componente.articulos = new ArrayList<String>();
                    // Each article code is turned into text with String.valueOf, whatever object
                    // type the list holds.
                    if (c.Articulos != null) for (Object a : c.Articulos) componente.articulos.add(String.valueOf(a));
                    componente.save();
                }
                if (dto.Alcances != null) for (ComboAlcanceDto a : dto.Alcances) {
                    ComboAlcance alcance = new ComboAlcance();
                    alcance.combo = combo;
                    // A null Ramo is stored as "", which ComboAlcance reads as reaching every
                    // category.
                    alcance.ramo = a.Ramo != null ? a.Ramo : "";
                    alcance.segmento = a.Segmento;
                    alcance.save();
                }
            }
            // Without this mark, endTransaction rolls back, and the deletes above are undone as
            // well.
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
        return "OK";
    }
}
