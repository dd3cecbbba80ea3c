/*
 * Stand-in for the device's contacts provider (Robolectric has none): ContactsContract.Contacts
 * rows with a display name and a custom ringtone, which callers list, insert and update.
 */
package device;

import android.net.Uri;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

public class ContactsProvider extends SqlProvider {

    @Override
    protected void create(Connection db) throws SQLException {
        try (Statement statement = db.createStatement()) {
            statement.executeUpdate("CREATE TABLE contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " display_name TEXT, custom_ringtone TEXT)");
        }
    }

    @Override
    protected String table(Uri uri) {
        return "contacts";
    }

    @Override
    protected String scope(Uri uri) {
        return null;
    }
}
