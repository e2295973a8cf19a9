package com.fenvavel.sxf.coop;

import android.Manifest;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;

import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.MainActivity;
import com.fenvavel.sxf.activity.my.ship.InviteActivity;
import com.fenvavel.sxf.model.response.UserResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J64: 邀请好友 shows the partner's poster, saves it to the gallery and shares it. */
public class InviteTest extends CoopTestBase {

    @Test
    public void savesAndSharesThePoster() {
        UserResp user = partner("13800164001", "ship");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The first gallery entry (Robolectric's media store) is written to this stream: closing a real
        // file descriptor there needs java.io opened to Robolectric, which the test JVM does not do.
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), gallery);
        MainActivity main = myTab();
        click(main, R.id.ll_invite);
        InviteActivity screen = follow(InviteActivity.class);
        String poster = user.getShip().getCode_image();

        click(screen, R.id.linear_share);
        Intent chooser = nextScreen();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(poster));

        idle();
        click(screen, R.id.linear_download);
        waitForToast("图片已保存到相册");
        assertTrue(gallery.size() > 0);
    }

    /** Without storage permission the tap asks for it; refused, nothing is saved. */
    @Test
    public void aRefusedPermissionSavesNothing() {
        partner("13800164002", "ship");
        MainActivity main = myTab();
        click(main, R.id.ll_invite);
        InviteActivity screen = follow(InviteActivity.class);
        click(screen, R.id.linear_download);
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(0, asked.requestCode);
        screen.onRequestPermissionsResult(0, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // no download was started, so no toast of its outcome comes
        waitFor(() -> requestsOut() == 0);
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
