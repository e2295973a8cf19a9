/*
 * Shows the about page with a tappable user-protocol row. A click on that row, wired by
 * ButterKnife, opens AgreementActivity through goActivityKill. A CommonPresenter is created for
 * the CommonView contract, but getCommon leaves whatever it delivers unused.
 */
package com.fenvavel.sxf.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvavel.common.activity.BaseTopBarActivity;
import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.presenter.CommonPresenter;
import com.fenvavel.sxf.view.CommonView;

public class AboutActivity extends BaseTopBarActivity<CommonPresenter> implements CommonView {

    @BindView(R.id.iv_about)
    ImageView    ivAbout;
    @BindView(R.id.linear_user_protocol)
    LinearLayout linearUserProtocol;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("关于我们");
    }

    @Override
    protected CommonPresenter createPresenter() {
        return new CommonPresenter(this, this);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views, after
        // super.onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public void getCommon(String msg) {
    }

    /**
     * The handler is registered only for linear_user_protocol, so the id check below always
     * matches when the binding calls it.
     */
    @OnClick(R.id.linear_user_protocol)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.linear_user_protocol){
            // Uses goActivityKill rather than goActivity, the variant used in CourseListActivity.
            IntentUtil.getInstance().goActivityKill(this, AgreementActivity.class);
        }
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_about;
    }

}
