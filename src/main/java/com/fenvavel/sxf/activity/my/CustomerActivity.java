package com.fenvavel.sxf.activity.my;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvavel.common.activity.BaseTopBarActivity;
import com.fenvavel.common.base.BaseResult;
import com.fenvavel.sxf.MyApplication;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.adapter.CustomerAdapter;
import com.fenvavel.sxf.adapter.CustomerListener;
import com.fenvavel.sxf.adapter.CustomerSetUsedListener;
import com.fenvavel.sxf.model.requst.MessageBody;
import com.fenvavel.sxf.model.response.CustomerHelpResp;
import com.fenvavel.sxf.model.response.CustomerQuestionResp;
import com.fenvavel.sxf.presenter.CustomerPresenter;
import com.fenvavel.sxf.view.CustomerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 在线客服: a chat of suggested questions (one system message per category), the user's picks and
 * the answers, each answer with "was this helpful" buttons.
 */
public class CustomerActivity extends BaseTopBarActivity<CustomerPresenter> implements CustomerView,
        CustomerListener, CustomerSetUsedListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private CustomerAdapter mAdapter;

    @Override
    protected CustomerPresenter createPresenter() {
        return new CustomerPresenter(this, this);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.layout_recycler_view;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("在线客服");
        mAdapter = new CustomerAdapter(new ArrayList<MessageBody>(), this);
        mAdapter.setCustomerListenerBack(this);
        mAdapter.setUsedListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mPresenter.getQuestion();
    }

    private void addMessage(int type, String text, String categoryId) {
        MessageBody message = new MessageBody();
        message.setType(type);
        message.setTextMessage(text);
        message.setCategoryId(categoryId);
        mAdapter.addData(Collections.singletonList(message));
        recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
    }

    // The presenter passes null on failure, on its network-error path off the UI thread; null is
    // ignored (the error is toasted on the UI thread).
    @Override
    public void getQuestion(List<CustomerQuestionResp> list) {
        if (list == null) {
            return;
        }
        List<MessageBody> messages = new ArrayList<>();
        for (CustomerQuestionResp category : list) {
            MessageBody message = new MessageBody();
            message.setType(2);
            message.setTitle(category.getTitle());
            message.setListBeans(category.getList() == null
                    ? new ArrayList<CustomerQuestionResp.ListBean>() : category.getList());
            message.setCategoryId(category.getId());
            messages.add(message);
        }
        mAdapter.addData(messages);
    }

    @Override
    public void setCustomerClick(String answer_id, String title, String category_id) {
        addMessage(1, title, category_id);
        mPresenter.getCustomerHelp(answer_id, category_id);
    }

    /**
     * The second argument is the service id of the answered question. The answer message keeps it
     * as its category id, which is what the adapter's feedback buttons report.
     */
    @Override
    public void getHelp(CustomerHelpResp customerHelpResp, String serviceId) {
        if (customerHelpResp == null) {
            return;
        }
        addMessage(3, customerHelpResp.getContent() == null ? "" : customerHelpResp.getContent(), serviceId);
    }

    @Override
    public void setCustomerUsed(String category_id, String is_used) {
        mPresenter.setUsed(MyApplication.getApplication().getUserInfo().getId(), category_id, is_used);
    }

    @Override
    public void setUsed(BaseResult baseResult) {
        if (baseResult != null) {
            toastInfo(baseResult.getMsg());
        }
    }
}
