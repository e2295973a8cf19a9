/*
 * Robolectric tests drive the feedback screen opened from the settings row, filling in its type
 * grid, text fields and photo picker, then checking what lands in the backend's feedback table.
 * The photo test writes a real PNG into the cache dir and hands its file Uri back to the screen's
 * content picker, so the attached-image list grows before submit. The check test counts feedback
 * rows before and after, so a failed validation is shown to send nothing.
 */
package com.fenvavel.sxf.coop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.my.ProblemActivity;
import com.fenvavel.sxf.activity.my.SettingActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J53: feedback with a type, text, phone and a photo from the picker. */
public class ProblemTest extends CoopTestBase {

    /**
     * The login comes first, so the settings row is tapped in a logged-in session; follow then
     * returns the ProblemActivity that the tap started.
     */
    private static ProblemActivity openProblem() {
        login("13800151001");
        SettingActivity setting = open(SettingActivity.class);
        click(setting, R.id.ll_problem);
        return follow(ProblemActivity.class);
    }

    /** Taps the feedback type at this position of the grid. */
    private static void chooseType(ProblemActivity screen, int position) {
        // The position indexes the rows of the rv_type list. In the send test, position 1 reaches
        // the backend as tag_id "2".
        row(screen.findViewById(R.id.rv_type), position).performClick();
    }

    @Test
    public void sendsFeedbackWithAPhoto() throws Exception {
        ProblemActivity screen = openProblem();
        chooseType(screen, 1);
        type(screen, R.id.et_content, "课程信息不全");
        type(screen, R.id.et_phone, "13800151001");
        click(screen, R.id.iv_image);
        // The captured request is reused below, so the picked photo comes back as the answer to
        // this same picker request.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // A real 40x30 PNG is written because the screen is handed only a file Uri and has to read
        // an image from it.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        RecyclerView photos = screen.findViewById(R.id.rv_image);
        // The wait covers the time between receiving the result and the photo row appearing in the
        // image list.
        waitFor(() -> photos.getAdapter().getItemCount() == 1);

        click(screen, R.id.btn_submit);
        waitForToast("提交成功，感谢您的反馈");
        List<Map<String, Object>> all = backend.table("feedback");
        // The newest row is taken, so rows already in the table do not affect the checks.
        Map<String, Object> sent = all.get(all.size() - 1);
        // Grid position 1, chosen above, is stored as tag_id "2".
        assertEquals("2", sent.get("tag_id"));
        assertEquals("课程信息不全", sent.get("comment"));
        assertEquals("13800151001", sent.get("contact"));
        assertEquals(1, ((List<?>) sent.get("img")).size());
        assertTrue(screen.isFinishing());
    }

    /** The checks: a type and a text are required; nothing is sent without them. */
    @Test
    public void needsATypeAndAText() {
        ProblemActivity screen = openProblem();
        // This baseline count lets the last assertion prove that neither refused submit added a
        // row.
        int before = backend.table("feedback").size();
        type(screen, R.id.et_content, "无法登录");
        click(screen, R.id.btn_submit);
        waitForToast("请选择反馈类型");
        chooseType(screen, 2);
        // The text is cleared so that, with a type now chosen, only the content check can fail.
        type(screen, R.id.et_content, "");
        click(screen, R.id.btn_submit);
        waitForToast("请输入反馈内容");
        // Pending work is drained before the recount, so a request sent late would still show up
        // in the table.
        idle();
        assertEquals(before, backend.table("feedback").size());
    }
}
