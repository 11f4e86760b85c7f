/*
 * Robolectric tests that launch HelloCpp through the package's launcher intent and check its
 * static entry points by reading what the stub SDKs write to the log. The setup method builds a
 * fresh activity for every test. Each test then calls HelloCpp's static methods and compares log
 * messages, gathered per tag by log(). Dialogs are answered through click(), which needs the main
 * looper idled so that posted work runs.
 */
package com.talralin.tania;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HelloCppTest {
    /**
     * Rebuilt before every test; the first test checks that HelloCpp.instance points at it.
     */
    HelloCpp activity;

    @Before
    public void start() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        // Fails early if the manifest's launcher entry stops being HelloCpp, instead of quietly
        // testing an activity users would never start.
        assertEquals(HelloCpp.class.getName(), launch.getComponent().getClassName());
        // setup() runs the whole launch sequence up to resume, so HelloCpp's startup code,
        // including the base-log post, has run before any test body.
        activity = Robolectric.buildActivity(HelloCpp.class, launch).setup().get();
    }

    /**
     * Keeps only the message texts for one tag, in the order they were logged, so tests can
     * compare them to an exact list.
     */
    static List<String> log(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
        return messages;
    }

    /**
     * Works on the most recent dialog Robolectric recorded, so the caller must have shown the
     * dialog it means to answer just before.
     */
    static AlertDialog click(int button) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        // Dismissal after a button click is handled as a main-looper message, so the looper is
        // idled before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        return dialog;
    }

    @Test
    public void launcherStartsHelloCppAndPostsBaseLog() {
        assertSame(activity, HelloCpp.instance);
        assertEquals(List.of("base log com.talralin.tania.en"), log("Util_PostLog"));
    }

    @Test
    public void alertDialogFromAnyThreadAnswersBothButtons() throws Exception {
        // Runs twice, once per button, and each pass shows a new dialog, so click() always finds
        // the one just created.
        for (int button : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
            Thread game = new Thread(() -> HelloCpp.showAlertDialog("title", "msg"));
            game.start();
            // join makes sure the call from the non-main thread has returned before idling, so
            // anything it queued on the main looper is run by the idle.
            game.join();
            shadowOf(Looper.getMainLooper()).idle();
            ShadowAlertDialog shown = shadowOf(click(button));
            assertEquals("title", shown.getTitle());
            assertEquals("msg", shown.getMessage());
            // A non-cancelable dialog can only be closed by one of its buttons.
            assertFalse(shown.isCancelable());
        }
    }

    @Test
    public void bannerShowsAndCloses() {
        HelloCpp.setAdVisible(true);
        HelloCpp.setAdVisible(false);
        assertEquals(List.of("banner shown at 8", "banner closed"), log("Adunion"));
    }

    @Test
    public void showAdsPicksPlacementByMode() {
        // Six modes give four interstitials in rising mode order, so two of the modes -1 to 4 must
        // log nothing.
        for (int mode = -1; mode <= 4; mode++) HelloCpp.showAds(mode);
        assertEquals(List.of("interstitial gamestart", "interstitial gamepause", "interstitial gamegift",
                "interstitial gameexit"), log("Adunion"));
    }

    @Test
    public void rankAndMoreGameOpenLinks() {
        HelloCpp.rank();
        HelloCpp.moreGame();
        assertEquals(List.of("link gamescore", "link moregame"), log("Adunion"));
    }

    @Test
    public void exitGameShowsAdThenDialogAndCancelKeepsPlaying() {
        HelloCpp.exitGame();
        // The exit interstitial is logged before the dialog is answered, so it is requested when
        // exitGame is called, not on confirmation.
        assertEquals(List.of("interstitial gameexit"), log("Adunion"));
        ShadowAlertDialog shown = shadowOf(click(AlertDialog.BUTTON_NEGATIVE));
        assertEquals("信息", shown.getTitle());
        assertEquals("是否退出游戏？", shown.getMessage());
        assertFalse(shown.isCancelable());
        // The negative button leaves the activity running.
        assertFalse(activity.isFinishing());
    }
}
