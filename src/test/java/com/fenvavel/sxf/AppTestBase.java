package com.fenvavel.sxf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavel.backend.BackendServer;
import com.fenvavel.common.util.network.OkHttpProxy;
import com.fenvavel.sxf.model.response.UserResp;
import com.fenvavel.sxf.oragn.Seed;
import com.fenvavel.sxf.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the backend stand-in runs on a free port of this machine and the app's
 * network layer is pointed at it through the sxf.backend setting; the app runs under Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        backend = BackendServer.start(0);
        System.setProperty("sxf.backend", "http://127.0.0.1:" + backend.port());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** External storage as on a device, so the app's files go to Robolectric's folders. */
    @Before
    public void mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /**
     * Waits for the app's requests still on their way and runs what the test left on the main looper:
     * their answers (one that came later would reach the next test's screens), and ButterKnife's task
     * that re-enables clicks.
     */
    @After
    public void settle() {
        waitFor(() -> requestsOut() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** The app's requests sent and not yet answered. */
    protected static int requestsOut() {
        return OkHttpProxy.getClient().dispatcher().runningCallsCount();
    }

    /** Creates, starts and resumes the screen. */
    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static <T extends Activity> T open(Class<T> screen) {
        return open(screen, null);
    }

    /** Runs the main looper until the condition holds (the backend has answered); fails after 10 s. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out waiting on the main looper");
    }

    /** Waits for the next screen the app starts and returns its intent. */
    protected static Intent nextScreen() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Waits for the next screen the app starts, checks that it is this one and returns its intent. */
    protected static Intent opened(Class<?> screen) {
        Intent next = nextScreen();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Opens the screen the app started, with the intent it started it with. */
    protected static <T extends Activity> T follow(Class<T> screen) {
        return open(screen, opened(screen));
    }

    /** The dialog shown last, once it shows. */
    protected static Dialog dialog() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Rows of a list that ends in a load-more footer. */
    protected static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount() - 1;
    }

    /** Lays out the list and returns the view of the row at this position. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Binds the holder of row `from` to the item of row `to`, as the list does with a recycled row; returns its view. */
    protected static View rebind(RecyclerView list, int from, int to) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(from);
        list.getAdapter().bindViewHolder(holder, to);
        return holder.itemView;
    }

    /** Adds two reviews of the course: one without photos, then a newer one with a photo. */
    protected static void reviewsWithAndWithoutPhoto(String mech, String course) {
        backend.table("reviews").add(Seed.review(mech, course, 5, "没有照片"));
        Map<String, Object> photo = Seed.review(mech, course, 5, "有照片");
        photo.put("images", Collections.singletonList("img/p1.jpg"));
        backend.table("reviews").add(photo);
    }

    /** Review row 0 (with its photo shown) rebound to row 1's review, which has none, shows no photo. */
    protected static void assertRecycledRowDropsPhoto(RecyclerView list) {
        ImageView photo = row(list, 0).findViewById(R.id.iv_comment_image1);
        waitFor(() -> photo.getDrawable() != null);
        assertEquals("没有照片", text(rebind(list, 0, 1), R.id.tv_comment_content));
        assertNull(photo.getDrawable());
    }

    /** Flings the list to its end as a user does; stopping there asks for the next page. */
    protected static void scrollToEnd(RecyclerView list) {
        list.smoothScrollBy(0, 100_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** The wheels of a picker dialog, in order. */
    protected static List<NumberPicker> wheels(Dialog picker) {
        List<NumberPicker> out = new ArrayList<>();
        find(picker.getWindow().getDecorView(), out);
        return out;
    }

    private static void find(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                find(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Taps the picker's 确定. */
    protected static void confirm(Dialog picker) {
        Views.tap(picker.getWindow().getDecorView(), "确定");
    }

    /** Waits until a toast with this text is shown. */
    protected static void waitForToast(String text) {
        waitFor(() -> ShadowToast.showedToast(text));
    }

    protected static void click(Activity screen, int id) {
        View view = screen.findViewById(id);
        assertNotNull(view);
        view.performClick();
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Logs a user in with the backend (sendSms, then loginPhone with the code it keeps) and stores it as the app does. */
    protected static UserResp login(String phone) {
        get("user/sendSms?phone=" + phone);
        String json = get("user/loginPhone?phone=" + phone + "&code=" + backend.smsCode(phone));
        UserResp user = new Gson().fromJson(json, UserResp.Result.class).getBody();
        MyApplication.getApplication().setUserInfo(user);
        return user;
    }

    protected static String get(String pathAndQuery) {
        try (Scanner in = new Scanner(new URL("http://127.0.0.1:" + backend.port() + "/" + pathAndQuery).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Calls the backend as this user, adding user_id as the app's network layer does. */
    protected static String as(UserResp user, String pathAndQuery) {
        String[] parts = (pathAndQuery + (pathAndQuery.contains("?") ? "&" : "?") + "user_id=" + user.getId()).split("\\?");
        try {
            return get(new URI(null, null, parts[0], parts[1], null).toASCIIString());
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The intent WeChat opens its pay-result screen with: this answer plus the SDK's message token and checksum. */
    protected static Intent payAnswer(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=wx00sxf0backend00";
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        extras.putString("_mmessage_content", content);
        extras.putInt("_mmessage_sdkVersion", 1);
        extras.putString("_mmessage_appPackage", "com.tencent.mm");
        extras.putByteArray("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 1, "com.tencent.mm"));
        return new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(extras);
    }
}
