/*
 * A bottom-anchored dialog that collects a name, a phone number and a school picked from a
 * spinner, then passes them to an OnSubscribeListener. The constructor only reads the display;
 * builder() inflates the layout, wires the close and confirm buttons and creates the Dialog, so it
 * must run before setShoolList, show or dismiss, which use the views and dialog it makes.
 * setShoolList fills the spinner, and its selection listener keeps schoolId in step with the
 * chosen row. On confirm, getSubscribeInfo validates the three values against the fields and
 * schoolId, and only then calls the listener and closes.
 */
package com.fenvavel.sxf.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.fenvavel.common.util.StringUtil;
import com.fenvavel.common.view.ClearEditText;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.model.entity.SchoolBean;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class SubscriblePopupWindow {
    private Context context;
    private Dialog dialog;
    /**
     * Set in the constructor only when a window manager is returned; builder() reads its width to
     * size the layout.
     */
    private Display display;
    Spinner spSchool;

    OnSubscribeListener listener;
    List<SchoolBean> shoolList;
    ClearEditText etName;
    ClearEditText etPhone;
    /**
     * Id of the currently selected school, written by the spinner listener; "" when the prompt row
     * is selected and unset before any selection event. getSubscribeInfo checks it with
     * StringUtil.isEmpty before calling the listener.
     */
    String schoolId;
    boolean isAdd;

    public SubscriblePopupWindow(Context context) {
        this.context = context;
        // 获取窗口管理器
        WindowManager mWindowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        if (mWindowManager != null) {
            this.display = mWindowManager.getDefaultDisplay();
        }
    }
    public SubscriblePopupWindow builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.popup_window_subscribe, (ViewGroup) null);

        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());
        etName = (ClearEditText) view.findViewById(R.id.et_name);
        etPhone = (ClearEditText) view.findViewById(R.id.et_phone);
        spSchool = (Spinner) view.findViewById(R.id.sp_shool);
        // Close only dismisses; the listener is not told.
        view.findViewById(R.id.iv_colse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.btn_comfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener, the dialog stays open until validation passes; with none,
                // confirm just closes it.
                if (listener != null) {
                    getSubscribeInfo();
                } else {
                    dialog.dismiss();
                }
            }
        });
        // 定义Dialog布局和参数
        initDialog(view);
        return this;
    }

    /**
     * Bottom-start gravity with zero x and y offsets places the dialog flush at the screen's
     * bottom left, and the minimum width set in builder() makes it span the display.
     */
    private void initDialog(View v) {
        dialog = new Dialog(context, R.style.ActionGeneralDialog);
        dialog.setContentView(v);
        // 获取Dialog布局参数
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            // 设置Dialog显示位置
            dialogWindow.setGravity(Gravity.BOTTOM | Gravity.START);
            // 获得布局参数
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.x = 0;
            lp.y = 0;
            dialogWindow.setAttributes(lp);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public SubscriblePopupWindow setListener(OnSubscribeListener l) {
        this.listener = l;
        return this;
    }

    public interface OnSubscribeListener {
        void getSubscribeInfo(String name, String phone, String id);
    }

    /**
     * Checks name, then phone, then school, toasting for the first empty one and returning with
     * the dialog still open; the listener is called and the dialog dismissed only when all three
     * pass.
     */
    public void getSubscribeInfo() {
        String name = etName.getText().toString();
        if (StringUtil.isEmpty(name)) {
            Toasty.error(context, "请输入您的姓名", Toast.LENGTH_LONG).show();
            return;
        }
        String phone = etPhone.getText().toString();
        if (StringUtil.isEmpty(phone)) {
            Toasty.error(context, "请输入您的手机号", Toast.LENGTH_LONG).show();
            return;
        }
        if (StringUtil.isEmpty(schoolId)) {
            Toasty.error(context, "请选择授课校区", Toast.LENGTH_LONG).show();
            return;
        }
        listener.getSubscribeInfo(name, phone, schoolId);
        dismiss();
    }

    public SubscriblePopupWindow setShoolList(List<SchoolBean> shoolList) {
        // The popup's own copy: its prompt row stays out of the caller's list.
        this.shoolList = shoolList == null ? null : new ArrayList<>(shoolList);
        // Tests the caller's argument, not the copy: a null or empty list returns before any
        // adapter is set, so the spinner keeps whatever it showed before.
        if (shoolList == null || shoolList.size() == 0) {
            return this;
        }
        // The prompt row is inserted at index 0 of the popup's copy. isAdd stops later calls
        // on this popup from inserting it again.
        if (!isAdd) {
            isAdd = true;
            SchoolBean schoolBean = new SchoolBean();
            schoolBean.setSchool_name("请选择授课校区");
            // Example: three schools from the caller become four rows here, prompt at 0 and the
            // schools at 1 to 3.
            this.shoolList.add(0, schoolBean);
        }
        initShoolSp();
        return this;
    }

    private void initShoolSp() {
        // The adapter is backed by this same list, so a spinner position is also an index into
        // shoolList; ArrayAdapter shows each SchoolBean through its toString().
        ArrayAdapter<SchoolBean> adapter = new ArrayAdapter<SchoolBean>(context,
                android.R.layout.simple_list_item_1, shoolList);
        spSchool.setAdapter(adapter);
        spSchool.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the prompt row; its empty id makes getSubscribeInfo reject the
                // form. Selecting position 2 stores shoolList.get(2).getId(), the second real
                // school.
                if (position == 0) {
                    schoolId = "";
                    return;
                }
                schoolId = shoolList.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
}
