/*
 * Search entry screen. It shows hot keywords fetched by the presenter and the user's saved search
 * history, and opens SelectActivity with the chosen keyword. history is loaded from SPUtil under
 * "history" in initView. Every path that changes it writes it back under the same key and
 * refreshes mAdapterHistory from it: a typed search, tapping a hot keyword, or confirming the
 * delete dialog.
 */
package com.fenvavel.sxf.activity.nav_select;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fenvavel.common.activity.BaseNoTopBarActivity;
import com.fenvavel.common.adapter.QuickAdapter;
import com.fenvavel.common.adapter.QuickHolder;
import com.fenvavel.common.helper.RecyclerViewHelper;
import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.common.util.SPUtil;
import com.fenvavel.common.util.StringUtil;
import com.fenvavel.common.view.ClearEditText;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.model.entity.RecommentMechBean;
import com.fenvavel.sxf.model.entity.SelectHistory;
import com.fenvavel.sxf.model.response.HotSelectResp;
import com.fenvavel.sxf.presenter.SelectPresenter;
import com.fenvavel.sxf.view.SelectView;

import java.util.ArrayList;
import java.util.List;

public class HotSelectActivity extends BaseNoTopBarActivity<SelectPresenter> implements SelectView {
    /**
     * In-memory copy of the saved history. The adapter shows history.getList(), so each change is
     * followed by a save and a replaceData.
     */
    SelectHistory history;
    QuickAdapter mAdapterHistory;
    QuickAdapter mAdapterHot;
    @BindView(R.id.my_toolbar)
    Toolbar myToolbar;
    @BindView(R.id.et_select)
    ClearEditText etSelect;
    @BindView(R.id.rv_hot)
    RecyclerView rvHot;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;

    @Override
    protected void initView(Bundle savedInstanceState) {
        myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackResult();
            }
        });
        myToolbar.setNavigationIcon(R.drawable.ic_return_black);
        history = SPUtil.getBaseBean("history", SelectHistory.class);
        // When nothing has been saved yet, the screen starts from an empty history.
        if (history == null) {
            history = new SelectHistory();
        }
        initRecycleViewHistory();
        initRecycleViewHot();
        initStatusBar(null, true);
        // Finishing input in the field goes through select, the same as the search button.
        etSelect.setOnFinishListener(new ClearEditText.FinishListener() {
            @Override
            public void onInputFinish(String s) {
                select();
            }
        });
    }

    private void initRecycleViewHistory() {
        mAdapterHistory = new QuickAdapter<SelectHistory.History, QuickHolder>(R.layout.recycler_item_hot_text) {
            @Override
            protected void bindViewHolder(QuickHolder holder, SelectHistory.History history, int position) {
                holder.setText(R.id.textview, StringUtil.textString(history.getName()));
            }

            @Override
            protected void onItemClick(SelectHistory.History history, int position) {
                // Reopening a history entry navigates without adding or saving it again.
                goActivity(history.getName());
            }
        };

        RecyclerViewHelper.builder()
                .setRecyclerViewStyle(this, rvHistory, 5)
                .setRecyclerViewAdapter(mAdapterHistory);
        mAdapterHistory.replaceData(history.getList());
    }

    private void initRecycleViewHot() {
        mAdapterHot = new QuickAdapter<HotSelectResp, QuickHolder>(R.layout.recycler_item_hot_text) {
            @Override
            protected void bindViewHolder(QuickHolder holder, HotSelectResp o, int i) {
                holder.setText(R.id.textview, StringUtil.textString(o.getKeyword()));
            }

            @Override
            protected void onItemClick(HotSelectResp o, int i) {
                // A hot keyword is recorded and saved in history before navigating, as a typed
                // search is.
                history.addItem(o.getKeyword());
                SPUtil.saveBaseBean("history", history);
                mAdapterHistory.replaceData(history.getList());
                goActivity(o.getKeyword());
            }
        };

        RecyclerViewHelper.builder()
                .setRecyclerViewStyle(this, rvHot, 5)
                .setRecyclerViewAdapter(mAdapterHot);
    }

    /**
     * The keyword is the only extra SelectActivity receives.
     */
    private void goActivity(String key) {
        IntentUtil.getInstance()
                .putString(key)
                .goActivity(this, SelectActivity.class);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_hot_select;
    }

    @Override
    protected SelectPresenter createPresenter() {
        return new SelectPresenter(this, this);
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        // Hot keywords are requested here, and the answer arrives in listSelectHot.
        mPresenter.hotSelect();
    }

    @Override
    public void listSelectHot(List<HotSelectResp> list) {
        // A null result is shown as an empty list, so the adapter never receives null.
        if (list != null) {
            mAdapterHot.replaceData(list);
        } else {
            mAdapterHot.replaceData(new ArrayList());
        }
    }

    @Override
    public void listMech(List<RecommentMechBean> list) {

    }

    @OnClick({R.id.tv_select, R.id.iv_delect})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_select:
                select();
                break;
            case R.id.iv_delect:
                // Clearing needs confirmation; only the positive button empties, saves and
                // redisplays the history.
                new MaterialDialog.Builder(this)
                        .title("提示")
                        .content("确定要删除所有历史记录吗？")
                        .positiveText("删除").negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                history.setList(new ArrayList<>());
                                SPUtil.saveBaseBean("history", history);
                                mAdapterHistory.replaceData(history.getList());
                            }
                        }).onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                    }
                }).show();
                break;
            default:
                break;
        }
    }

    private void select() {
        String key = etSelect.getText().toString();
        // Empty input shows an error toast and shakes the field instead of searching.
        if(StringUtil.isEmpty(key)){
            toastError("请输入搜索内容");
            etSelect.setShakeAnimation();
            return;
        }
        // Saved before navigating, so the new entry is already stored when SelectActivity opens.
        history.addItem(key);
        SPUtil.saveBaseBean("history", history);
        mAdapterHistory.replaceData(history.getList());
        goActivity(key);
    }
}
