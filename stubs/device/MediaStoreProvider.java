/*
 * Stand-in for the device's media store (Robolectric has none): images, video, audio and audio
 * albums over the media files under the external storage, indexed when it is first used, as a
 * device's scanner does at boot. Titles, albums, artists and durations come from ffprobe. Rows the
 * app inserts, deletes or updates change what later queries see; a file has one row at most.
 */
package device;

import android.content.ContentValues;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class MediaStoreProvider extends SqlProvider {

    private static final int IMAGE = 1, AUDIO = 2, VIDEO = 3;

    @Override
    protected void create(Connection db) throws SQLException {
        try (Statement statement = db.createStatement()) {
            statement.executeUpdate("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT UNIQUE,"
                    + " _display_name TEXT, title TEXT, bucket_display_name TEXT, bucket_id INTEGER, _size INTEGER,"
                    + " duration INTEGER, date_added INTEGER, date_modified INTEGER, datetaken INTEGER, mime_type TEXT,"
                    + " media_type INTEGER, is_music INTEGER, album TEXT, album_id INTEGER, artist TEXT,"
                    + " artist_id INTEGER, track INTEGER, year INTEGER)");
            statement.executeUpdate("CREATE VIEW albums AS SELECT album_id AS _id, album, artist, artist_id,"
                    + " COUNT(*) AS numsongs, MIN(year) AS minyear FROM files WHERE media_type = " + AUDIO
                    + " AND is_music = 1 GROUP BY album_id");
        }
        scan(Environment.getExternalStorageDirectory());
    }

    private void scan(File folder) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.getName().startsWith(".")) {
                continue;
            }
            if (file.isDirectory()) {
                scan(file);
            } else if (mediaType(file) != 0) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
                insert(MediaStore.Files.getContentUri("external"), values);
            }
        }
    }

    @Override
    protected String table(Uri uri) {
        return uri.getPathSegments().contains("albums") ? "albums" : "files";
    }

    @Override
    protected String scope(Uri uri) {
        int type = uriType(uri);
        return type == 0 ? null : "media_type = " + type;
    }

    private static int uriType(Uri uri) {
        String kind = uri.getPathSegments().size() > 1 ? uri.getPathSegments().get(1) : "";
        if (uri.getPathSegments().contains("albums")) {
            return 0;
        }
        return kind.equals("images") ? IMAGE : kind.equals("audio") ? AUDIO : kind.equals("video") ? VIDEO : 0;
    }

    /** Fills what the file tells and the caller left out, as the scanner does. */
    @Override
    protected void complete(Uri uri, ContentValues values) {
        File file = new File(values.getAsString(MediaStore.MediaColumns.DATA));
        int type = uriType(uri) != 0 ? uriType(uri) : mediaType(file);
        String name = file.getName();
        Map<String, String> tags = type == IMAGE ? new HashMap<String, String>() : probe(file);
        String album = tags.containsKey("album") ? tags.get("album") : file.getParentFile().getName();
        String artist = tags.containsKey("artist") ? tags.get("artist") : "<unknown>";
        Object[][] defaults = {
                {"media_type", type},
                {"_display_name", name},
                {"title", tags.containsKey("title") ? tags.get("title") : name.replaceFirst("\\.[^.]*$", "")},
                {"bucket_display_name", file.getParentFile().getName()},
                {"bucket_id", file.getParent().toLowerCase(Locale.ROOT).hashCode()},
                {"_size", file.length()},
                {"duration", tags.containsKey("duration") ? (long) (Double.parseDouble(tags.get("duration")) * 1000) : null},
                {"date_added", file.lastModified() / 1000},
                {"date_modified", file.lastModified() / 1000},
                {"datetaken", file.lastModified()},
                {"mime_type", mimeType(name)},
                {"is_music", type == AUDIO ? 1 : 0},
                {"album", album},
                {"album_id", id("album", album)},
                {"artist", artist},
                {"artist_id", id("artist", artist)},
                {"track", tags.containsKey("track") ? parseLeadingInt(tags.get("track")) : 0},
                {"year", tags.containsKey("date") ? parseLeadingInt(tags.get("date")) : 0},
        };
        for (Object[] pair : defaults) {
            if (!values.containsKey((String) pair[0]) && pair[1] != null) {
                values.put((String) pair[0], pair[1].toString());
            }
        }
    }

    /** The id an album or artist already has, else the next free one. */
    private long id(String column, String name) {
        try (PreparedStatement statement = db().prepareStatement(
                "SELECT " + column + "_id FROM files WHERE " + column + " = ? UNION SELECT IFNULL(MAX("
                        + column + "_id), 0) + 1 FROM files ORDER BY 1 LIMIT 1")) {
            statement.setString(1, name);
            ResultSet rows = statement.executeQuery();
            rows.next();
            return rows.getLong(1);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int parseLeadingInt(String text) {
        String digits = text.replaceFirst("^(\\d*).*$", "$1");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private static int mediaType(File file) {
        String mime = mimeType(file.getName());
        return mime.startsWith("image/") ? IMAGE : mime.startsWith("audio/") ? AUDIO : mime.startsWith("video/") ? VIDEO : 0;
    }

    private static String mimeType(String name) {
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        // Only the extensions listed here are recognised, so files of any other type get an empty
        // mime type and are skipped by the scan, whereas a device's media scanner knows many more
        // formats.
        switch (extension) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
            case "gif":
            case "webp":
                return "image/" + extension;
            case "mp3":
                return "audio/mpeg";
            case "m4a":
            case "aac":
            case "wav":
            case "ogg":
            case "flac":
                return "audio/" + extension;
            case "mp4":
            case "3gp":
            case "mkv":
            case "webm":
                return "video/" + extension;
            default:
                return "";
        }
    }

    /** The duration in seconds and the title, album, artist, date and track tags of a file, by ffprobe. */
    public static Map<String, String> probe(File file) {
        Map<String, String> tags = new HashMap<>();
        try {
            // Unlike a device, which reads the metadata itself, this stub needs an ffprobe
            // executable on the host; if ffprobe is missing or fails, the exception is only
            // printed and the map stays empty, so the title falls back to the file name, the album
            // to the folder, and the duration is left out.
            Process process = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries",
                    "format=duration:format_tags=title,album,artist,date,track", "-of", "default=noprint_wrappers=1",
                    file.getAbsolutePath()).redirectErrorStream(true).start();
            process.getOutputStream().close();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                int equals = line.indexOf('=');
                if (equals > 0 && !line.endsWith("=N/A")) {
                    tags.put(line.substring(0, equals).replace("TAG:", "").toLowerCase(Locale.ROOT), line.substring(equals + 1));
                }
            }
            process.waitFor();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tags;
    }
}
