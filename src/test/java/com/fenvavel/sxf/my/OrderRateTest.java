/*
 * Tests the rating screen reached from an order row's comment button. The first test sets all four
 * star bars and the text. It then goes through the camera-permission request before the image
 * picker opens and returns a PNG file as the picked photo. It checks the stored review's comment,
 * average star and image count. The second test sets only one bar and expects the backend's
 * refusal toast.
 */
package com.fenvavel.sxf.my;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.my.MyBillActivity;
import com.fenvavel.sxf.activity.my.OrderRateActivity;
import com.fenvavel.sxf.model.response.UserResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J47: rating a finished course with stars, text and a photo from the picker. */
public class OrderRateTest extends MyTestBase {

    /** Opens the rating screen from the 去评价 button of a used order ("2", set by the test). */
    private static OrderRateActivity rateScreen(UserResp user) {
        // The order is this user's only one, so the all-orders tab waits for exactly one row.
        order(user, "2");
        MyBillActivity bills = open(MyBillActivity.class);
        RecyclerView all = list(tab(bills, 0));
        waitFor(() -> rows(all) == 1);
        row(all, 0).findViewById(R.id.btn_comment).performClick();
        return follow(OrderRateActivity.class);
    }

    /** A photo file as the picker hands it back. */
    private static File photo() throws Exception {
        // Writes a 600 by 600 bitmap as a PNG to a temp file, so the picker result carries a real
        // file URI. The quality value has no effect for PNG.
        Bitmap bitmap = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void ratesWithStarsTextAndAPhoto() throws Exception {
        UserResp user = login("13800138441");
        OrderRateActivity rate = rateScreen(user);
        // Three bars at 5 and course content at 4 average (5+5+5+4)/4 = 4.75, which is expected
        // back stored as "4.8".
        for (int id : new int[]{R.id.rating_teach_environment, R.id.rating_faculty, R.id.rating_teach_service}) {
            ((RatingBar) rate.findViewById(id)).setRating(5);
        }
        ((RatingBar) rate.findViewById(R.id.rating_course_content)).setRating(4);
        // The label beside the course-content bar follows the bar at once, with one decimal and
        // the star suffix.
        assertEquals("4.0星", text(rate, R.id.tv_course_content_number));
        type(rate, R.id.et_comment_content, "老师很耐心");

        // the picker waits for the camera permission: refused, nothing opens; granted, the picker
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(rate, R.id.linear_select_image);
        // The start list was cleared just above, so the first started activity is the one this
        // click caused. Robolectric records a permission request as an activity started for
        // result.
        ShadowActivity.IntentForResult asked = shadowOf(rate).getNextStartedActivityForResult();
        // The request uses code 3, the code the results below are delivered with.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, asked.intent.getAction());
        assertEquals(3, asked.requestCode);
        // A denial delivered for code 3 must start nothing.
        rate.onRequestPermissionsResult(3, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(rate).getNextStartedActivityForResult());
        // Grants on the shadow before the grant result, so any permission check the screen makes
        // agrees with that result.
        shadowOf(rate).grantPermissions(Manifest.permission.CAMERA);
        rate.onRequestPermissionsResult(3, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult pick = shadowOf(rate).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // receiveResult hands the file URI back as the answer to the picker intent, and one photo
        // should then appear in rv_image.
        shadowOf(rate).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        RecyclerView photos = rate.findViewById(R.id.rv_image);
        waitFor(() -> photos.getAdapter().getItemCount() == 1);

        // Submitting gives the success toast and finishes the screen. The newest review holds the
        // text, the 4.8 average and one image.
        click(rate, R.id.btn_commit);
        waitForToast("评论成功");
        assertTrue(rate.isFinishing());
        List<Map<String, Object>> reviews = backend.table("reviews");
        Map<String, Object> review = reviews.get(reviews.size() - 1);
        assertEquals("老师很耐心", review.get("comment"));
        assertEquals("4.8", review.get("star"));
        assertEquals(1, ((List<?>) review.get("images")).size());
    }

    /** The backend's check: a rating left untouched is refused, and the screen stays open. */
    @Test
    public void needsEveryRating() {
        UserResp user = login("13800138442");
        OrderRateActivity rate = rateScreen(user);
        ((RatingBar) rate.findViewById(R.id.rating_faculty)).setRating(3);
        // Only the faculty bar was set and the other three were left untouched, so the backend
        // answers with the rating prompt.
        click(rate, R.id.btn_commit);
        waitForToast("请为每一项评分");
        assertFalse(rate.isFinishing());
    }
}
