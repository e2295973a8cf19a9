/*
 * Shows every teacher of a course as a list in the top-bar screen, using the course detail passed
 * in by intent. initView reads that detail and then fills the recycler view, which is bound from
 * the layout that getLayoutView gives. Tapping a row passes that teacher's bean on to
 * TeacherDetailActivity. No presenter is used.
 */
package com.fenvavel.sxf.activity.oragn;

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
import com.fenvavel.sxf.model.entity.TeacherBean;
import com.fenvavel.sxf.model.response.CourseDetailResp;

public class TeacherListActivity extends BaseTopBarActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    CourseDetailResp detail;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("全部教师");
        // This must run before initCourseRecyclerView, which reads the teachers from this detail.
        detail = (CourseDetailResp) IntentUtil.getInstance().getSerializableExtra(this);
        initCourseRecyclerView();
    }

    private void initCourseRecyclerView() {
        // With a null or empty teacher list the method returns before any adapter is attached, so
        // the list stays blank.
        if (detail.getTeacher() == null || detail.getTeacher().size() == 0) {
            return;
        }
        QuickAdapter<TeacherBean, QuickHolder> adapter = new QuickAdapter<TeacherBean, QuickHolder>(R.layout.recycler_item_teacher_all) {
            @Override
            protected void bindViewHolder(QuickHolder holder, TeacherBean bean, int position) {
                ImageView mIcon = (ImageView) holder.getView(R.id.iv_icon);
                GlideHelper.loadImage(TeacherListActivity.this, bean.getTeacher_img(), mIcon);
                holder.setText(R.id.tv_name, StringUtil.textString(bean.getTeacher_name()))
                        .setText(R.id.tv_profession, StringUtil.textString(bean.getProfession()));
            }

            @Override
            protected void onItemClick(TeacherBean bean, int position) {
                // The tapped teacher's bean is put as a serializable extra before
                // TeacherDetailActivity starts.
                IntentUtil.getInstance()
                        .putSerializable(bean)
                        .goActivity(TeacherListActivity.this, TeacherDetailActivity.class);
            }
        };
        RecyclerViewHelper.builder()
                .setRecyclerViewStyle(this, recyclerView)
                .setRecyclerViewAdapter((adapter));
        adapter.replaceData(detail.getTeacher());
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returning null means this screen has no presenter.
        return null;
    }

    @Override
    protected int getLayoutView() {
        return R.layout.layout_recycler_view;
    }

}
