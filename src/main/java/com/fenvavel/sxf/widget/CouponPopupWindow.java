/*
 * Builds a dialog anchored to the bottom of the screen. Its content is inflated from a coupon
 * layout holding a close control and a RecyclerView. Callers construct it with a Context, then
 * call builder() before setAdapter(), show() or dismiss(), because builder() creates both the
 * dialog and the recyclerView those methods use. The constructor keeps the default display so that
 * builder() can stretch the content to the screen width.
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

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavel.common.adapter.QuickAdapter;
import com.fenvavel.common.helper.RecyclerViewHelper;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.model.entity.CouponBean;

import java.util.List;

/**
 * ---------- 优惠券の对话框
 */
public class CouponPopupWindow {
    private Dialog dialog;
    private Context context;
    private Display display;
    private List<CouponBean.ListBean> sheetItemList;
    RecyclerView recyclerView;

    /**
     * display is set only when the window service is available, and builder() reads its width.
     */
    public CouponPopupWindow(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            display = windowManager.getDefaultDisplay();
        }
    }

    public CouponPopupWindow builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.popup_window_coupon, (ViewGroup) null);

        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());

        // 获取自定义Dialog布局中的控件
        view.findViewById(R.id.iv_colse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener reads the dialog field only when clicked, by which time builder()
                // has assigned it below.
                dialog.dismiss();
            }
        });

        recyclerView = view.findViewById(R.id.recycler_view);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.ActionGeneralDialog);
        dialog.setContentView(view);

        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            // Anchoring to start and bottom with zero x and y offsets puts the dialog flush
            // against the bottom-left corner of the screen.
            dialogWindow.setGravity(Gravity.START | Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.x = 0; // 新位置X坐标
            lp.y = 0; // 新位置Y坐标
            dialogWindow.setAttributes(lp);
        }

        // Returning this lets a caller chain builder().setAdapter(adapter).show().
        return this;
    }

    public CouponPopupWindow setAdapter(QuickAdapter adapter){
        // Styling and adapter binding are handed to RecyclerViewHelper for the list found in
        // builder(), so this call must come after builder().
        RecyclerViewHelper.builder().setRecyclerViewStyle(context,recyclerView).setRecyclerViewAdapter(adapter);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss(){
        dialog.dismiss();
    }
}
