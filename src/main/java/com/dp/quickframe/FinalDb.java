/*
 * Stores entity objects in a SQLite database opened per FinalDb instance. A call derives the
 * column list from the entity class by reflection and the table name from Table or the class name,
 * then makes sure the table exists before using it. checkedTables remembers which tables this
 * instance has already created, so the CREATE statement runs once per table. update is
 * synchronized, which also guards checkedTables.
 */
package com.dp.quickframe;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dp.quickframe.annotation.sqlite.Table;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * SQLite 实体存取：表名取自 {@link Table}，列为实体的简单类型字段（String、基本类型及其包装类）。
 * 表不存在时自动创建。
 */
public class FinalDb {
    /**
     * Wrapper types accepted as columns; primitive fields are accepted separately through
     * isPrimitive.
     */
    private static final List<Class<?>> SIMPLE_TYPES = Arrays.<Class<?>>asList(String.class, Integer.class,
            Long.class, Short.class, Byte.class, Float.class, Double.class, Boolean.class, Character.class);

    private final SQLiteDatabase db;
    /**
     * Starts empty for each new FinalDb, so the first use of a table by an instance always issues
     * CREATE TABLE IF NOT EXISTS.
     */
    private final Set<String> checkedTables = new HashSet<String>();

    private FinalDb(Context context, String dbName) {
        db = context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
    }

    /** 打开（或创建）数据库 */
    public static FinalDb create(Context context, String dbName) {
        return new FinalDb(context, dbName);
    }

    /** 用实体的字段值更新 where 选中的行 */
    public synchronized void update(Object entity, String where) {
        Class<?> clazz = entity.getClass();
        List<Field> columns = columns(clazz);
        String table = tableName(clazz);
        checkTable(table, columns);
        ContentValues values = new ContentValues();
        for (Field field : columns) {
            Object value;
            try {
                value = field.get(entity);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            // Each value goes into ContentValues with the type that matches the affinity from
            // checkTable: Float and Double as double, other numbers as long, Boolean as boolean,
            // Character and String as text through toString, and null as SQL NULL.
            if (value == null) {
                values.putNull(field.getName());
            } else if (value instanceof Boolean) {
                values.put(field.getName(), (Boolean) value);
            } else if (value instanceof Float || value instanceof Double) {
                values.put(field.getName(), ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                values.put(field.getName(), ((Number) value).longValue());
            } else {
                values.put(field.getName(), value.toString());
            }
        }
        // where is passed without bound arguments, so it must be a complete SQL condition; a null
        // where updates every row.
        db.update(table, values, where, null);
    }

    private static String tableName(Class<?> clazz) {
        Table table = clazz.getAnnotation(Table.class);
        // Without Table, the fully qualified class name is used with dots turned into underscores;
        // for example, com.example.User becomes com_example_User.
        return table != null ? table.name() : clazz.getName().replace('.', '_');
    }

    /** 实体的简单类型字段（不含 static、transient） */
    private static List<Field> columns(Class<?> clazz) {
        List<Field> columns = new ArrayList<Field>();
        for (Field field : clazz.getDeclaredFields()) {
            int mod = field.getModifiers();
            Class<?> type = field.getType();
            // Synthetic fields are skipped, for example the outer-instance reference of an inner
            // class.
            if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()) {
                continue;
            }
            // Only fields declared by the class itself are columns; superclass fields and fields
            // of other types are ignored.
            if (type.isPrimitive() || SIMPLE_TYPES.contains(type)) {
                field.setAccessible(true);
                columns.add(field);
            }
        }
        return columns;
    }

    private void checkTable(String table, List<Field> columns) {
        if (checkedTables.contains(table)) {
            return;
        }
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table).append(" (");
        for (int i = 0; i < columns.size(); i++) {
            Class<?> type = columns.get(i).getType();
            // For a class with String name and int age this builds CREATE TABLE IF NOT EXISTS t
            // (name TEXT, age INTEGER); boolean and long fields also get INTEGER.
            String affinity = type == String.class || type == char.class || type == Character.class ? "TEXT"
                    : type == float.class || type == double.class || type == Float.class || type == Double.class
                            ? "REAL" : "INTEGER";
            sql.append(i > 0 ? ", " : "").append(columns.get(i).getName()).append(' ').append(affinity);
        }
        db.execSQL(sql.append(')').toString());
        // Recorded only after execSQL returns, so a CREATE that throws is tried again on the next
        // call.
        checkedTables.add(table);
    }
}
