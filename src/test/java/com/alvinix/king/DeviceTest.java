package com.alvinix.king;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alvinix.king.activitys.CutterMainActivity;
import com.alvinix.king.activitys.MainActivity;
import com.alvinix.king.activitys.MargeVideoActivity;
import com.alvinix.king.activitys.UserFinalSelectedImages;
import com.alvinix.king.activitys.VideoListActivity;
import com.alvinix.king.fragment.AllPhotoLoad;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/**
 * The shared setup of the tests that use the device: a fresh emulated storage with the device
 * stand-ins registered, media made with ffmpeg, and helpers to follow the app's screens.
 * Constant computes its paths once from the storage folder, so the folder is the same for every
 * test and only emptied between them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceVisualizer.class)
public abstract class DeviceTest {

    protected static final File STORAGE = new File("target/test-storage").getAbsoluteFile();

    @Before
    public void registerDevice() throws Exception {
        delete(STORAGE);
        Device.register(STORAGE);
        // Each test is a fresh start of the app: the screens' static caches begin empty, and
        // Butterknife takes clicks again even if the last test ended before it re-enabled them.
        CutterMainActivity.al_video.clear();
        MainActivity.al_images.clear();
        MargeVideoActivity.al_video.clear();
        VideoListActivity.al_video.clear();
        AllPhotoLoad.adapter = null;
        UserFinalSelectedImages.isShakeImages = false;
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /** Runs ffmpeg with these arguments and fails the test if it fails. */
    protected static File ffmpeg(File out, String... args) throws Exception {
        out.getParentFile().mkdirs();
        String[] command = new String[args.length + 5];
        command[0] = "ffmpeg";
        command[1] = "-v";
        command[2] = "error";
        System.arraycopy(args, 0, command, 3, args.length);
        command[args.length + 3] = "-y";
        command[args.length + 4] = out.getAbsolutePath();
        Process process = new ProcessBuilder(command).inheritIO().start();
        assertEquals("ffmpeg " + Arrays.toString(args), 0, process.waitFor());
        return out;
    }

    /** A test-pattern video with a tone, this many seconds long. */
    protected static File video(String path, int seconds) throws Exception {
        return ffmpeg(new File(STORAGE, path), "-f", "lavfi", "-i", "testsrc=size=160x120:rate=10:duration=" + seconds,
                "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds, "-shortest", "-pix_fmt", "yuv420p");
    }

    /** A tagged tone, this many seconds long. */
    protected static File song(String path, int seconds, String title, String album) throws Exception {
        return ffmpeg(new File(STORAGE, path), "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds,
                "-metadata", "title=" + title, "-metadata", "album=" + album);
    }

    /** A photo of one colour, this wide and high. */
    protected static File photo(String path, String color, int width, int height) throws Exception {
        return ffmpeg(new File(STORAGE, path), "-f", "lavfi", "-i", "color=c=" + color + ":s=" + width + "x" + height, "-frames:v", "1");
    }

    /** Length in seconds, by ffprobe. */
    protected static double duration(File file) {
        return Double.parseDouble(device.MediaStoreProvider.probe(file).get("duration"));
    }

    /** Runs what is due, and a few frames, in which layouts and animations go on. */
    protected static void idle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        idle();
    }

    /** Lets the main thread run until the condition holds, while background work (ffmpeg, AsyncTask) goes on. */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idleFor(50);
            Thread.sleep(20);
        }
    }

    /** Hands the finished screen's result back to the screen that started it for one. */
    protected static void returnResult(Activity finished, Activity caller) {
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    /** Starts the screen that this activity started last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        idle();
        return activity;
    }
}
