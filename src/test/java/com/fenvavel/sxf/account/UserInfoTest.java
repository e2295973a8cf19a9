/*
 * Covers profile editing from UserInfoActivity: saving nickname and age, picking an avatar from
 * the album and viewing it full screen in PhotoActivity, and rebinding the phone with an SMS code.
 * Each change is checked in two places, the application's cached user and the backend's user row.
 * The avatar test answers the album pick itself with a real PNG file through receiveResult. The
 * phone tests read the sent code from the backend, or type a code that was never requested.
 */
package com.fenvavel.sxf.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.fenvavel.sxf.MyApplication;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.MainActivity;
import com.fenvavel.sxf.activity.common.PhotoActivity;
import com.fenvavel.sxf.activity.my.UserInfoActivity;
import com.fenvavel.sxf.model.response.UserResp;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J38 edit profile and avatar (UserInfoActivity, PhotoActivity), J39 change the bound phone. */
public class UserInfoTest extends AccountTestBase {

    @Test
    public void profileOpensFromTheMyTabAndIsSaved() {
        UserResp user = login("13800138040");
        MainActivity main = open(MainActivity.class);
        tab(main, 2);
        waitFor(() -> "用户8040".equals(text(main, R.id.tv_name)));
        click(main, R.id.rl_my);
        UserInfoActivity info = follow(UserInfoActivity.class);
        // The phone is masked by replacing its middle four digits: 13800138040 shows as
        // 138****8040.
        assertEquals("138****8040", text(info, R.id.tv_mobile));
        type(info, R.id.et_nick_name, "小明");
        type(info, R.id.et_age, "8");
        click(info, R.id.btn_save);
        // Saving is asynchronous, so the cached nickname is polled before the backend row is
        // checked.
        waitFor(() -> "小明".equals(MyApplication.getApplication().getUserInfo().getNick_name()));
        assertEquals("小明", userRow(user.getId()).get("nick_name"));
        // Age typed as "8" is stored on the backend as the string "8".
        assertEquals("8", userRow(user.getId()).get("age"));
    }

    @Test
    public void avatarFromTheAlbumIsUploadedAndShownFullScreen() throws Exception {
        UserResp user = login("13800138041");
        UserInfoActivity info = open(UserInfoActivity.class);
        click(info, R.id.ll_avatar);
        // Item 1 of the avatar dialog must start an ACTION_PICK for result, as asserted next.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // the picker answers with a photo on the device
        File photo = File.createTempFile("avatar", ".png");
        photo.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a real 8×8 PNG, so the app has a decodable image behind the picked URI.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers the pick's result with RESULT_OK and the file's URI, as the album would.
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The upload runs in the background; the backend row changes to an uploads/ URL once it is
        // done.
        waitFor(() -> String.valueOf(userRow(user.getId()).get("avatar_url")).contains("uploads/"));
        String avatar = MyApplication.getApplication().getUserInfo().getAvatar_url();
        assertTrue(avatar.contains("uploads/"));
        click(info, R.id.iv_header);
        Intent full = opened(PhotoActivity.class);
        // PhotoActivity gets the cached avatar URL in the "userAvatar" extra.
        assertEquals(avatar, full.getStringExtra("userAvatar"));
        // Starting PhotoActivity with that very intent checks that it builds its photo view from
        // it.
        assertNotNull(open(PhotoActivity.class, full).findViewById(R.id.photoView));
    }

    @Test
    public void boundPhoneChangesWithTheNewCode() {
        UserResp user = login("13800138042");
        UserInfoActivity info = openAndLeave(UserInfoActivity.class, null);
        type(info, R.id.et_mobile, "13900139042");
        click(info, R.id.tv_get_code);
        // The code is read from the backend's SMS record for the new number, so the test types the
        // code actually sent.
        waitFor(() -> backend.smsCode("13900139042") != null);
        type(info, R.id.et_code, backend.smsCode("13900139042"));
        click(info, R.id.btn_mobile);
        // A successful rebind finishes the activity; only then are the cache and the row compared.
        waitFor(info::isFinishing);
        assertEquals("13900139042", MyApplication.getApplication().getUserInfo().getMobile());
        assertEquals("13900139042", userRow(user.getId()).get("mobile"));
    }

    @Test
    public void wrongCodeKeepsThePhone() {
        login("13800138043");
        UserInfoActivity info = open(UserInfoActivity.class);
        type(info, R.id.et_mobile, "13900139043");
        // No code was requested for this number, so any code is wrong.
        type(info, R.id.et_code, "000000");
        click(info, R.id.btn_mobile);
        waitForToast("验证码错误");
        assertFalse(info.isFinishing());
        // The cached phone stays the old one after the refusal.
        assertEquals("13800138043", MyApplication.getApplication().getUserInfo().getMobile());
    }
}
