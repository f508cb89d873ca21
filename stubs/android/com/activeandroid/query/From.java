// Stand-in for ActiveAndroid (not served by any registry): the FROM part of a Select or Delete with its
// WHERE (repeated calls are ANDed), GROUP BY, ORDER BY and LIMIT. A select's execute() maps the rows
// back to model instances.
package com.activeandroid.query;

import android.database.Cursor;

import com.activeandroid.Cache;
import com.activeandroid.Model;
import com.activeandroid.util.SQLiteUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class From {
    private final Class<? extends Model> type;
    private final String prefix;
    private final boolean select;
    private String where, groupBy, orderBy, limit;
    private final List<Object> args = new ArrayList<>();

    From(Class<? extends Model> type, String prefix, boolean select) {
        this.type = type;
        this.prefix = prefix;
        this.select = select;
    }

    public From where(String clause, Object... args) {
        where = where == null ? clause : "(" + where + ") AND (" + clause + ")";
        Collections.addAll(this.args, args);
        return this;
    }

    public From groupBy(String groupBy) {
        this.groupBy = groupBy;
        return this;
    }

    public From orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    public From limit(int limit) {
        return limit(String.valueOf(limit));
    }

    public From limit(String limit) {
        this.limit = limit;
        return this;
    }

    public String toSql() {
        return build(limit);
    }

    private String build(String limit) {
        StringBuilder sql = new StringBuilder(prefix).append("FROM \"").append(Cache.getTableName(type)).append('"');
        if (where != null) sql.append(" WHERE ").append(where);
        if (groupBy != null) sql.append(" GROUP BY ").append(groupBy);
        if (orderBy != null) sql.append(" ORDER BY ").append(orderBy);
        if (limit != null) sql.append(" LIMIT ").append(limit);
        return sql.toString();
    }

    /** Select: the matching rows as models. Delete: removes the matching rows and returns an empty list. */
    public <T extends Model> List<T> execute() {
        if (select) return query(toSql());
        SQLiteUtils.execSql(toSql(), args.toArray());
        return new ArrayList<>();
    }

    /** Select: the first matching row, or null. Delete: removes the matching rows and returns null. */
    public <T extends Model> T executeSingle() {
        if (!select) {
            execute();
            return null;
        }
        List<T> rows = query(build("1"));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Number of rows the query yields. */
    public int count() {
        String sql = "SELECT COUNT(*) FROM (" + toSql() + ")";
        SQLiteUtils.log(sql);
        try (Cursor c = Cache.openDatabase().rawQuery(sql, SQLiteUtils.toStringArgs(args.toArray()))) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    private <T extends Model> List<T> query(String sql) {
        SQLiteUtils.log(sql);
        try (Cursor c = Cache.openDatabase().rawQuery(sql, SQLiteUtils.toStringArgs(args.toArray()))) {
            return Model.fromCursor(type, c);
        }
    }
}
