/*
 * Shows a customer-service chat as rows of three kinds, chosen by each message's type: a sent
 * question, a system message listing questions to pick from, and a received answer the user can
 * vote on. Picking a listed question reports its answer id, its title and the message's category
 * id through CustomerListener. Voting reports the category id and "1" or "2" through
 * CustomerSetUsedListener. Both listeners must be set before the user taps, since they are called
 * directly. Votes are kept in usedMap so that rebinding restores them.
 */
package com.fenvavel.sxf.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.fenvavel.common.adapter.QuickAdapter;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.model.requst.MessageBody;
import com.fenvavel.sxf.model.response.CustomerQuestionResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerAdapter extends BaseQuickAdapter<MessageBody, BaseViewHolder>{
    /**
     * This is the same list handed to the base adapter. getItemCount counts it and gives 0 when it
     * is null.
     */
    List<MessageBody> messageBodyList;
    QuickAdapter mAdapter;
    /**
     * Points to the adapter of the type-2 row bound most recently.
     */
    public QuestionAdapter questionAdapter;
    /**
     * This list is static, so every instance shares it. Each type-2 bind refills it with that
     * row's questions.
     */
    public static List<CustomerQuestionResp.ListBean> listBean = new ArrayList<>();

    /** The vote given on each answer, "1" used or "2" not, so a recycled row shows its own. */
    Map<MessageBody, String> usedMap = new HashMap<>();

    CustomerListener customerListener = null;
    CustomerSetUsedListener usedListener = null;

    public void setCustomerListenerBack(CustomerListener customerListener) {
        this.customerListener = customerListener;
    }

    public void setUsedListener(CustomerSetUsedListener usedListener) {
        this.usedListener = usedListener;
    }

    private static final int TYPE_SEND_QUESTION = 1;
    private static final int TYPE_RECEIVE_QUESTION = 2;
    private static final int TYPE_RECEIVE_ANSWER = 3;

    private Context context;

    public CustomerAdapter(List<MessageBody> messageBodyList, Context context) {
        super(messageBodyList);
        this.messageBodyList = messageBodyList;
        this.context = context;
        // The delegate must be set before the layouts are registered, because registerItemType is
        // called on the delegate that getMultiTypeDelegate returns.
        setMultiTypeDelegate(new MultiTypeDelegate<MessageBody>() {
            // Types 1, 2 and 3 map to their constants, which are registered below with the send,
            // system and received layouts. Any other type gives 0, and no layout is registered for
            // 0 here.
            @Override
            protected int getItemType(MessageBody messageSenderEntity) {
                if (1 == messageSenderEntity.getType()) {

                    return TYPE_SEND_QUESTION;
                } else if (2 == messageSenderEntity.getType()) {
                    return TYPE_RECEIVE_QUESTION;
                } else if (3 == messageSenderEntity.getType()) {
                    return TYPE_RECEIVE_ANSWER;
                }
                return 0;
            }
        });
        getMultiTypeDelegate()
                .registerItemType(TYPE_SEND_QUESTION, R.layout.customer_item_send)
                .registerItemType(TYPE_RECEIVE_QUESTION, R.layout.customer_item_system)
                .registerItemType(TYPE_RECEIVE_ANSWER, R.layout.customer_item_received);
    }


    @Override
    public int getItemCount() {
        return messageBodyList == null ? 0 : messageBodyList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return super.getDefItemViewType(position);
    }

    /**
     * Ids are positions, so a row's id changes when rows before it are added or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MessageBody item) {
        if (item.getType() == 1) {
            // Type 1 rows show only the message text.
            helper.setText(R.id.chat_item_content_text, item.getTextMessage());
        } else if (item.getType() == 2) {
            // A new question adapter is built on every bind of a type-2 row, over this row's own
            // questions.
            questionAdapter = new QuestionAdapter(R.layout.customer_item_question_list,
                    item.getListBeans());

            // Each bind gives the nested list a fresh layout manager along with the new adapter.
            RecyclerView recyclerView = helper.getView(R.id.rv_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(questionAdapter);

            TextView tvTitle = helper.getView(R.id.tv_title);
            tvTitle.setText(item.getTitle());
            listBean.clear();
            for (int i = 0; i < item.getListBeans().size(); i++) {
                listBean.add(item.getListBeans().get(i));
            }
            questionAdapter.notifyDataSetChanged();
            // position is an index into this row's own questions. The callback sends that
            // question's id and title with the category id of the message that listed them.
            questionAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    customerListener.setCustomerClick(item.getListBeans().get(position).getId(),
                            item.getListBeans().get(position).getTitle(),
                            item.getCategoryId());
                }
            });
        } else if (item.getType() == 3) {
            LinearLayout linearUsed = helper.getView(R.id.linear_used);
            ImageView ivUsed = helper.getView(R.id.iv_used);
            TextView tvUsed = helper.getView(R.id.tv_used);

            LinearLayout linearUnless = helper.getView(R.id.linear_unless);
            ImageView ivUnless = helper.getView(R.id.iv_unless);
            TextView tvUnless = helper.getView(R.id.tv_unless);

            // The answer text is parsed as HTML, so its markup shows as styling.
            helper.setText(R.id.tv_received_message, Html.fromHtml(item.getTextMessage()));
            // The row shows this answer's own vote, or none, whatever answer it showed before.
            String used = usedMap.get(item);
            // The message text's own colors serve as the unselected color, which returns a
            // recycled row to plain.
            ColorStateList plain = ((TextView) helper.getView(R.id.tv_received_message)).getTextColors();
            helper.setImageResource(R.id.iv_used, "1".equals(used) ? R.mipmap.icon_like_yes : R.mipmap.icon_like_no);
            helper.setImageResource(R.id.iv_unless, "2".equals(used) ? R.mipmap.icon_unless_select : R.mipmap.icon_like_no);
            tvUsed.setTextColor("1".equals(used) ? ColorStateList.valueOf(Color.BLUE) : plain);
            tvUnless.setTextColor("2".equals(used) ? ColorStateList.valueOf(Color.BLUE) : plain);

            // A vote marks its own option blue, makes the other option unclickable, records the
            // vote for rebinding and reports it. Both options use icon_like_no as their unselected
            // icon.
            linearUsed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    helper.setImageResource(R.id.iv_used, R.mipmap.icon_like_yes);
                    tvUsed.setTextColor(Color.BLUE);
                    linearUnless.setClickable(false);
                    usedMap.put(item, "1");
                    usedListener.setCustomerUsed(item.getCategoryId(), "1");
                }
            });

            linearUnless.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    helper.setImageResource(R.id.iv_unless, R.mipmap.icon_unless_select);
                    tvUnless.setTextColor(Color.BLUE);
                    linearUsed.setClickable(false);
                    usedMap.put(item, "2");
                    usedListener.setCustomerUsed(item.getCategoryId(), "2");
                }
            });
            // Setting a listener makes a view clickable again, so the voted answer's other option
            // is turned off after.
            linearUsed.setClickable(!"2".equals(used));
            linearUnless.setClickable(!"1".equals(used));
        }
    }

    /**
     * Lists one system message's questions. Taps on a question's linear_question area go to the
     * child-click listener set in convert.
     */
    public class QuestionAdapter extends BaseQuickAdapter<CustomerQuestionResp.ListBean, BaseViewHolder> {
        List<CustomerQuestionResp.ListBean> questonList;
        public QuestionAdapter(int layoutResId, List<CustomerQuestionResp.ListBean> data) {
            super(layoutResId, data);
            this.questonList = data;
        }

        @Override
        protected void convert(BaseViewHolder helper, CustomerQuestionResp.ListBean item) {
            helper.setText(R.id.tv_question, item.getTitle());
            // Registering this child view lets the child-click listener set in convert hear taps
            // on it.
            helper.addOnClickListener(R.id.linear_question);
        }

        @Override
        public int getItemCount() {
            return questonList == null ? 0 : questonList.size();
        }
    }
}
