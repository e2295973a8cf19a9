/*
 * Displays the user agreement. initView asks CommonPresenter for the text through agreement(). The
 * presenter's getCommon callback then renders the returned string as HTML in tvAgreement.
 */
package com.fenvavel.sxf.activity.my;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvavel.common.activity.BaseTopBarActivity;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.presenter.CommonPresenter;
import com.fenvavel.sxf.view.CommonView;

public class AgreementActivity extends BaseTopBarActivity<CommonPresenter> implements CommonView {

    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("用户协议");
        // The request starts as soon as the view is set up. The text only appears once the
        // presenter calls getCommon back.
        mPresenter.agreement();
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_agreement;
    }

    @Override
    protected CommonPresenter createPresenter() {
        return new CommonPresenter(this, this);
    }

    @Override
    public void getCommon(String msg) {
        // Parsing as HTML makes markup in the response show as formatting rather than as raw tags.
        tvAgreement.setText(Html.fromHtml(msg));
    }
}
