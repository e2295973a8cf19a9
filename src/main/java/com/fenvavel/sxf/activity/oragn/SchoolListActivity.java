/*
 * Lists the campuses of one organization, taken from an OragnDetailResp passed in the launching
 * intent, without a presenter. Tapping a row opens the map screen. Tapping a row's phone icon
 * stores that campus's number in the shared phone field and then calls callPhone. callPhone runs
 * again after the call-phone permission flow and reads whatever phone holds at that time, so the
 * field must be set before it is invoked.
 */
package com.fenvavel.sxf.activity.oragn;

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
import com.fenvavel.sxf.activity.common.MapActivity;
import com.fenvavel.sxf.model.entity.SchoolBean;
import com.fenvavel.sxf.model.response.OragnDetailResp;

import pub.devrel.easypermissions.AfterPermissionGranted;

public class SchoolListActivity extends BaseTopBarActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    OragnDetailResp detail;
    /**
     * Set by the last tapped phone icon and read by callPhone, including when callPhone is re-run
     * after a permission result.
     */
    String phone;

    @Override
    protected int getLayoutView() {
        return R.layout.layout_recycler_view;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("校区列表");
        detail = (OragnDetailResp) IntentUtil.getInstance().getSerializableExtra(this);
        initSchoolRecyclerView();
    }

    private void initSchoolRecyclerView() {
        // With a null or empty campus list the method returns before any adapter is attached, so
        // the list stays empty.
        if (detail.getSchool() == null || detail.getSchool().size() == 0) return;
        QuickAdapter<SchoolBean, QuickHolder> schoolAdapter = new QuickAdapter<SchoolBean, QuickHolder>(R.layout.recycler_item_school) {

            @Override
            protected void bindViewHolder(QuickHolder holder, SchoolBean item, int position) {
                holder
                        .setText(R.id.tv_name, StringUtil.textString(item.getSchool_name()))
                        .setText(R.id.tv_address, StringUtil.textString(item.getAddress()));
                holder.getView(R.id.iv_phone).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // phone is written before callPhone so that a re-run after a permission
                        // result dials the same campus.
                        phone = item.getPhone();
                        callPhone();
                    }
                });
            }

            @Override
            protected void onItemClick(SchoolBean item, int position) {
                // The map gets the organization's own coordinates and name from detail but the
                // tapped campus's address. Every row therefore opens the same point with different
                // address text.
                IntentUtil.getInstance()
                        .putString("longitude", detail.getLongitude())
                        .putString("latitude", detail.getLatitude())
                        .putString("mech_name", detail.getMerchant_name())
                        .putString("address", item.getAddress())
                        .goActivity(SchoolListActivity.this, MapActivity.class);
            }
        };
        RecyclerViewHelper.builder().setRecyclerViewStyle(this, recyclerView).setRecyclerViewAdapter(schoolAdapter);
        // Rows are loaded only after the adapter has been attached to the recycler view.
        schoolAdapter.replaceData(detail.getSchool());
    }

    @AfterPermissionGranted(PermitHelper.PERMISSION_CALL_PHONE_REQUEST_CODE)
    private void callPhone() {
        // A null or empty number shows an error toast and skips the call.
        if (StringUtil.isEmpty(phone)) {
            toastError("暂无手机号");
            return;
        }
        IntentUtil.getInstance().call(this, phone);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the call-phone request code re-runs callPhone; other codes are handled by the
        // superclass call above.
        if (requestCode == PermitHelper.PERMISSION_CALL_PHONE_REQUEST_CODE) {
            callPhone();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is needed, because all data comes from the intent extra.
        return null;
    }
}
