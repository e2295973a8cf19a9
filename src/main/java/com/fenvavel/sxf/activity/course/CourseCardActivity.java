/*
 * Lists the coupons handed over as a serialized "couponBean" extra and lets the user pick one.
 * initView builds the adapter and list, and initData fills it. Tapping a row's use button posts
 * that coupon's ListBean on the default EventBus and closes the screen; in ConfirmBillActivity,
 * onCouponEvent receives that type. The screen has no presenter.
 */
package com.fenvavel.sxf.activity.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvavel.common.activity.BaseTopBarActivity;
import com.fenvavel.common.adapter.QuickAdapter;
import com.fenvavel.common.adapter.QuickHolder;
import com.fenvavel.common.base.BasePresenter;
import com.fenvavel.common.helper.RecyclerViewHelper;
import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.common.util.StringUtil;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.model.entity.CouponBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * description：选择卡券 卡券使用界面
 */
public class CourseCardActivity extends BaseTopBarActivity {

  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;

  @Override protected void initView(Bundle savedInstanceState) {
    setTitle("选择卡券");
    initRecyclerView();
  }

  @Override protected void initData(Intent intent) {
    super.initData(intent);

    // A missing or empty bean leaves list as an empty list, so replaceData always gets a non-null
    // list.
    CouponBean couponBean =
        (CouponBean) IntentUtil.getInstance().getSerializableExtra("couponBean", this);
    List list = new ArrayList<>();
    if (couponBean != null && couponBean.getList() != null) {
      list = couponBean.getList();
    }
    // mAdapter is created in initRecyclerView, so this must run after initView.
    mAdapter.replaceData(list);
  }

  RecyclerViewHelper recyclerHelper;
  QuickAdapter mAdapter;

  private void initRecyclerView() {
    //数据适配器
    mAdapter = new QuickAdapter<CouponBean.ListBean, QuickHolder>(R.layout.recycler_item_card) {
      @Override protected void bindViewHolder(QuickHolder holder, final CouponBean.ListBean item,
          int position) {
        // Each row shows the amount, status text, name and end date. StringUtil.textString wraps
        // every field except the end time.
        holder.setText(R.id.tv_price, "￥" + StringUtil.textString(item.getCoupon_money()))
            .setText(R.id.tv_status, StringUtil.textString(item.getDelay_txt()))
            .setText(R.id.tv_name, StringUtil.textString(item.getName()))
            .setText(R.id.tv_use_time, item.getEnd_time() + "\t到期");

        //使用按钮
        Button btnUse = (Button) holder.getView(R.id.btn_use);
        btnUse.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            // The item is posted before finish, so a subscriber registered on the earlier screen
            // gets the choice as this one closes.
            EventBus.getDefault().post(item);
            finish();
          }
        });
      }

      // Tapping the row itself does nothing; only the use button selects a coupon.
      @Override protected void onItemClick(CouponBean.ListBean item, int position) {

      }
    };

    recyclerHelper = RecyclerViewHelper.builder()
        .setRecyclerViewStyle(this, recyclerView)
        .setRecyclerViewAdapter(mAdapter)
        .setRefreshing(true)
        .openLoadAnimation();
  }

  @Override protected BasePresenter createPresenter() {
    // Returns null because this screen loads nothing from the server and only shows the coupons it
    // was given.
    return null;
  }

  @Override protected int getLayoutView() {
    return R.layout.layout_recycler_view;
  }
}
