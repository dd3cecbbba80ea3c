package com.alvinix.king;

import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import device.ContactsProvider;
import device.MediaStoreProvider;

/**
 * Registers the device stand-ins, for the start and for the tests alike: the storage folder as the
 * emulated external storage, the media store and contacts providers, and media durations for
 * MediaPlayer read with ffprobe.
 */
public class Device {

    public static void register(File storage) {
        storage.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            String path = Uri.parse(ReflectionHelpers.<String>getField(source, "dataSource")).getPath();
            String duration = MediaStoreProvider.probe(new File(path)).get("duration");
            // An unreadable file has no duration: the player then reports an error, as on a device.
            return duration == null ? null : new ShadowMediaPlayer.MediaInfo((int) (Double.parseDouble(duration) * 1000), 0);
        });
    }
}
