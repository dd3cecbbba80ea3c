/*
 * Reads album and song rows from the device's external audio media store and turns them into
 * AlbumBeen and MusicDetailBeen objects. makeAlbumCursor and makeAlbumSongCursor build the
 * queries. getAlbumsForCursor, getAlbum and getSongsForAlbum then read the columns by position, so
 * each projection's order must stay in step with the indexes its reader uses. Each reader closes
 * the cursor it consumes, so that cursor cannot be used afterwards.
 */
package com.alvinix.king.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio.AudioColumns;
import android.util.Log;

import com.alvinix.king.models.AlbumBeen;
import com.alvinix.king.models.MusicDetailBeen;

import java.util.ArrayList;
import java.util.List;

public class AlbumLoader {

	public static List<AlbumBeen> getAllAlbums(Context context) {
		// A null selection and null arguments query every album row.
		Cursor cursor = makeAlbumCursor(context, null, null);
		return getAlbumsForCursor(cursor);
	}

	public static List<AlbumBeen> getAlbumsForCursor(Cursor cursor) {
		ArrayList<AlbumBeen> arrayList = new ArrayList<AlbumBeen>();
		// A null cursor or one with no rows gives an empty list, never null.
		if ((cursor != null) && (cursor.moveToFirst())) {
			do {

				AlbumBeen album = new AlbumBeen();
				// Indexes 0 to 5 follow makeAlbumCursor's projection: _id, album, artist,
				// artist_id, numsongs, minyear.
				album.id = cursor.getLong(0);
				album.title = cursor.getString(1);
				album.artistName = cursor.getString(2);
				album.artistId = cursor.getLong(3);
				album.songCount = cursor.getInt(4);
				album.year = cursor.getInt(5);
				arrayList.add(album);


			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
		Log.e("getAlbumsForCursor list",
				"===>>>>"

						+ arrayList.size());

		return arrayList;
	}

	public static Cursor makeAlbumCursor(Context context, String selection,
			String[] paramArgs) {
		// The order of these names fixes the column indexes read by getAlbumsForCursor and
		// getAlbum.
		String[] projection = new String[] { "_id", "album", "artist",
				"artist_id", "numsongs", "minyear" };
		// The query can return null; both readers and the log below allow for that.
		Cursor cursor = context.getContentResolver().query(
				MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, projection,
				selection, paramArgs, null);

		Log.e("makeAlbumCursor",
				"====>>>>>"

						+ (cursor != null ? cursor.getCount() : 0));
		return cursor;

	}

	public static AlbumBeen getAlbum(Context context, long albumId) {
		// The ? placeholder is bound to the album id as a string, so only the row with that _id
		// matches.
		Cursor cursor = makeAlbumCursor(context, "_id=?",
				new String[] { String.valueOf(albumId) });
		return getAlbum(cursor);
	}

	public static AlbumBeen getAlbum(Cursor cursor) {
		// With a null cursor or no matching row, a new AlbumBeen with default field values is
		// returned rather than null.
		AlbumBeen album = new AlbumBeen();
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				album.id = cursor.getLong(0);
				album.title = cursor.getString(1);
				album.artistName = cursor.getString(2);
				album.artistId = cursor.getLong(3);
				album.songCount = cursor.getInt(4);
				album.year = cursor.getInt(5);
			}

		}
		if (cursor != null) {
			cursor.close();
		}

		return album;

	}

	public static ArrayList<MusicDetailBeen> getSongsForAlbum(Context context,
			long albumId) {
		Cursor cursor = makeAlbumSongCursor(context, albumId);
		ArrayList<MusicDetailBeen> arrayList = new ArrayList<MusicDetailBeen>();
		if (cursor != null && cursor.moveToFirst()) {
			do {
				final long id = cursor.getLong(0);
				final String title = cursor.getString(1);
				final String artist = cursor.getString(2);
				final String album = cursor.getString(3);
				final int duration = cursor.getInt(4);
				int trackNumber = cursor.getInt(5);

				// strip the disc number prefix from the track number
				while (trackNumber >= 1000) {
					trackNumber -= 1000;
				}
				// Index 6 is ARTIST_ID, read as an int and widened to long.
				long artistId = cursor.getInt(6);
				MusicDetailBeen audio = new MusicDetailBeen();
				audio.id = id;
				audio.albumId = albumId;
				audio.artistId = artistId;
				audio.title = title;
				audio.artistName = artist;
				audio.albumName = album;
				if (String.valueOf(duration) != null) {
					try {
						// The duration in milliseconds becomes m:ss. For example, 185000 ms is 185
						// s, so m=3 and s=5, which gives "3:05". Seconds below 10 get a leading
						// zero.
						Long songDur = Long.valueOf(duration) / 1000;
						Long m = songDur / 60;
						Long s = songDur % 60;
						if (s < 10) {
							audio.duration = m + ":" + "0" + s;
						} else {
							audio.duration = m + ":" + s;
						}
					} catch (NumberFormatException nfe) {
						audio.duration = String.valueOf(duration);
					}
				} else {
					audio.duration = ("0");
				}

				audio.trackNumber = trackNumber;
				// Index 7 is DATA, the song's file path.
				audio.musicPath = cursor.getString(7);
				arrayList.add(audio);
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
		return arrayList;

	}

	public static Cursor makeAlbumSongCursor(Context context, long albumId) {
		final ContentResolver contentResolver = context.getContentResolver();
		final String[] projection = new String[] { BaseColumns._ID,
				AudioColumns.TITLE, AudioColumns.ARTIST, AudioColumns.ALBUM,
				AudioColumns.DURATION, AudioColumns.TRACK,
				AudioColumns.ARTIST_ID, AudioColumns.DATA };
		// Keeps only rows flagged as music that have a non-empty title and belong to this album.
		// albumId is a long, so it is concatenated directly rather than bound as an argument.
		String selection = AudioColumns.IS_MUSIC + "=1" + " AND "
				+ AudioColumns.TITLE + " != ''" + " AND "
				+ AudioColumns.ALBUM_ID + "=" + albumId;
		return contentResolver.query(
				MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection,
				selection, null, null);
	}
}
