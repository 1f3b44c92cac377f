/*
 * Tests the settings screen: its rows at start, its row taps and its logout flow. Rows are reached
 * through the activity's recViewSettings field after setup(). Each tap clicks the row view and
 * then idles the main looper, so local broadcasts and posted callbacks are delivered. The "Log
 * out" row exists only when the is_google_login preference is 1. Tapping it sends the adapter's
 * local broadcast and the screen shows logoutDialog. Yes then signs out, resets the preferences,
 * finishes the activity and ends the process with status 0.
 */
package com.pelbera.aivlooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pelbera.aivlooper.Activity.HistoryDetails;
import com.pelbera.aivlooper.Activity.VideoLooperSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VideoLooperSettingsActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /** The app's start: the package's launcher activity, as the package manager gives it. */
    private VideoLooperSettingsActivity launch() throws Exception {
        // Builds whatever activity the manifest marks as launcher. The cast below therefore also
        // checks that the settings screen is the app's entry point, since it fails for any other
        // class.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage("com.pelbera.aivlooper");
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return (VideoLooperSettingsActivity) Robolectric.buildActivity(launcher, intent).setup().get();
    }

    private static TextView row(VideoLooperSettingsActivity activity, int position) {
        // Only rows that are laid out have a view holder; for any other position this returns
        // null, and the call then throws NullPointerException.
        return activity.recViewSettings.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tx_settings);
    }

    private static void tap(VideoLooperSettingsActivity activity, int position) {
        activity.recViewSettings.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idling runs work the click posted to the main looper, such as LocalBroadcastManager's
        // delivery to the screen's receiver.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsTheSettingsRowsAndLogOutOnlyAfterGoogleLogin() throws Exception {
        VideoLooperSettingsActivity activity = launch();
        assertEquals(5, activity.recViewSettings.getAdapter().getItemCount());
        // Without the is_google_login flag there are five rows in this order, at positions 0 to 4.
        String[] titles = {"Change password", "History", "Face recognition", "Premium app", "Exit"};
        for (int position = 0; position < titles.length; position++) {
            assertEquals(titles[position], row(activity, position).getText().toString());
        }
        VideoLooperApplication.setInt(app, "is_google_login", 1);
        // A fresh launch after setting the flag; its list gains "Log out" at position 5, making
        // six rows.
        activity = launch();
        assertEquals(6, activity.recViewSettings.getAdapter().getItemCount());
        assertEquals("Log out", row(activity, 5).getText().toString());
    }

    @Test
    public void historyRowOpensHistoryAndExitRowClosesTheApp() throws Exception {
        VideoLooperSettingsActivity activity = launch();
        tap(activity, 1);
        // getNextStartedActivity removes the recorded start, so the null after tapping row 0 shows
        // that "Change password" started nothing.
        assertEquals(HistoryDetails.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tap(activity, 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        tap(activity, 4);
        // The exit row calls finishAffinity, which marks this activity as finishing.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void logOutRowAsksForConfirmationAfterAPauseAndNoDismissesIt() {
        VideoLooperApplication.setInt(app, "is_google_login", 1);
        // The screen is paused and resumed before the tap, so the dialog must still open after the
        // screen has come back from a pause.
        VideoLooperSettingsActivity activity = Robolectric.buildActivity(VideoLooperSettingsActivity.class).setup().pause().resume().get();
        tap(activity, 5);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The message is read through android.R.id.message, the TextView in which AlertDialog
        // shows its message.
        assertEquals(app.getString(R.string.logout_message), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // No only dismisses the dialog; the login flag keeps its value 1.
        assertEquals(1, VideoLooperApplication.getInt(app, "is_google_login"));
    }

    @Test
    public void yesLogsOutAndEndsTheProcess() throws Exception {
        VideoLooperApplication.setInt(app, "is_google_login", 1);
        // installed_app is set as well, so the test can see Yes reset it to 0.
        VideoLooperApplication.setInt(app, "installed_app", 1);
        VideoLooperSettingsActivity activity = launch();
        tap(activity, 5);
        SecurityManager saved = System.getSecurityManager();
        // checkExit throwing turns the process exit into a SecurityException that carries the
        // status, so the test JVM keeps running. checkPermission allows everything else, including
        // putting the saved manager back.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // The positive click starts the sign-out. The PendingResult stub posts its result
            // callback to the main looper, so the exit is attempted only during idle().
            activity.logoutDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            fail("the process was not ended");
        } catch (SecurityException expected) {
            // "exit 0" means the exit was requested with status 0.
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // Restored in finally, so later tests run without the exit-blocking manager.
            System.setSecurityManager(saved);
        }
        // The click handler ran through, and the process ended on the sign-out result.
        assertFalse(activity.logoutDialog.isShowing());
        // These values passed, so the preference resets happened in the callback before the exit
        // attempt; the exception stopped anything after it.
        assertEquals(0, VideoLooperApplication.getInt(app, "is_google_login"));
        assertEquals(0, VideoLooperApplication.getInt(app, "installed_app"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void broadcastWithoutLogoutFlagOpensNothing() throws Exception {
        launch();
        // Same action as the adapter's, but with no is_logout extra; the screen's receiver must
        // open no dialog for it.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("broadcast"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
