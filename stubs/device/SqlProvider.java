/*
 * Stand-in for the device's own SQLite-backed content providers (Robolectric has none): the
 * caller's projection, selection, selection arguments and sort order run as SQL on an in-memory
 * database, through sqlite-jdbc, which has its native library on Arm and on x86 alike.
 */
package device;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import org.sqlite.JDBC;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

public abstract class SqlProvider extends ContentProvider {

    private Connection connection;

    /** Creates the schema and the rows the device starts with. */
    protected abstract void create(Connection db) throws SQLException;

    /** The table or view a query on this uri reads. */
    protected abstract String table(Uri uri);

    /** The rows this uri stands for, as SQL, or null for all rows of its table. */
    protected abstract String scope(Uri uri);

    /** Completes the values of a row inserted through this uri. */
    protected void complete(Uri uri, ContentValues values) {
    }

    protected synchronized Connection db() {
        try {
            if (connection == null) {
                connection = new JDBC().connect("jdbc:sqlite::memory:", new Properties());
                create(connection);
            }
            return connection;
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // This stub gives null for every uri, whereas the device's media provider answers with the
        // MIME type of the item or directory the uri names.
        return null;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String sql = "SELECT " + (projection == null ? "*" : TextUtils.join(", ", projection))
                + " FROM " + table(uri) + where(uri, selection)
                + (TextUtils.isEmpty(sortOrder) ? "" : " ORDER BY " + sortOrder);
        try (PreparedStatement statement = db().prepareStatement(sql)) {
            if (selectionArgs != null) {
                for (int i = 0; i < selectionArgs.length; i++) {
                    statement.setString(i + 1, selectionArgs[i]);
                }
            }
            ResultSet rows = statement.executeQuery();
            ResultSetMetaData meta = rows.getMetaData();
            String[] columns = new String[meta.getColumnCount()];
            for (int i = 0; i < columns.length; i++) {
                columns[i] = meta.getColumnLabel(i + 1);
            }
            MatrixCursor cursor = new MatrixCursor(columns);
            while (rows.next()) {
                Object[] row = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    row[i] = rows.getObject(i + 1);
                }
                cursor.addRow(row);
            }
            return cursor;
        } catch (SQLException e) {
            throw new IllegalArgumentException(sql, e);
        }
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        values = new ContentValues(values);
        complete(uri, values);
        List<String> keys = new ArrayList<>(values.keySet());
        String sql = "INSERT OR REPLACE INTO " + table(uri) + " (" + TextUtils.join(", ", keys) + ") VALUES ("
                + TextUtils.join(", ", Collections.nCopies(keys.size(), "?")) + ")";
        try (PreparedStatement statement = db().prepareStatement(sql)) {
            for (int i = 0; i < keys.size(); i++) {
                statement.setObject(i + 1, values.get(keys.get(i)));
            }
            statement.executeUpdate();
            try (Statement last = db().createStatement()) {
                ResultSet id = last.executeQuery("SELECT last_insert_rowid()");
                id.next();
                return ContentUris.withAppendedId(uri, id.getLong(1));
            }
        } catch (SQLException e) {
            throw new IllegalArgumentException(sql, e);
        }
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        return execute("DELETE FROM " + table(uri) + where(uri, selection), new ArrayList<>(), selectionArgs);
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        List<String> sets = new ArrayList<>();
        List<Object> params = new ArrayList<>();
        for (String key : values.keySet()) {
            sets.add(key + " = ?");
            params.add(values.get(key));
        }
        return execute("UPDATE " + table(uri) + " SET " + TextUtils.join(", ", sets) + where(uri, selection), params, selectionArgs);
    }

    private int execute(String sql, List<Object> params, String[] selectionArgs) {
        if (selectionArgs != null) {
            params.addAll(Arrays.asList(selectionArgs));
        }
        try (PreparedStatement statement = db().prepareStatement(sql)) {
            for (int i = 0; i < params.size(); i++) {
                statement.setObject(i + 1, params.get(i));
            }
            return statement.executeUpdate();
        } catch (SQLException e) {
            throw new IllegalArgumentException(sql, e);
        }
    }

    /** The WHERE clause: the uri's scope, its row id when it ends in one, and the selection. */
    private String where(Uri uri, String selection) {
        List<String> parts = new ArrayList<>();
        if (scope(uri) != null) {
            parts.add(scope(uri));
        }
        String last = uri.getLastPathSegment();
        if (last != null && TextUtils.isDigitsOnly(last)) {
            parts.add("_id = " + Long.parseLong(last));
        }
        if (!TextUtils.isEmpty(selection)) {
            parts.add("(" + selection + ")");
        }
        return parts.isEmpty() ? "" : " WHERE " + TextUtils.join(" AND ", parts);
    }
}
