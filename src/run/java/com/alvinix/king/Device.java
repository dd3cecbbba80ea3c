package com.alvinix.king;

import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import device.ContactsProvider;
import device.MediaStoreProvider;

/**
 * Registers the device stand-ins, for the start and for the tests alike: the storage folder as the
 * emulated external storage, the media store and contacts providers, media durations for
 * MediaPlayer read with ffprobe, and display frames at their own pace.
 */
public class Device {

    public static void register(File storage) {
        // Frames come only as time passes, as from a device's display, so that the app's looping
        // animations (the swipe hint, the shaking cards) don't run forever in one instant.
        ShadowChoreographer.setPaused(true);
        storage.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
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
