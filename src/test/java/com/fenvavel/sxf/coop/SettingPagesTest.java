package com.fenvavel.sxf.coop;

import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.my.AboutActivity;
import com.fenvavel.sxf.activity.my.AgreementActivity;
import com.fenvavel.sxf.activity.my.SettingActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J51 the user agreement, J52 "about us", both from the settings screen. */
public class SettingPagesTest extends CoopTestBase {

    /** J51: the agreement HTML from setting/userAgreement is shown as text. */
    @Test
    public void showsTheUserAgreement() {
        SettingActivity setting = open(SettingActivity.class);
        click(setting, R.id.ll_agreement);
        AgreementActivity screen = follow(AgreementActivity.class);
        waitFor(() -> !text(screen, R.id.tv_agreement).isEmpty());
        assertTrue(text(screen, R.id.tv_agreement).startsWith("用户服务协议"));
        assertTrue(text(screen, R.id.tv_agreement).contains("请在注册前认真阅读本协议。"));
    }

    /** J52: "about us" leads to the agreement and closes itself (its layout has no view for the about text). */
    @Test
    public void aboutLeadsToTheAgreement() {
        SettingActivity setting = open(SettingActivity.class);
        click(setting, R.id.ll_about);
        AboutActivity about = follow(AboutActivity.class);
        assertEquals("关于我们", text(about, R.id.tvTitle));
        click(about, R.id.linear_user_protocol);
        follow(AgreementActivity.class);
        assertTrue(about.isFinishing());
    }
}
