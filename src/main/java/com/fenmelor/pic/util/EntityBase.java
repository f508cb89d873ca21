/*
 * Base class for ActiveAndroid models that share a serialized "codigo" column. It adds a check
 * that the database table has every mapped column, plus thin wrappers over Model save and delete.
 */
package com.fenmelor.pic.util;

import android.database.Cursor;

import com.activeandroid.Cache;
import com.activeandroid.Model;
import com.activeandroid.TableInfo;
import com.activeandroid.annotation.Column;
import com.activeandroid.query.Select;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class EntityBase<T extends EntityBase<T>> extends Model implements Serializable {

    @Column
    @SerializedName("codigo")
    @Expose
    public String codigo;
    private static final long serialVersionUID = 89344725376768201L;

    public EntityBase() {
    }

    public Boolean checkModelToDB() {
        @SuppressWarnings("unchecked")
        Class<T> pojoClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        TableInfo tableinf=Cache.getTableInfo(pojoClass);
        Collection<Field> properties = tableinf.getFields();
        Set<String> fields = new HashSet<>();
        // LIMIT 1 keeps the query small. Column names come from the cursor even when the table has
        // no rows, and the finally block closes the cursor in every case.
        Cursor cursor = Cache.openDatabase().rawQuery(new Select().from(pojoClass).limit(1).toSql(), (String[]) null);
        List<String> columns;
        try {
            columns = new ArrayList<>( Arrays.asList(cursor.getColumnNames()));
        } finally {
            cursor.close();
        }
        for (Field f: properties) {
            fields.add(tableinf.getColumnName(f));
        }
        // True only when every mapped column name exists in the table; extra columns in the table
        // do not affect the result.
        return columns.containsAll(fields);
    }

    public void borrar() {
        super.delete();
    }

    public long guardar(){
        return super.save();

    }
}
