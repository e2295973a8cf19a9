/*
 * Opens the OnekeyShare share dialog on the hosting activity with a fixed title and the given URL
 * as the shared image, SSO authorisation turned off.
 */
package com.fenvavel.sxf.presenter;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.fenvavel.common.base.BaseActivity;
import com.fenvavel.common.base.BasePresenter;

public class InvitePresenter extends BasePresenter {
    public InvitePresenter(BaseActivity activity) {
        super(activity);
    }

    public void goShare(String url) {
        OnekeyShare oks = new OnekeyShare();
//关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setTitle("测试");
        oks.setImageUrl(url);

// 启动分享GUI
        oks.show(activity);
    }
}
