/*
 * Checks, under Robolectric, both apps as a launcher starts them: the splash handing over to the
 * main screen after two seconds, each main-screen button opening its page screen and logging a
 * shown interstitial, and back asking before exit. launch confirms the manifest lists the activity
 * for the launcher before building it, and mainAfterSplash builds the main screen from the very
 * intent the splash started. pressEachButton and askToExit hold the checks the two apps share,
 * with only the page classes and the dialog title differing.
 */
package com.dalnedor.imovideo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The two apps from their launchers: splash, main screens, buttons with the interstitial, exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {
    /**
     * Index i pairs BUTTONS[i] with pages[i] in pressEachButton, so both lists need seven entries
     * in the same order.
     */
    private static final int[] BUTTONS = {R.id.button, R.id.button2, R.id.button3, R.id.button4,
            R.id.button5, R.id.button6, R.id.button7};

    /** Starts an activity the way a launcher does, after checking the manifest lists it as one. */
    static <T extends Activity> T launch(Class<T> activity) {
        // Limited to this app's package, so launcher entries of other installed apps never satisfy
        // the check.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<String> launchers = new ArrayList<>();
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0)) {
            launchers.add(info.activityInfo.name);
        }
        assertTrue(launchers + " lacks " + activity.getName(), launchers.contains(activity.getName()));
        // The launcher intent, now aimed at the class, is what the activity receives; setup drives
        // it through create, start and resume.
        T started = Robolectric.buildActivity(activity, main.setClassName(
                RuntimeEnvironment.getApplication(), activity.getName())).setup().get();
        // idle runs only tasks already due, without moving the clock, so the splash's delayed
        // hand-over stays pending for the tests to time.
        shadowOf(getMainLooper()).idle();
        return started;
    }

    @Test
    public void splashOpensMainScreenAfterTwoSeconds() {
        IsSplashActivity splash = launch(IsSplashActivity.class);
        // At 1900 ms nothing may have started; the next 100 ms reach exactly 2000 ms, so the
        // splash delay must be more than 1900 ms and at most 2000 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(IsMainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** The imovideo main screen as the splash opens it. */
    private static IsMainActivity mainAfterSplash() {
        IsSplashActivity splash = launch(IsSplashActivity.class);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Reusing the splash's own intent proves that what the splash sends is enough to open the
        // main screen.
        return Robolectric.buildActivity(IsMainActivity.class, shadowOf(splash).getNextStartedActivity())
                .setup().get();
    }

    @Test
    public void imovideoButtonsOpenTheirPagesAndShowTheInterstitial() {
        pressEachButton(mainAfterSplash(), IsMainwv_one.class, IsMainwv_two.class,
                IsMainwv_three.class, IsMainwv_four.class, IsMainwv_five.class, IsMainwv_six.class,
                IsMainwv_seven.class);
    }

    @Test
    public void landtwoguideButtonsOpenTheirPagesAndShowTheInterstitial() {
        pressEachButton(launch(com.rennevel.landtwoguide.IsMainActivity.class),
                com.rennevel.landtwoguide.IsMainwv_one.class, com.rennevel.landtwoguide.IsMainwv_two.class,
                com.rennevel.landtwoguide.IsMainwv_three.class, com.rennevel.landtwoguide.IsMainwv_four.class,
                com.rennevel.landtwoguide.IsMainwv_five.class, com.rennevel.landtwoguide.IsMainwv_six.class,
                com.rennevel.landtwoguide.IsMainwv_seven.class);
    }

    private static void pressEachButton(AppCompatActivity main, Class<?>... pages) {
        // Both main screens must keep an action bar and an AdView with id adView0 besides the
        // seven buttons.
        assertNotNull(main.getSupportActionBar());
        assertTrue(main.findViewById(R.id.adView0) instanceof AdView);
        for (int i = 0; i < BUTTONS.length; i++) {
            // Clearing the log per button makes get(0) the first INTERS line from this click, not
            // one left from an earlier click or from onCreate.
            ShadowLog.clear();
            main.findViewById(BUTTONS[i]).performClick();
            // getNextStartedActivity takes the oldest unread start, so a click that starts nothing
            // fails here and one that starts two shifts every later comparison.
            assertEquals(pages[i].getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            // The interstitial was loaded, so it showed; closing it ran loadInterstitial, which loads
            // the next.
            assertEquals("LOADED & SHOW", ShadowLog.getLogsForTag("INTERS").get(0).msg);
        }
    }

    @Test
    public void backOnImovideoAsksBeforeExit() {
        IsMainActivity main = mainAfterSplash();
        askToExit(main, main.getString(R.string.app_name));
    }

    @Test
    public void backOnLandtwoguideAsksBeforeExit() {
        com.rennevel.landtwoguide.IsMainActivity main = launch(com.rennevel.landtwoguide.IsMainActivity.class);
        // The landtwoguide dialog takes its title from exitMsg, while the imovideo one above uses
        // app_name.
        askToExit(main, main.getString(R.string.exitMsg));
    }

    private static void askToExit(Activity main, String title) {
        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle))
                .getText().toString());
        assertEquals("Are you sure want to Exit?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // idle after each click runs what the dialog posted, so dismissal and finishing are
        // checked after they really happen.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        // The first dialog was dismissed, so this back press must build a new one, fetched again
        // as the latest.
        main.onBackPressed();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }
}
