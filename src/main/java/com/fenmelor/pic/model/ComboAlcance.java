package com.fenmelor.pic.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.fenmelor.pic.util.BaseQueries;

/** The client category (ramo; "" for all) and segment a combo reaches. */
@Table(name = "ComboAlcance")
public class ComboAlcance extends Model {
    @Column
    public Combo combo;
    @Column
    public String ramo;
    @Column
    public String segmento;

    public static BaseQueries<ComboAlcance> getAll() {
        return new BaseQueries<ComboAlcance>() {};
    }
}
