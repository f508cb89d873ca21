// Stand-in for ActiveAndroid (not served by any registry): start of a SELECT (all columns, or the ones given).
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Select {
    private final String columns;

    public Select() {
        columns = "*";
    }

    public Select(String... columns) {
        this.columns = columns.length == 0 ? "*" : String.join(", ", columns);
    }

    public From from(Class<? extends Model> table) {
        return new From(table, "SELECT " + columns + " ", true);
    }
}
