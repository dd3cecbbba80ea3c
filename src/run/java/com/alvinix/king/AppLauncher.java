package com.alvinix.king;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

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

/**
 * Launches the manifest's launcher activity (or -Dactivity=CLASS) on the device stand-ins, with
 * -Dstorage=DIR as the external storage, follows the screens it starts by itself (the splash hands
 * over to home), then taps, in turn, each view named in -Dclick (an id or a shown text, split by
 * ","; "id#2" is the second such view; "id=text" types the text into that field instead),
 * following the screens each tap opens
 * and handing results back to the screen that asked.
 * It prints the texts and clickable views of the screen on top and writes a PNG screenshot to
 * -Dscreenshot. Run through RunApp; surefire skips it by name.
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
        String storage = System.getProperty("storage", "");
        Device.register(storage.isEmpty() ? Environment.getExternalStorageDirectory() : new File(storage).getAbsoluteFile());
        Intent intent = new Intent(Intent.ACTION_MAIN);
        String name = System.getProperty("activity", "");
        if (name.isEmpty()) {
            intent.addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
            name = launchers.get(0).activityInfo.name;
        }
        intent.setClassName(RuntimeEnvironment.getApplication(), name);
        start(intent);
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
        screenshot(root);
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        screens.add(Robolectric.buildActivity(cls, intent).setup().get());
    }

    /**
     * Lets posted and background work run, opens the screens started meanwhile and drops the
     * finished ones, handing their results back.
     */
    private void settle() throws Exception {
        boolean changed = true;
        while (changed) {
            changed = false;
            // A while, and as long as ffmpeg's progress dialog is up.
            for (int i = 0; i < 60 || rendering(); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            // Robolectric keeps one list of started screens for the whole app: the screen on top
            // is the one that started them.
            Activity top = screens.getLast();
            ShadowActivity.IntentForResult next;
            while ((next = shadowOf(top).getNextStartedActivityForResult()) != null) {
                if (next.intent.getComponent() != null
                        && next.intent.getComponent().getPackageName().equals(top.getPackageName())) {
                    start(next.intent);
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
    }

    private static boolean rendering() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View progress = dialog != null && dialog.isShowing() ? dialog.findViewById(R.id.pb_load) : null;
        return progress != null && progress.isShown();
    }

    /** Which screen, with which request code, waits for each screen's result. */
    private final Map<Activity, Object[]> requests = new HashMap<>();

    /** Taps the shown view with this id or text in the top dialog, else the top screen. */
    private void click(String target) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView()
                : screens.getLast().getWindow().getDecorView();
        String text = target.contains("=") ? target.substring(target.indexOf('=') + 1) : null;
        String name = text == null ? target : target.substring(0, target.indexOf('='));
        // "name#2" is the second shown view with that id or text.
        skip = name.contains("#") ? Integer.parseInt(name.substring(name.indexOf('#') + 1)) - 1 : 0;
        View view = find(root, name.contains("#") ? name.substring(0, name.indexOf('#')) : name);
        if (view == null) {
            throw new IllegalArgumentException("no shown view " + target + " on " + screens.getLast().getClass().getSimpleName());
        }
        if (text != null) {
            System.out.println("-- type " + target);
            ((TextView) view).setText(text);
            return;
        }
        System.out.println("-- tap " + target);
        // A finger on the middle of the view: what is under it there takes the touch.
        int[] location = new int[2];
        view.getLocationInWindow(location);
        float x = location[0] + view.getWidth() / 2f, y = location[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private int skip;

    private View find(View view, String target) {
        if (!view.isShown()) {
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
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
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
