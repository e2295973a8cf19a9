/*
 * Shows the profile tab. On each resume it reads the cached user from the application. With a user
 * it shows the mobile number and avatar and asks the presenter for fresh info, which comes back in
 * getInfo. getInfo shows the panels for the user's role and stores the ids and code image that the
 * click handler passes to later screens. With no user it clears the views to a logged-out state.
 * Each click passes a login check before opening a screen.
 */
package com.fenvavel.sxf.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvavel.common.base.BaseFragment;
import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.common.util.StringUtil;
import com.fenvavel.sxf.MyApplication;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.my.CustomerActivity;
import com.fenvavel.sxf.activity.my.MyBillActivity;
import com.fenvavel.sxf.activity.my.MyCardActivity;
import com.fenvavel.sxf.activity.my.MyCollectActivity;
import com.fenvavel.sxf.activity.my.MyCooperationActivity;
import com.fenvavel.sxf.activity.my.MyHistoryActivity;
import com.fenvavel.sxf.activity.my.MyPublishActivity;
import com.fenvavel.sxf.activity.my.MySubscribeActivity;
import com.fenvavel.sxf.activity.my.OragnInActivity;
import com.fenvavel.sxf.activity.my.SettingActivity;
import com.fenvavel.sxf.activity.my.UserInfoActivity;
import com.fenvavel.sxf.activity.my.ship.EarningsActivity;
import com.fenvavel.sxf.activity.my.ship.InviteActivity;
import com.fenvavel.sxf.helper.GlideHelper;
import com.fenvavel.sxf.model.response.UserResp;
import com.fenvavel.sxf.presenter.UserPresenter;
import com.fenvavel.sxf.view.MyView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyFragment extends BaseFragment<UserPresenter> implements MyView {
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_name)
    TextView userName;
    @BindView(R.id.linear_content)
    LinearLayout linearContent;
    @BindView(R.id.tv_income_number1)
    TextView tvIncomeNumber1;
    @BindView(R.id.tv_orange_number1)
    TextView tvOrangeNumber1;
    @BindView(R.id.linear_income)
    LinearLayout linearIncome;
    @BindView(R.id.linear_my_orange)
    LinearLayout linearOrange;
    @BindView(R.id.ll_invite)
    LinearLayout llInvite;

    /**
     * Set on every resume; getInfo reads the nick name from this cached copy, not from the
     * response.
     */
    private UserResp userInfo;
    /**
     * Set only by getInfo for types 1 and 2 and null until then; they are passed as extras exactly
     * as they are.
     */
    private String shipId, agentId, codeImage;

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_my;
    }

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    protected UserPresenter createPresenter() {
        return new UserPresenter(activity, this);
    }


    @Override
    protected void initView() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The status bar style is applied again on every resume.
        initStatusBar(null, true, R.color.colorPrimary);
        userInfo = MyApplication.getApplication().getUserInfo();
        if (userInfo != null) {
            // The mobile number goes into the real-name view through StringUtil.textString.
            tvRealName.setText(StringUtil.textString(userInfo.getMobile()));
            // Matches a run of letters followed by "://" and non-space characters, that is, a
            // value that already carries a scheme.
            Pattern p = Pattern.compile("[a-zA-z]+://[^\\s]*");
//            获取matcher 对象
            Matcher m = p.matcher(userInfo.getAvatar_url());
            if (m.find()) {
                GlideHelper.loadImageAllUrl(activity, userInfo.getAvatar_url(), ivHeader);
            } else {
                GlideHelper.loadImageAllUrl(activity, "https://img.example/" + userInfo.getAvatar_url(), ivHeader);
            }
            // The answer comes back in getInfo, which fills in the role-specific views.
            mPresenter.userInfo();
        } else {
            // Logged out: no request is sent, so getInfo never runs; the last user's avatar, name
            // and role views are cleared here.
            tvRealName.setText("登录/注册");
            ivHeader.setImageDrawable(null);
            userName.setText("");
            tvType.setVisibility(View.GONE);
            linearContent.setVisibility(View.GONE);
            llInvite.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.linear_income, R.id.ll_invite, R.id.linear_my_orange, R.id.ll_my_collect, R.id.ll_my_publish,
            R.id.ll_cooperation, R.id.ll_setting, R.id.rl_my, R.id.ll_my_bill, R.id.ll_my_history,
            R.id.ll_online_helper, R.id.ll_my_card, R.id.ll_my_subscribe, R.id.ll_my_oragn})
    public void onClick(View view) {
        // When the application's isLoginedWithPush check returns false, every click, the header
        // included, stops here.
        if (!MyApplication.getApplication().isLoginedWithPush()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_my:
                IntentUtil.getInstance().goActivity(activity, UserInfoActivity.class);
                break;
            case R.id.ll_my_collect:
                IntentUtil.getInstance().goActivity(activity, MyCollectActivity.class);
                break;
            case R.id.ll_my_publish:
                IntentUtil.getInstance().goActivity(activity, MyPublishActivity.class);
                break;
            case R.id.ll_cooperation:
                IntentUtil.getInstance().goActivity(activity, MyCooperationActivity.class);
                break;
            case R.id.ll_online_helper:
                IntentUtil.getInstance().goActivity(activity, CustomerActivity.class);
                break;
            case R.id.ll_setting:
                IntentUtil.getInstance().goActivity(activity, SettingActivity.class);
                break;
            case R.id.ll_my_bill:
                IntentUtil.getInstance().goActivity(activity, MyBillActivity.class);
                break;
            case R.id.ll_my_history:
                IntentUtil.getInstance().goActivity(activity, MyHistoryActivity.class);
                break;
            // Both panels open the same earnings screen with both ids; depending on the role, one
            // of them may still be null.
            case R.id.linear_income:
            case R.id.linear_my_orange:
                IntentUtil.getInstance()
                        .putString("shipId", shipId)
                        .putString("agentId", agentId).goActivity(activity, EarningsActivity.class);
                break;
            case R.id.ll_invite:
                // The invite screen gets the code image URL stored by getInfo.
                IntentUtil.getInstance()
                        .putString("imgUrl", codeImage).goActivity(activity, InviteActivity.class);
                break;
            case R.id.ll_my_subscribe:
                IntentUtil.getInstance().goActivity(activity, MySubscribeActivity.class);
                break;
            case R.id.ll_my_card:
                IntentUtil.getInstance().goActivity(activity, MyCardActivity.class);
                break;
            case R.id.ll_my_oragn:
                IntentUtil.getInstance().goActivity(activity, OragnInActivity.class);
                break;
            default:

                break;
        }
    }

    @Override
    public void getInfo(UserResp userResp) {
        // type 0: ordinary user, 1: ship, 2: agent
        switch (userResp.getType()) {
            // Type 0 hides the role panels and the invite row and shows the nick name instead.
            case 0:
                tvType.setVisibility(View.GONE);
                linearContent.setVisibility(View.GONE);
                llInvite.setVisibility(View.GONE);
                userName.setVisibility(View.VISIBLE);
                userName.setText(userInfo.getNick_name());
                break;
            case 1:
                // The ship values come from getShip(); agentId keeps whatever value it had before.
                shipId = userResp.getShip().getShip_id();
                codeImage = userResp.getShip().getCode_image();
                tvType.setVisibility(View.VISIBLE);
                linearContent.setVisibility(View.VISIBLE);
                userName.setVisibility(View.GONE);
                llInvite.setVisibility(View.VISIBLE);
                // The income is shown after a currency sign, and the merchant count is turned into
                // a string.
                tvIncomeNumber1.setText("￥" + userResp.getShip().getIncome());
                tvOrangeNumber1.setText(String.valueOf(userResp.getShip().getMerchant_count()));
                tvType.setText("创业大使");
                break;
            case 2:
                // The agent values come from getAgent(); shipId keeps whatever value it had
                // before.
                agentId = userResp.getAgent().getAgent_id();
                codeImage = userResp.getAgent().getCode_image();
                tvType.setVisibility(View.VISIBLE);
                userName.setVisibility(View.GONE);
                llInvite.setVisibility(View.VISIBLE);
                linearContent.setVisibility(View.VISIBLE);
                tvIncomeNumber1.setText("￥" + userResp.getAgent().getIncome());
                tvOrangeNumber1.setText(String.valueOf(userResp.getAgent().getMerchant_count()));
                tvType.setText("代理商");
                // A type other than 0, 1 or 2 matches no case, so the views keep their previous
                // state.
                break;
        }

    }

}
