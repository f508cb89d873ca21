package com.fenmelor.pic.model;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.util.SQLiteUtils;
import com.fenmelor.pic.util.BaseQueries;
import com.fenmelor.pic.util.EntityBase;

/** A fiscal document (invoice or credit note) an order points at through its comprobante ids. */
@Table(name = "Comprobante")
public class Comprobante extends EntityBase<Comprobante> {

    public static BaseQueries<Comprobante> getAll() {
        return new BaseQueries<Comprobante>() {};
    }

    /** Empties the table and resets its id counter in one transaction. */
    public static void deleteDb() {
        ActiveAndroid.beginTransaction();
        try {
            new Delete().from(Comprobante.class).execute();
            SQLiteUtils.execSql("DELETE FROM SQLITE_SEQUENCE WHERE NAME = 'Comprobante'");
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }
}
