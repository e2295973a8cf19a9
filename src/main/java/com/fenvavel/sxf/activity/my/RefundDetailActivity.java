/*
 * Shows the details of one refund: initView reads the order id from the intent and, when it is
 * present, asks the presenter for the refund record of that order and the current user.
 * getRefundDetail fills in the course name, image, price, reason, voucher number, time, amount,
 * status and description from the reply. The other RefundView callbacks have no effect on this
 * screen.
 */
package com.fenvavel.sxf.activity.my;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvavel.common.activity.BaseTopBarActivity;
import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.sxf.MyApplication;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.helper.GlideHelper;
import com.fenvavel.sxf.model.response.RefundApplyResp;
import com.fenvavel.sxf.model.response.RefundReasonResp;
import com.fenvavel.sxf.presenter.RefundPresenter;
import com.fenvavel.sxf.view.RefundView;

import java.util.List;

public class RefundDetailActivity extends BaseTopBarActivity<RefundPresenter> implements RefundView {
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_course_price)
    TextView tvCoursePrice;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_refund_number)
    TextView tvRefundNumber;
    @BindView(R.id.tv_refund_time)
    TextView tvRefundTime;
    @BindView(R.id.tv_refund_money)
    TextView tvRefundMoney;
    @BindView(R.id.tv_refund_status)
    TextView tvRefundStatus;
    @BindView(R.id.tv_refund_text)
    TextView tvRefundText;
    @BindView(R.id.tv_refund_info)
    TextView tvRefundInfo;
    String orderId;
    String userId;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_refund_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("退款详情");
        orderId = IntentUtil.getInstance().getString("orderId", this);
        userId = MyApplication.getApplication().getUserIdString();
        // Without an order id no request is made and the layout keeps its default content.
        if(orderId!=null){
            mPresenter.getRefundDetailInfo(orderId,userId);
        }

    }

    @Override
    protected RefundPresenter createPresenter() {
        return new RefundPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views after the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public void getRefundApplyInfo(RefundApplyResp resp) {

    }

    @Override
    public void getRefundDetail(RefundApplyResp resp) {
        // A null reply leaves the views unchanged; a non-null one must carry a course, because its
        // name and image are read without a check.
        if(resp!=null){
            tvRefundInfo.setText("退款信息");
            tvCourseName.setText(resp.getCourse().getName());
            // The same money value feeds both the price row and the refund amount row: a money of
            // 199 shows ￥199 in each.
            tvCoursePrice.setText("￥"+resp.getMoney());
            tvReason.setText(resp.getReason_txt());
            tvRefundNumber.setText(resp.getVoucher_no());
            tvRefundTime.setText(resp.getCreate_time());
            tvRefundMoney.setText("￥"+resp.getMoney());
            tvRefundStatus.setText(resp.getStatus_txt());
            tvRefundText.setText(resp.getIntroduce());
            GlideHelper.loadImageAllUrl(RefundDetailActivity.this, resp.getCourse().getImage(), imageView);


        }

    }

    @Override
    public void getRefundReason(List<RefundReasonResp> dataList) {

    }
}
