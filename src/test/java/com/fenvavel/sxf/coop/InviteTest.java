package com.fenvavel.sxf.coop;

import android.Manifest;
import android.content.ContentUris;
import android.content.Intent;
import android.provider.MediaStore;

import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.MainActivity;
import com.fenvavel.sxf.activity.my.ship.InviteActivity;
import com.fenvavel.sxf.model.response.UserResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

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
        // The gallery entry MediaStore inserts gets this stream (a real file descriptor would need java.io opened to Robolectric).
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        ShadowContentResolver resolver = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        resolver.setNextDatabaseIdForInserts(6);
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 7), gallery);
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
        org.robolectric.shadows.ShadowLog.stream = System.out;
        try { waitForToast("图片已保存到相册"); } catch (Throwable t) { System.out.println("DBG toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + resolver.getInsertStatements().get(0).getUri() + " " + resolver.getInsertStatements().get(0).getContentValues()); throw t; }
        assertTrue(gallery.size() > 0);
    }
}
