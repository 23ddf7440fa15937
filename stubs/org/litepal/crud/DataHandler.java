// Stand-in for LitePal (org.litepal.guolindev:core), not served by the registry: the storage
// engine behind LitePal, FluentQuery and LitePalSupport, on Android's SQLite. The database is
// named by <dbname value="..."/> in assets/litepal.xml (file name + ".db"); a model's table is
// created when it is first used. Conditions are an SQL fragment followed by its '?' arguments.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DataHandler {

    private static Context context;
    private static SQLiteDatabase db;
    private static final Set<String> tables = new HashSet<>();
    private static final Map<Class<?>, List<Field>> columns = new HashMap<>();

    private DataHandler() {
    }

    public static synchronized void initialize(Context c) {
        context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
        db = null;  // a new application (each test's) opens the database in its own data directory
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (db == null || !db.isOpen()) {
            if (context == null) throw new IllegalStateException("LitePal.initialize(context) has not been called");
            // The version and mapping list in litepal.xml are never read, and ".db" is always
            // appended, whereas LitePal adds the suffix only when the name lacks it.
            db = context.openOrCreateDatabase(dbName() + ".db", Context.MODE_PRIVATE, null);
            tables.clear();
        }
        return db;
    }

    private static String dbName() {
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            Matcher m = Pattern.compile("<dbname\\s+value\\s*=\\s*\"([^\"]+)\"")
                    .matcher(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            if (m.find()) return m.group(1);
        } catch (Exception e) {
            throw new IllegalStateException("assets/litepal.xml can not be read", e);
        }
        throw new IllegalStateException("assets/litepal.xml names no dbname");
    }

    public static synchronized boolean deleteDatabase(String name) {
        if (db != null) db.close();
        db = null;
        tables.clear();
        return context.deleteDatabase(name + ".db");
    }

    /** The stored fields of a model class: its own and inherited ones below LitePalSupport. */
    private static synchronized List<Field> fields(Class<?> c) {
        List<Field> list = columns.get(c);
        if (list != null) return list;
        list = new ArrayList<>();
        for (Class<?> k = c; k != null && k != LitePalSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic() || sqlType(f.getType()) == null) continue;
                f.setAccessible(true);
                list.add(f);
            }
        }
        columns.put(c, list);
        return list;
    }

    /**
     * LitePal also stores Date, char and byte fields; here any other type gets no column, so it is
     * never saved and keeps its default when read.
     */
    private static String sqlType(Class<?> t) {
        if (t == String.class) return "text";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == boolean.class || t == Boolean.class) return "integer";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "real";
        return null;
    }

    private static synchronized String table(Class<?> c) {
        SQLiteDatabase d = getDatabase();
        String name = c.getSimpleName();
        if (tables.add(name)) {
            StringBuilder sql = new StringBuilder("create table if not exists ").append(name)
                    .append(" (id integer primary key autoincrement");
            for (Field f : fields(c)) sql.append(", ").append(f.getName()).append(' ').append(sqlType(f.getType()));
            d.execSQL(sql.append(')').toString());
        }
        return name;
    }

    private static ContentValues values(LitePalSupport model) {
        try {
            Object empty = null;
            for (String name : model.fieldsToSetToDefault) {
                if (empty == null) empty = model.getClass().getDeclaredConstructor().newInstance();
                for (Field f : fields(model.getClass())) if (f.getName().equals(name)) f.set(model, f.get(empty));
            }
            ContentValues v = new ContentValues();
            for (Field f : fields(model.getClass())) {
                Object o = f.get(model);
                if (o == null) v.putNull(f.getName());
                else if (o instanceof Boolean) v.put(f.getName(), (Boolean) o ? 1 : 0);
                else if (o instanceof String) v.put(f.getName(), (String) o);
                else if (o instanceof Double || o instanceof Float) v.put(f.getName(), ((Number) o).doubleValue());
                else v.put(f.getName(), ((Number) o).longValue());
            }
            return v;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean save(LitePalSupport model) {
        String t = table(model.getClass());
        ContentValues v = values(model);
        SQLiteDatabase d = getDatabase();
        if (model.baseObjId <= 0 || d.update(t, v, "id = ?", new String[]{String.valueOf(model.baseObjId)}) == 0) {
            long id = d.insert(t, null, v);
            if (id == -1) return false;
            model.baseObjId = id;
        }
        model.fieldsToSetToDefault.clear();
        return true;
    }

    /**
     * Every stored field is written here, defaults included, whereas LitePal's update(id) writes
     * only fields that differ from their defaults or were named in setToDefault.
     */
    static int update(LitePalSupport model, long id) {
        String t = table(model.getClass());
        int rows = getDatabase().update(t, values(model), "id = ?", new String[]{String.valueOf(id)});
        model.fieldsToSetToDefault.clear();
        return rows;
    }

    static int delete(LitePalSupport model) {
        if (model.baseObjId <= 0) return 0;
        int rows = getDatabase().delete(table(model.getClass()), "id = ?", new String[]{String.valueOf(model.baseObjId)});
        model.baseObjId = 0;
        return rows;
    }

    /** Holds this class's lock for the whole transaction, so another thread creating a table (lock, then
     *  connection) never waits on the connection this transaction keeps while this one waits on the lock. */
    public static synchronized <T extends LitePalSupport> boolean saveAll(Collection<T> models) {
        SQLiteDatabase d = getDatabase();
        d.beginTransaction();
        try {
            for (T m : models) if (!save(m)) return false;
            d.setTransactionSuccessful();
            return true;
        } finally {
            d.endTransaction();
        }
    }

    private static String where(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    public static int deleteAll(Class<?> c, String... conditions) {
        return getDatabase().delete(table(c), where(conditions), args(conditions));
    }

    /** Rows of c matching the conditions, in the given order, at most limit of them. */
    public static <T> List<T> find(Class<T> c, String[] conditions, String orderBy, String limit) {
        List<T> list = new ArrayList<>();
        try (Cursor cur = getDatabase().query(table(c), null, where(conditions), args(conditions), null, null, orderBy, limit)) {
            while (cur.moveToNext()) {
                T model = c.getDeclaredConstructor().newInstance();
                for (Field f : fields(c)) {
                    int i = cur.getColumnIndex(f.getName());
                    if (i < 0 || cur.isNull(i)) continue;
                    Class<?> t = f.getType();
                    if (t == String.class) f.set(model, cur.getString(i));
                    else if (t == int.class || t == Integer.class) f.set(model, cur.getInt(i));
                    else if (t == long.class || t == Long.class) f.set(model, cur.getLong(i));
                    else if (t == short.class || t == Short.class) f.set(model, cur.getShort(i));
                    else if (t == boolean.class || t == Boolean.class) f.set(model, cur.getInt(i) != 0);
                    else if (t == float.class || t == Float.class) f.set(model, cur.getFloat(i));
                    else f.set(model, cur.getDouble(i));
                }
                if (model instanceof LitePalSupport) ((LitePalSupport) model).baseObjId = cur.getLong(cur.getColumnIndexOrThrow("id"));
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }
}
