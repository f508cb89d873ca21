/*
 * Stores one downloaded name and value pair per row. Gson fills both from the keys name and value,
 * and getValue returns the text as stored, which is null if no value came.
 */
package com.fenmelor.pic.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A distributor setting (name, value) downloaded from the server. */
@Table(name = "Setting")
public class Setting extends Model {
    @Column
    @Expose
    @SerializedName("name")
    public String name;
    @Column
    @Expose
    @SerializedName("value")
    public String value;

    public String getValue() {
        return value;
    }
}
