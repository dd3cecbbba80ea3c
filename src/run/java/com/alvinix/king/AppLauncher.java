package com.alvinix.king;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowView;
import org.robolectric.shadows.ShadowWindowManagerGlobal;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Launches the manifest's launcher activity (or -Dactivity=CLASS) on the device stand-ins, with
 * -Dstorage=DIR as the external storage, follows the screens it starts by itself (the splash hands
 * over to home), then taps, in turn, each view named in -Dclick (an id or a shown text, split by
 * ","; "id#2" is the second such view; "id=text" types the text into that field instead; "A>B"
 * holds A until it is dragged and drops it on B), following the screens each tap opens and handing
 * results back to the screen that asked. After each tap it waits until the app's background work is
 * done, and prints the toasts shown meanwhile. -Dcontacts=NAME,NAME adds those contacts.
 * It prints the texts and clickable views of the screen on top and of the dialog shown on it, and
 * writes a PNG screenshot to -Dscreenshot. Run through RunApp; surefire skips it by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi", shadows = DeviceVisualizer.class)
public class AppLauncher {

    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public static class Legacy extends AppLauncher {
    }

    /** The screens opened so far, the top one last. */
    private final Deque<Activity> screens = new ArrayDeque<>();

    @Test
    public void run() throws Exception {
        // With NATIVE graphics each window draws its frames on a surface, as on a device, and
        // takes a drag's shadow there; LEGACY surfaces take the shadow and draw nothing, so settle
        // draws the screen.
        realDraws = ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE;
        if (realDraws) {
            ShadowView.setUseRealDrawTraversals(true);
        }
        String storage = System.getProperty("storage", "");
        Device.register(storage.isEmpty() ? Environment.getExternalStorageDirectory() : new File(storage).getAbsoluteFile());
        for (String contact : System.getProperty("contacts", "").split(",")) {
            if (!contact.trim().isEmpty()) {
                ContentValues values = new ContentValues();
                values.put(ContactsContract.Contacts.DISPLAY_NAME, contact.trim());
                RuntimeEnvironment.getApplication().getContentResolver().insert(ContactsContract.Contacts.CONTENT_URI, values);
            }
        }
        // The app's AsyncTasks run one at a time, as AsyncTask.execute runs them, and are counted
        // so that settle can wait for them.
        ExecutorService background = Executors.newSingleThreadExecutor();
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            working.incrementAndGet();
            background.execute(() -> {
                try {
                    task.run();
                } finally {
                    working.decrementAndGet();
                }
            });
        });
        Intent intent = new Intent(Intent.ACTION_MAIN);
        String name = System.getProperty("activity", "");
        if (name.isEmpty()) {
            intent.addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
            name = launchers.get(0).activityInfo.name;
        }
        intent.setClassName(RuntimeEnvironment.getApplication(), name);
        start(intent, null);
        settle();
        for (String target : System.getProperty("click", "").split(",")) {
            if (!target.trim().isEmpty()) {
                click(target.trim());
                settle();
            }
        }
        Activity activity = screens.getLast();
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName() + " (" + root.getWidth() + "x" + root.getHeight() + ")");
        print(root, "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView(), "  ");
        }
        screenshot(root);
    }

    /** Starts the screen; one started for a result knows its caller, as on a device. */
    @SuppressWarnings("unchecked")
    private void start(Intent intent, Activity caller) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        if (caller != null) {
            shadowOf(controller.get()).setCallingActivity(caller.getComponentName());
        }
        screens.add(controller.setup().get());
    }

    /** The app's AsyncTasks queued or running. */
    private static final AtomicInteger working = new AtomicInteger();

    /** Whether the app's background work goes on: its AsyncTasks, the ffmpeg it runs, Glide's loads. */
    private static boolean busy() {
        if (working.get() > 0) {
            return true;
        }
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("ffmpeg")
                    || (thread.getName().startsWith("glide-") && thread.getState() == Thread.State.RUNNABLE)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets posted and background work run, frame by frame, opens the screens started meanwhile and
     * drops the finished ones, handing their results back; then prints the toasts shown meanwhile.
     */
    private void settle() throws Exception {
        boolean changed = true;
        while (changed) {
            changed = false;
            // Frames, each drawn as a device draws it (a pager scrolls only as it is drawn): two
            // seconds of them (the splash waits 1.5 s), then on until the background work is done
            // and nothing is due on the main thread.
            for (int frame = 0; ; frame++) {
                boolean busy = busy();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                if (!realDraws) {
                    draw();
                }
                if (frame >= 125 && !busy && !busy() && shadowOf(Looper.getMainLooper()).isIdle()) {
                    break;
                }
                if (busy) {
                    Thread.sleep(16);
                }
            }
            // Robolectric keeps one list of started screens for the whole app: the screen on top
            // is the one that started them.
            Activity top = screens.getLast();
            ShadowActivity.IntentForResult next;
            while ((next = shadowOf(top).getNextStartedActivityForResult()) != null) {
                if (next.intent.getComponent() != null
                        && next.intent.getComponent().getPackageName().equals(top.getPackageName())) {
                    start(next.intent, next.requestCode >= 0 ? top : null);
                    if (next.requestCode >= 0) {
                        requests.put(screens.getLast(), new Object[]{top, next.requestCode});
                    }
                    changed = true;
                } else {
                    System.out.println("-- " + top.getClass().getSimpleName() + " asked the system for " + next.intent);
                }
            }
            for (Activity activity : new ArrayList<>(screens)) {
                if (activity.isFinishing() && screens.size() > 1) {
                    screens.remove(activity);
                    Object[] request = requests.remove(activity);
                    if (request != null && screens.contains(request[0])) {
                        shadowOf((Activity) request[0]).receiveResult(activity.getIntent(),
                                shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                    }
                    changed = true;
                }
            }
        }
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toasts < shown.size(); toasts++) {
            System.out.println("-- toast " + ReflectionHelpers.getField(shadowOf(shown.get(toasts)), "text"));
        }
    }

    /** How many toasts have been printed. */
    private int toasts;

    /** Whether the windows draw their own frames. */
    private boolean realDraws;

    private Bitmap frame;

    /** Draws the screen on top, as each frame of a device's display does. */
    private void draw() {
        View root = screens.getLast().getWindow().getDecorView();
        if (root.getWidth() == 0) {
            return;
        }
        if (frame == null || frame.getWidth() != root.getWidth() || frame.getHeight() != root.getHeight()) {
            frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        }
        root.draw(new Canvas(frame));
    }

    /** Which screen, with which request code, waits for each screen's result. */
    private final Map<Activity, Object[]> requests = new HashMap<>();

    /** Taps the shown view with this id or text in the top dialog, else the top screen. */
    private void click(String target) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView()
                : screens.getLast().getWindow().getDecorView();
        if (target.contains("=")) {
            System.out.println("-- type " + target);
            ((TextView) shown(root, target.substring(0, target.indexOf('=')))).setText(target.substring(target.indexOf('=') + 1));
        } else if (target.contains(">")) {
            System.out.println("-- drag " + target);
            drag(root, shown(root, target.substring(0, target.indexOf('>'))), shown(root, target.substring(target.indexOf('>') + 1)));
        } else {
            View view = shown(root, target);
            System.out.println("-- tap " + target);
            // A finger on the middle of the view where it shows: what is under it there takes the touch.
            float[] at = middle(view);
            long now = SystemClock.uptimeMillis();
            root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0], at[1], 0));
        }
    }

    /** The shown view with this id or text; "name#2" is the second one. */
    private View shown(View root, String name) {
        skip = name.contains("#") ? Integer.parseInt(name.substring(name.indexOf('#') + 1)) - 1 : 0;
        View view = find(root, name.contains("#") ? name.substring(0, name.indexOf('#')) : name);
        if (view == null) {
            throw new IllegalArgumentException("no shown view " + name + " on " + screens.getLast().getClass().getSimpleName());
        }
        return view;
    }

    /** The middle of the part of the view that lies on the screen. */
    private static float[] middle(View view) {
        Rect visible = new Rect();
        view.getGlobalVisibleRect(visible);
        return new float[]{visible.exactCenterX(), visible.exactCenterY()};
    }

    /**
     * Holds a finger on one view until a drag starts, then hands the window what the system sends
     * it: the drag's start, its drop on the middle of the other view, and its end.
     */
    private void drag(View root, View from, View to) {
        float[] start = middle(from), drop = middle(to);
        ShadowWindowManagerGlobal.clearLastDragClipData();
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, start[0], start[1], 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        root.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, start[0], start[1], 0));
        ClipData data = ShadowWindowManagerGlobal.getLastDragClipData();
        if (data == null) {
            throw new IllegalArgumentException("no drag starts on " + from);
        }
        for (int action : new int[]{DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DROP, DragEvent.ACTION_DRAG_ENDED}) {
            float[] at = action == DragEvent.ACTION_DRAG_STARTED ? start : drop;
            DragEvent event = ReflectionHelpers.callStaticMethod(DragEvent.class, "obtain");
            ReflectionHelpers.setField(event, "mAction", action);
            ReflectionHelpers.setField(event, "mX", at[0]);
            ReflectionHelpers.setField(event, "mY", at[1]);
            ReflectionHelpers.setField(event, "mClipDescription", data.getDescription());
            ReflectionHelpers.setField(event, "mClipData", action == DragEvent.ACTION_DROP ? data : null);
            root.getViewRootImpl().dispatchDragEvent(event);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private int skip;

    /** Whether the view shows and lies, at least in part, on the screen. */
    private static boolean onScreen(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    private View find(View view, String target) {
        if (!onScreen(view)) {
            return null;
        }
        if ((view.getId() > 0 && target.equals(view.getResources().getResourceEntryName(view.getId())))
                || (view instanceof TextView && target.contentEquals(((TextView) view).getText()))) {
            if (skip-- == 0) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), target);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void print(View view, String indent) {
        if (!onScreen(view)) {
            return;
        }
        String line = "";
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line = ((TextView) view).getText().toString();
        }
        if (view.isClickable() && view.getId() != View.NO_ID) {
            line += " [" + view.getResources().getResourceEntryName(view.getId()) + "]";
        }
        if (!line.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + line.trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private void screenshot(View root) throws Exception {
        String path = System.getProperty("screenshot", "");
        if (path.isEmpty() || root.getWidth() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        Set<Integer> colours = new HashSet<>();
        for (int pixel : pixels) {
            colours.add(pixel);
        }
        System.out.println("== screenshot " + path + ": " + colours.size() + " distinct colours");
    }
}
