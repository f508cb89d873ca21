// Stand-in for ActiveAndroid (not served by any registry): UPDATE ... SET ... [WHERE ...], run by execute().
package com.activeandroid.query;

import com.activeandroid.Cache;
import com.activeandroid.Model;
import com.activeandroid.util.SQLiteUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds and runs an UPDATE statement. Each where call ANDs its clause onto the earlier ones, and
 * execute binds the SET arguments before the WHERE arguments.
 */
public final class Set {
    private final Class<? extends Model> type;
    private final String set;
    private String where;
    private final List<Object> args = new ArrayList<>();
    private final List<Object> whereArgs = new ArrayList<>();

    Set(Class<? extends Model> type, String set, Object[] args) {
        this.type = type;
        this.set = set;
        Collections.addAll(this.args, args);
    }

    public Set where(String clause, Object... args) {
        where = where == null ? clause : "(" + where + ") AND (" + clause + ")";
        Collections.addAll(whereArgs, args);
        return this;
    }

    public String toSql() {
        return "UPDATE \"" + Cache.getTableName(type) + "\" SET " + set + (where != null ? " WHERE " + where : "");
    }

    public void execute() {
        List<Object> all = new ArrayList<>(args);
        all.addAll(whereArgs);
        SQLiteUtils.execSql(toSql(), all.toArray());
    }
}
