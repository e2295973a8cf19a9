/*
 * Shows an organisation's full course list from data passed in by the launching screen, with no
 * network loading. initView reads the serialized OragnDetailResp from the intent into the detail
 * field and then builds the list adapter over its courses. Each row loads the course image through
 * GlideHelper and shows the price, the name and the sold count. Tapping a row opens
 * CourseDetailActivity with that course's id and the merchant id taken from the same detail
 * object. Because setup and row clicks both read detail, it has to be assigned before
 * initCourseRecyclerView runs.
 */
package com.fenvavel.sxf.activity.course;

import android.os.Bundle;
import android.widget.ImageView;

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
import com.fenvavel.sxf.helper.GlideHelper;
import com.fenvavel.sxf.model.entity.CourseBean;
import com.fenvavel.sxf.model.response.OragnDetailResp;

public class CourseListActivity extends BaseTopBarActivity {

    @BindView(R.id.recycler_view)
    RecyclerView       recyclerView;

    /**
     * Intent payload, read once in initView. Both the list setup and every later row click read
     * it, so it must stay set for the life of the screen.
     */
    OragnDetailResp    detail;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("全部课程");
        // The extra is cast straight to OragnDetailResp. If it were missing, the getCourse call in
        // initCourseRecyclerView would be made on null.
        detail = (OragnDetailResp) IntentUtil.getInstance().getSerializableExtra(this);
        initCourseRecyclerView();
    }

    /**
     * 初始化课程列表
     */
    private void initCourseRecyclerView() {
        // With a null or empty course list the method returns before any adapter exists, so the
        // RecyclerView has no adapter and shows nothing.
        if (detail.getCourse() == null || detail.getCourse().size() == 0) {
            return;
        }
        QuickAdapter<CourseBean, QuickHolder> adapter = new QuickAdapter<CourseBean, QuickHolder>(R.layout.recycler_item_course) {
            @Override
            protected void bindViewHolder(QuickHolder holder, CourseBean bean, int position) {
                ImageView ivIcon = (ImageView) holder.getView(R.id.iv_icon);
                GlideHelper.loadImage(CourseListActivity.this, bean.getImage(), ivIcon);
                // Only the name goes through StringUtil.textString. The price is joined to the
                // yuan sign and the buy count to "已售" (sold) by plain string concatenation.
                holder.setText(R.id.tv_price, "￥" + bean.getPrice())
                        .setText(R.id.tv_name, StringUtil.textString(bean.getCourse_name()))
                        .setText(R.id.tv_sale, "已售" + bean.getBuy_num());
            }

            @Override
            protected void onItemClick(CourseBean bean, int position) {
                // The merchant id comes from the organisation detail rather than the course bean,
                // so every course opened from this list carries the same mech_id.
                IntentUtil.getInstance()
                        .putString("course_id", bean.getId())
                        .putString("mech_id", detail.getDetail().getMechant_id())
                        .goActivity(CourseListActivity.this, CourseDetailActivity.class);
            }
        };
        // The style and adapter are attached to the RecyclerView first; the course data is filled
        // in afterwards through replaceData.
        RecyclerViewHelper.builder().setRecyclerViewStyle(this, recyclerView).setRecyclerViewAdapter(adapter);
        // 填充数据
        adapter.replaceData(detail.getCourse());
    }

    @Override
    protected int getLayoutView() {
        return R.layout.layout_recycler_view;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is needed, because everything shown comes from the intent payload.
        return null;
    }
}
