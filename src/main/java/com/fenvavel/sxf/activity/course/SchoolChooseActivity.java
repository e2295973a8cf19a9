/*
 * Lets the user pick a campus from the school list carried by a serialized CourseDetailResp in the
 * launching intent. Tapping a row posts the chosen SchoolBean on the default EventBus and closes
 * the screen, so the choice reaches whichever subscriber listens for SchoolBean events. Each row's
 * phone icon saves that school's number in the shared phone field and calls callPhone, which takes
 * no argument and reads the field. callPhone also runs again from the permission paths when the
 * call-phone request code comes back, dialing whatever number was saved last.
 */
package com.fenvavel.sxf.activity.course;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvavel.common.activity.BaseTopBarActivity;
import com.fenvavel.common.adapter.QuickAdapter;
import com.fenvavel.common.adapter.QuickHolder;
import com.fenvavel.common.base.BasePresenter;
import com.fenvavel.common.helper.PermitHelper;
import com.fenvavel.common.helper.RecyclerViewHelper;
import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.common.util.StringUtil;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.model.entity.SchoolBean;
import com.fenvavel.sxf.model.response.CourseDetailResp;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;

public class SchoolChooseActivity extends BaseTopBarActivity {

    @BindView(R.id.recycler_view)
    RecyclerView       recyclerView;

    // 拨打电话号码
    String             phone;
    /**
     * Intent payload, read in initView. It supplies the school list and must be set before
     * initSchoolRecyclerView runs.
     */
    CourseDetailResp   detail;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("校区列表");
        detail = (CourseDetailResp) IntentUtil.getInstance().getSerializableExtra(this);
        initSchoolRecyclerView();
    }

    /**
     * 初始化校区列表
     */
    private void initSchoolRecyclerView() {
        // With a null or empty school list the method returns before creating an adapter, so the
        // screen stays empty.
        if (detail.getSchool() == null || detail.getSchool().size() == 0) {
            return;
        }
        QuickAdapter<SchoolBean, QuickHolder> adapter = new QuickAdapter<SchoolBean, QuickHolder>(R.layout.recycler_item_school) {
            @Override
            protected void bindViewHolder(QuickHolder holder, SchoolBean item, int position) {
                holder.setText(R.id.tv_name, StringUtil.textString(item.getSchool_name()))
                        .setText(R.id.tv_address, StringUtil.textString(item.getAddress()));
                holder.getView(R.id.iv_phone).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The number has to be stored in the field before the call, because
                        // callPhone and the later permission callbacks read it from there. The
                        // school tapped last is the one dialed.
                        phone = item.getPhone();
                        callPhone();
                    }
                });
            }

            @Override
            protected void onItemClick(SchoolBean bean, int position) {
                // The bean is posted before finish(), so subscribers receive the selection even as
                // this screen closes.
                EventBus.getDefault().post(bean);
                finish();
            }
        };
        RecyclerViewHelper.builder().setRecyclerViewStyle(this, recyclerView).setRecyclerViewAdapter(adapter);
        // 填充数据
        adapter.replaceData(detail.getSchool());
    }

    /**
     * easypermissions invokes this method again when the permission tied to this request code is
     * granted. It reads the phone field as it stands at that moment.
     */
    @AfterPermissionGranted(PermitHelper.PERMISSION_CALL_PHONE_REQUEST_CODE)
    private void callPhone() {
        // A null or empty number shows "暂无手机号" (no phone number) and returns without dialing.
        if (StringUtil.isEmpty(phone)) {
            toastError("暂无手机号");
            return;
        }
        IntentUtil.getInstance().call(this, phone);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A result with the call-phone request code reruns callPhone without looking at
        // grantResults. Results with other codes are handled only by the superclass.
        if (requestCode == PermitHelper.PERMISSION_CALL_PHONE_REQUEST_CODE) {
            callPhone();
        }
    }

    @Override
    protected int getLayoutView() {
        return R.layout.layout_recycler_view;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is needed, because the schools come from the intent payload.
        return null;
    }
}
