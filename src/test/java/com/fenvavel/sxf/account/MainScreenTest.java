/*
 * Drives MainActivity under Robolectric against the shared test backend, covering the version
 * check and its update dialog, location fixes reaching the application and preferences, the bottom
 * tabs while logged out, and the two-press back exit. Results arrive asynchronously, so each test
 * polls a condition with waitFor instead of reading state right after opening the screen.
 * updateDialog is shared by both update tests. It raises the published version only until the
 * dialog appears and then sets it back to 1, so other tests that open MainActivity see no update.
 */
package com.fenvavel.sxf.account;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.TextView;

import com.fenvavel.common.model.LocationItem;
import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.common.util.SPUtil;
import com.fenvavel.sxf.MyApplication;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.LoginActivity;
import com.fenvavel.sxf.activity.MainActivity;
import com.fenvavel.sxf.fragment.CommunityFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity: A3 version check and update, A4 location fixes, J2 tabs and leaving the app. */
public class MainScreenTest extends AccountTestBase {

    /** Publishes version 2 and opens Home; returns the update dialog once the check has answered. */
    private static AlertDialog updateDialog(boolean mayInstall) {
        // The version is raised before the activity opens, so the check MainActivity makes on
        // start finds a newer build.
        backend.version().put("android_apkVersion", 2L);
        // The shadow package manager's install-permission answer picks the confirm button's path:
        // true leads to the installer intent, false to the unknown-sources setting, as the two
        // tests below assert.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(mayInstall);
        open(MainActivity.class);
        // The check answers off the main thread, so the dialog is polled for rather than read
        // straight after open.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Reset as soon as the dialog exists, while the backend is still shared, so later tests
        // don't get an update offer.
        backend.version().put("android_apkVersion", 1L);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() {
        // a device has its external storage mounted; the download goes there
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AlertDialog dialog = updateDialog(true);
        // Only checks that the notes text is contained in the content view, so surrounding wording
        // may change without failing the test.
        assertTrue(((TextView) dialog.findViewById(R.id.tv_content)).getText().toString().contains("修复已知问题"));
        dialog.findViewById(R.id.tv_determine).performClick();
        Intent install = nextScreen();
        // The installer must get the APK MIME type and a URI under the app's FileProvider
        // authority; a different authority or type fails here.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.fenvavel.sxf.fileProvider", install.getData().getAuthority());
    }

    @Test
    public void updateWithoutInstallPermissionOpensItsSetting() {
        // Without install permission, the same confirm click opens the system page for this app's
        // unknown-source installs instead of the installer.
        updateDialog(false).findViewById(R.id.tv_determine).performClick();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, nextScreen().getAction());
    }

    @Test
    public void locationFixReachesTheApplication() {
        // Both location permissions are granted before the activity is created, so it starts with
        // them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        open(MainActivity.class);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(116.397);
        fix.setLatitude(39.909);
        // Gives the simulated fix a current timestamp rather than leaving it at zero.
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // simulateLocation hands the fix to the listeners registered on the shadow
        // LocationManager.
        shadowOf(manager).simulateLocation(fix);
        waitFor(() -> MyApplication.getApplication().getLocation() != null);
        assertEquals(116.397, MyApplication.getApplication().getLocation().getLongitude(), 1e-9);
        // The same fix must also be saved in shared preferences as a LocationItem under
        // "location"; latitude is checked there, while longitude is checked on the in-memory copy.
        assertEquals(39.909, SPUtil.<LocationItem>getBaseBean("location", LocationItem.class).getLatitude(), 1e-9);
    }

    @Test
    public void myTabWhileLoggedOutOpensLogin() {
        MainActivity main = open(MainActivity.class);
        tab(main, 1);
        // Waits until the community fragment fills lay_frame, so the next tab press is not made
        // while the first switch is still pending.
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.lay_frame) instanceof CommunityFragment);
        tab(main, 2);
        // Logged out, the "my" tab sends the user to LoginActivity with KEY_BOOLEAN true and
        // finishes MainActivity; the comment screen's login opens with false instead.
        assertTrue(opened(LoginActivity.class).getBooleanExtra(IntentUtil.KEY_BOOLEAN, false));
        assertTrue(main.isFinishing());
    }

    @Test
    public void backTwiceLeavesTheApp() {
        MainActivity main = open(MainActivity.class);
        // The first back press only shows the exit toast and leaves the activity running; the
        // second press finishes it.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitForToast("再按一次退出程序");
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
