package com.fenmelor.pic.util;

import com.activeandroid.Model;
import com.activeandroid.query.From;
import com.activeandroid.query.Select;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the *Queries classes: a SELECT on the table of T (the type argument the subclass gives)
 * built up by getColumns, where (ANDed), groupBy, orderBy and limit, and run by execute or
 * executeSingle.
 */
public abstract class BaseQueries<T extends Model> {
    protected final Class<T> type;
    private String[] columns = new String[0];
    private final List<String> clauses = new ArrayList<>();
    private final List<Object[]> args = new ArrayList<>();
    private String groupBy, orderBy, limit;

    @SuppressWarnings("unchecked")
    protected BaseQueries() {
        Class<?> c = getClass();
        while (!(c.getGenericSuperclass() instanceof ParameterizedType)
                || ((ParameterizedType) c.getGenericSuperclass()).getRawType() != BaseQueries.class) {
            c = c.getSuperclass();
        }
        Type t = ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
        type = (Class<T>) (t instanceof ParameterizedType ? ((ParameterizedType) t).getRawType() : t);
    }

    /** Reads only these columns ("Id,codigo,..."). */
    public BaseQueries<T> getColumns(String columns) {
        this.columns = new String[]{columns};
        return this;
    }

    public BaseQueries<T> where(String clause, Object... args) {
        clauses.add(clause);
        this.args.add(args);
        return this;
    }

    public BaseQueries<T> groupBy(String groupBy) {
        this.groupBy = groupBy;
        return this;
    }

    public BaseQueries<T> orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    public BaseQueries<T> limit(int limit) {
        this.limit = String.valueOf(limit);
        return this;
    }

    /** The query built so far, to go on with ActiveAndroid's own calls. */
    public From getFrom() {
        From from = new Select(columns).from(type);
        for (int i = 0; i < clauses.size(); i++) from.where(clauses.get(i), args.get(i));
        if (groupBy != null) from.groupBy(groupBy);
        if (orderBy != null) from.orderBy(orderBy);
        if (limit != null) from.limit(limit);
        return from;
    }

    public List<T> execute() {
        return getFrom().execute();
    }

    public T executeSingle() {
        return getFrom().executeSingle();
    }

    /** Number of rows the query built so far matches. */
    public int count() {
        return getFrom().count();
    }
}
