// Stand-in for com.dlit.tool.util.bossonz.data.DataContext of the maker's helper library (not available):
// the app's local store, kept in the app's SQLite database through ORMLite. Entities are ORMLite-annotated
// classes; each one's table is created on its first use.
package com.dlit.tool.util.bossonz.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dlit.tool.app.DLitApplication;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DataContext {

    private static final String DB_NAME = "dlit.db";
    private static final int DB_VERSION = 1;
    private static DbHelper helper;

    private final DbHelper db;

    public DataContext() {
        db = getHelper(DLitApplication.mbContext);
    }

    /**
     * One helper per application context (a new application gets a new one).
     */
    private static synchronized DbHelper getHelper(Context context) {
        if (helper == null || helper.context != context) {
            if (helper != null) {
                helper.close();
                DaoManager.clearCache();
            }
            helper = new DbHelper(context);
        }
        return helper;
    }

    /**
     * The row with that id, or null.
     */
    public <T> T queryById(Class<T> clazz, Integer id) {
        return db.dao(clazz).queryForId(id);
    }

    /**
     * Rows whose columns all equal the given values, in table order. Values are compared as text, so
     * an Integer matches a String column holding the same digits.
     */
    public <T> List<T> queryByEq(Class<T> clazz, Map<String, Object> fieldValues) {
        RuntimeExceptionDao<T, Object> dao = db.dao(clazz);
        if (fieldValues.isEmpty()) {
            return dao.queryForAll();
        }
        try {
            QueryBuilder<T, Object> qb = dao.queryBuilder();
            Where<T, Object> where = qb.where();
            for (Map.Entry<String, Object> e : fieldValues.entrySet()) {
                Object value = e.getValue();
                where.eq(e.getKey(), new SelectArg(SqlType.STRING, value == null ? null : String.valueOf(value)));
            }
            if (fieldValues.size() > 1) {
                where.and(fieldValues.size());
            }
            return qb.query();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public <T> List<T> queryByEq(Class<T> clazz, String column, Object value) {
        return queryByEq(clazz, Collections.singletonMap(column, value));
    }

    public <T> List<T> queryForAll(Class<T> clazz) {
        return db.dao(clazz).queryForAll();
    }

    public <T> long countof(Class<T> clazz) {
        return db.dao(clazz).countOf();
    }

    /**
     * Inserts all rows in one transaction.
     */
    public <T> void add(List<T> list, Class<T> clazz) {
        db.dao(clazz).create(list);
    }

    /**
     * Inserts the row unless one with its id exists; an existing row is left as it is.
     */
    public <T> void addIfNotExists(T data, Class<T> clazz) {
        db.dao(clazz).createIfNotExists(data);
    }

    /**
     * Overwrites every column of the row with the same id.
     */
    public <T> void update(T data, Class<T> clazz) {
        db.dao(clazz).update(data);
    }

    private static class DbHelper extends OrmLiteSqliteOpenHelper {

        private final Context context;
        private final Set<Class<?>> tables = new HashSet<>();

        DbHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
            this.context = context;
        }

        @Override
        public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        }

        @Override
        public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        }

        synchronized <T> RuntimeExceptionDao<T, Object> dao(Class<T> clazz) {
            try {
                if (tables.add(clazz)) {
                    TableUtils.createTableIfNotExists(getConnectionSource(), clazz);
                }
                Dao<T, Object> dao = DaoManager.createDao(getConnectionSource(), clazz);
                return new RuntimeExceptionDao<>(dao);
            } catch (SQLException e) {
                tables.remove(clazz);
                throw new RuntimeException(e);
            }
        }
    }
}
