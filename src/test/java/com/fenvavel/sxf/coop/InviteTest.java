package com.fenvavel.sxf.coop;

import android.Manifest;
import android.content.Intent;

import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.MainActivity;
import com.fenvavel.sxf.activity.my.ship.InviteActivity;
import com.fenvavel.sxf.model.response.UserResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J64: 邀请好友 shows the partner's poster, saves it to the gallery and shares it. */
public class InviteTest extends CoopTestBase {

    @Test
    public void savesAndSharesThePoster() {
        UserResp user = partner("13800164001", "ship");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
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
        try { waitForToast("图片已保存到相册"); } catch (Throwable t) { System.out.println("DBG toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " poster=" + poster); throw t; }
    }
}
