/*
 * Shows one teacher's profile and course list. initView sets up the course adapter, reads the
 * TeacherBean passed in the intent, and asks the presenter for that teacher's details by
 * organization id and teacher id. getTeacherDetail then fills the header views and replaces the
 * adapter's rows. The detail field stays set afterwards because row clicks read its organization
 * id when opening a course.
 */
package com.fenvavel.sxf.activity.oragn;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvavel.common.activity.BaseTopBarActivity;
import com.fenvavel.common.adapter.QuickAdapter;
import com.fenvavel.common.adapter.QuickHolder;
import com.fenvavel.common.helper.RecyclerViewHelper;
import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.common.util.StringUtil;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.course.CourseDetailActivity;
import com.fenvavel.sxf.helper.GlideHelper;
import com.fenvavel.sxf.model.entity.CourseBean;
import com.fenvavel.sxf.model.entity.TeacherBean;
import com.fenvavel.sxf.model.response.TeacherDetailResp;
import com.fenvavel.sxf.presenter.TeacherPresenter;
import com.fenvavel.sxf.view.TeacherView;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeacherDetailActivity extends BaseTopBarActivity<TeacherPresenter> implements TeacherView {

    @BindView(R.id.iv_icon)
    CircleImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_other_info)
    TextView tvOtherInfo;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.rv_course)
    RecyclerView rvCourse;

    QuickAdapter mAdapter;
    /**
     * Read from the intent in initView; its mech id is reused on each course click.
     */
    TeacherBean detail;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("教师详情");
        // The adapter is built before the request so that getTeacherDetail can replace its rows
        // when the reply arrives.
        initCourseRecyclerView();
        detail = (TeacherBean) IntentUtil.getInstance().getSerializableExtra(this);
        mPresenter.teacherDetail(detail.getMech_id(), detail.getId());
    }

    @Override
    protected TeacherPresenter createPresenter() {
        return new TeacherPresenter(this, this);
    }

    private void initCourseRecyclerView() {
        mAdapter = new QuickAdapter<CourseBean, QuickHolder>(R.layout.recycler_item_course) {
            @Override
            protected void bindViewHolder(QuickHolder holder, CourseBean item, int position) {
                ImageView itemIcon = (ImageView) holder.getView(R.id.iv_icon);
                GlideHelper.loadImage(TeacherDetailActivity.this, item.getImage(), itemIcon);
                holder
                        .setText(R.id.tv_price, "￥" + item.getPrice())
                        .setText(R.id.tv_name, StringUtil.textString(item.getCourse_name()))
                        .setText(R.id.tv_sale, "已售" + item.getBuy_num());
            }

            @Override
            protected void onItemClick(CourseBean item, int position) {
                IntentUtil.getInstance()
                        .putString("course_id", item.getId())
                        .putString("mech_id", detail.getMech_id())
                        .goActivity(TeacherDetailActivity.this, CourseDetailActivity.class);
            }
        };
        RecyclerViewHelper.builder().setRecyclerViewStyle(this, rvCourse).setRecyclerViewAdapter(mAdapter);
    }

    @Override
    public void getTeacherDetail(TeacherDetailResp teacherDetailResp) {
        GlideHelper.loadImage(this, teacherDetailResp.getTeacher_img(), ivIcon);
        tvName.setText(StringUtil.textString(teacherDetailResp.getTeacher_name()));
        // Joins profession and teaching age with " | " and adds a fixed suffix; "Math" and "5"
        // give "Math | 5" followed by the suffix.
        tvOtherInfo.setText(String.format("%s | %s年教龄", StringUtil.textString(teacherDetailResp.getProfession()), StringUtil.textString(teacherDetailResp.getTeach_age())));
        // Two leading tabs indent the first line of the description.
        tvDesc.setText("\t\t" + StringUtil.textString(teacherDetailResp.getMarket()));
        // Rows are replaced rather than added, so a repeated reply shows the latest course list
        // instead of appending to it.
        mAdapter.replaceData(teacherDetailResp.getCourse_list());
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_teacher_detail;
    }
}
