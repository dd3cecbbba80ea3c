/*
 * Drives the app from its launcher entry to the home screen, then checks the home screen's share,
 * rate and more-apps buttons, all under Robolectric with a shadowed main looper. The first test
 * asks the package manager for the launcher activity. It then advances the looper so the splash
 * screen's hand-over runs, and builds the home screen from the intent that was recorded. The
 * second test clicks each button in turn and reads the started intent back from the activity's
 * shadow. idle between clicks lets posted work settle before the next click.
 */
package com.alvinix.king;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alvinix.king.activitys.FirstLoadActivity;
import com.alvinix.king.activitys.SplashActivity;
import com.alvinix.king.utils.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Launch, and share, rate us and more apps. */
public class HomeTest extends DeviceTest {

    @Test
    public void launcherReachesHome() {
        // Limiting the query to this package means index 0 is the app's own launcher entry; get(0)
        // throws if the manifest declares none.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0).activityInfo.name;
        assertEquals(SplashActivity.class.getName(), launcher);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.findViewById(R.id.tv_name).isShown());
        // The splash moves on only after looper time passes, so two seconds of simulated time are
        // run before the next started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(FirstLoadActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Building with the captured intent gives the home screen whatever extras the splash put
        // on it.
        FirstLoadActivity home = Robolectric.buildActivity(FirstLoadActivity.class, next).setup().get();
        assertNotNull(home.findViewById(R.id.ll_new_video));
        assertTrue(home.findViewById(R.id.ll_music_cut).isShown());
    }

    @Test
    public void shareRateAndMoreStartTheirIntents() {
        FirstLoadActivity home = Robolectric.buildActivity(FirstLoadActivity.class).setup().get();

        home.findViewById(R.id.iv_share).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT, so the action and text are
        // checked on that inner intent.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Constant.TELL_YOUR_FRIEND_LINK, share.getStringExtra(Intent.EXTRA_TEXT));
        idle();

        home.findViewById(R.id.iv_rateus).performClick();
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.alvinix.king", rate.getDataString());
        idle();

        home.findViewById(R.id.iv_more).performClick();
        Intent more = shadowOf(home).getNextStartedActivity();
        assertEquals(Constant.MORE_APP_LINK, more.getDataString());
    }
}
