/*
 * Stands in for the "media" content provider. register() installs one instance for that authority,
 * and tests seed rows with add(), so app code querying media URIs reads those rows back. Each
 * table is a list of column maps kept in insertion order, and query, delete and the tests' own
 * assertions all share that same list.
 */
package com.evvito.securesafefolderlock.evnemex;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.robolectric.shadows.ShadowContentResolver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The device's media tables for a test: rows a query returns by the asked columns, and "_id=?" deletes. */
public class MediaStoreFake extends ContentProvider {
    /**
     * Tables are keyed by Uri.getPath() only.
     */
    public final Map<String, List<Map<String, Object>>> tables = new HashMap<>();

    public static MediaStoreFake register() {
        MediaStoreFake store = new MediaStoreFake();
        ShadowContentResolver.registerProviderInternal("media", store);
        return store;
    }

    /**
     * Creates an empty table on first access, so querying or deleting an unseeded URI sees zero
     * rows.
     */
    public List<Map<String, Object>> rows(Uri table) {
        if (!tables.containsKey(table.getPath())) tables.put(table.getPath(), new ArrayList<Map<String, Object>>());
        return tables.get(table.getPath());
    }

    /** Adds a row of alternating column names and values. */
    public void add(Uri table, Object... columnsAndValues) {
        Map<String, Object> row = new LinkedHashMap<>();
        // Reads pairs: the name at i and its value at i + 1. The arguments must therefore come in
        // even number, with a String at every even index.
        for (int i = 0; i < columnsAndValues.length; i += 2) row.put((String) columnsAndValues[i], columnsAndValues[i + 1]);
        rows(table).add(row);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // The cursor has exactly the requested columns in the requested order. A column a row
        // lacks comes back as null.
        MatrixCursor cursor = new MatrixCursor(projection);
        for (Map<String, Object> row : rows(uri)) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        List<Map<String, Object>> rows = rows(uri);
        int before = rows.size();
        // The loop walks backwards, so removing index i does not shift rows that have not been
        // visited yet. Only the selection "_id=?" removes anything, and ids are compared as text,
        // so a stored 7L matches the argument "7". The return value is the number of rows removed.
        for (int i = rows.size() - 1; i >= 0; i--) {
            if ("_id=?".equals(selection) && String.valueOf(rows.get(i).get("_id")).equals(args[0])) rows.remove(i);
        }
        return before - rows.size();
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
