/*
 * Collects a registration form (name, sex, age, phone and region) and submits it through
 * ApplyPresenter. The intent's isShip flag, read once in initView, decides whether checkContent
 * calls registeBusiness or registeAgent. Sex and region are picked from pop-up pickers. Their
 * callbacks store gender and the province, city and area codes in fields that checkContent later
 * reads together with the three text inputs. Register is the presenter's callback: any non-null
 * result shows a success toast and closes the screen.
 */
package com.fenvavel.sxf.activity.my;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvavel.common.activity.BaseTopBarActivity;
import com.fenvavel.common.base.BaseResult;
import com.fenvavel.common.model.PickerItem;
import com.fenvavel.common.util.CityUtils;
import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.common.util.PickerViewUtil;
import com.fenvavel.common.util.StringUtil;
import com.fenvavel.common.view.CityChoiceListener;
import com.fenvavel.common.view.ClearEditText;
import com.fenvavel.sxf.MyApplication;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.helper.DataHelper;
import com.fenvavel.sxf.model.response.UserResp;
import com.fenvavel.sxf.presenter.ApplyPresenter;
import com.fenvavel.sxf.view.ApplyView;

public class ApplyActivity extends BaseTopBarActivity<ApplyPresenter> implements ApplyView {

    @BindView(R.id.et_name)
    ClearEditText   etName;

    @BindView(R.id.tv_sex)
    TextView        tvSex;

    @BindView(R.id.ll_sex)
    LinearLayout    llSex;

    @BindView(R.id.et_age)
    ClearEditText   etAge;

    @BindView(R.id.et_phone_number)
    ClearEditText   etPhoneNumber;

    @BindView(R.id.tv_region)
    TextView        tvRegion;

    @BindView(R.id.ll_region)
    LinearLayout    llRegion;

    @BindView(R.id.tv_remake)
    TextView        tvRemake;

    @BindView(R.id.ll_remark)
    LinearLayout    llRemark;

    @BindView(R.id.tv_apply)
    TextView        tvApply;

    /**
     * Region picker instance obtained in initView; only the ll_region click uses it.
     */
    CityUtils       mCityUtils;

    /**
     * Chooses the submit call: true sends registeBusiness, false sends registeAgent.
     */
    private boolean isShip;

    /**
     * Set only by the sex picker callback. If no sex is picked it keeps its initial null and is
     * passed to the presenter as such.
     */
    private String  gender;
    /**
     * Province, city and area codes come from the region picker callback. checkContent requires
     * province and city but not area.
     */
    private String  provinceId;
    private String  cityId;
    private String  areaId;

    private InputMethodManager imm;

    private UserResp userInfo;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // 用户信息
        userInfo = MyApplication.getApplication().getUserInfo();
        mCityUtils = CityUtils.getIntance(this);

        isShip = IntentUtil.getInstance().getBoolean("isShip", this);

        etName.onFocusChange(etName, false);
        etAge.onFocusChange(etAge, false);
        etPhoneNumber.onFocusChange(etPhoneNumber, false);

        // Returning false leaves the editor action unconsumed, so the keyboard's default action
        // still runs for all three fields.
        etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });
        etAge.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });
        etPhoneNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });
        // The lookup result is null-checked at each use in onViewClicked before touching the
        // keyboard.
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    }

    @Override
    protected ApplyPresenter createPresenter() {
        return new ApplyPresenter(this, this);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_sex, R.id.ll_region, R.id.ll_remark, R.id.tv_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sex:
                if (imm != null) {
                    // Toggles the soft keyboard before the picker pops up, so typing state and the
                    // picker do not compete for the screen.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // The picker writes the chosen text into tvSex itself. The callback copies the
                // same text into gender, so the shown value and the submitted value match.
                PickerViewUtil.showPickerAsPop(this, DataHelper.getInstance().listSex(), tvSex, new PickerViewUtil.OnPickerListener() {
                    @Override
                    public void onSelectItem(View view, PickerItem item) {
                        gender = item.getText();
                    }
                });
                break;
            case R.id.ll_region:
                if (imm != null) {
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                mCityUtils.showPick(this, new CityChoiceListener() {
                    @Override
                    public void onCityChoice(String province, String city, String district, String provinceCode, String cityCode, String adcode) {
                        // Shows the three names separated by spaces. The codes are kept in their
                        // own fields because those, not the shown text, are what gets submitted.
                        tvRegion.setText(province + " " + city + " " + district);
                        provinceId = provinceCode;
                        cityId = cityCode;
                        areaId = adcode;
                    }
                });
                break;
            case R.id.tv_apply:
                checkContent();
                break;
        }
    }

    /**
     * 检查输入
     */
    private void checkContent() {
        // Trimming makes an input of only spaces count as empty in the checks below.
        String name = etName.getText().toString().trim();
        String phone = etPhoneNumber.getText().toString().trim();
        String age = etAge.getText().toString().trim();

        // Checks run in this order: name, phone, age, region. The first failure shows a toast and
        // returns, so at most one error appears per tap. The three text checks also shake their
        // field.
        if (StringUtil.isEmpty(name)) {
            toastError("名字不能为空");
            etName.setShakeAnimation();
            return;
        }
        // The phone must be exactly 11 characters after trimming. For example, a 10-digit entry
        // fails here with the same message as an empty one. The characters themselves are not
        // checked.
        if (StringUtil.isEmpty(phone) || phone.length() != 11) {
            toastError("电话不能为空");
            etPhoneNumber.setShakeAnimation();
            return;
        }
        if (StringUtil.isEmpty(age)) {
            toastError("年龄不能为空");
            etAge.setShakeAnimation();
            return;
        }
        // The area code is not checked, so a region without a district still passes.
        if(StringUtil.isEmpty(provinceId) || StringUtil.isEmpty(cityId)){
            toastError("选择你所在区域");
            return;
        }

        // Both presenter calls take the same seven values in the same order; only the endpoint
        // differs.
        if (isShip) {
            mPresenter.registeBusiness(name, phone, gender, age, provinceId, cityId, areaId);
        } else {
            mPresenter.registeAgent(name, phone, gender, age, provinceId, cityId, areaId);
        }

    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_apply;
    }

    @Override
    public void Register(BaseResult result) {
        // A null result leaves the form open and shows nothing here. A non-null result shows
        // "注册成功" (registration succeeded) and closes the screen.
        if (result != null) {
            toastInfo("注册成功");
            finish();
        }
    }
}
