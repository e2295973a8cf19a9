/*
 * Lists collected courses and can show a checkbox on each row for selecting and deleting in batch.
 * Three lists run side by side: listBeans holds the items, booleanlist holds one check state per
 * item at the same index, and stringList holds the ids of checked items. Binding restores each
 * checkbox from booleanlist, and a tap updates both state lists. selectAll, unSelectAll, reData
 * and deletingData rewrite all of them together. setShow toggles checkbox visibility, and tapping
 * a row's content opens CourseDetailActivity.
 */
package com.fenvavel.sxf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.course.CourseDetailActivity;
import com.fenvavel.sxf.helper.GlideHelper;
import com.fenvavel.sxf.model.response.CollectCourseResp;

import java.util.ArrayList;
import java.util.List;

public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.MyViewHolder> implements View.OnClickListener {
    private Context context;
    private List<CollectCourseResp.ListBean> listBeans;
    /**
     * Index i is the check state of listBeans item i. The two lists must stay the same length, or
     * binding and deletion read the wrong row.
     */
    private List<Boolean> booleanlist = new ArrayList<Boolean>();
    /**
     * Holds the ids of checked items in the order they were checked. getStringList returns this
     * same list, not a copy.
     */
    public List<String> stringList;
    private boolean isShow;
    String TAG = "aa";

    /**
     * Starts empty, and rows get check states only through addData or reData.
     */
    public CourseAdapter(Context context) {
        this.context = context;
        listBeans = new ArrayList<>();
        stringList = new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself, so later addData and reData change that list too. Every item
     * starts unchecked.
     */
    public CourseAdapter(Context context, List<CollectCourseResp.ListBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
        stringList = new ArrayList<>();
        for (int i = 0; i < listBeans.size(); i++) {
            booleanlist.add(false);
        }
    }

    /**
     * Appends the new items with one unchecked state for each, then redraws. Earlier selections
     * are kept.
     */
    public void addData(List<CollectCourseResp.ListBean> listBeans) {
        this.listBeans.addAll(listBeans);
        for (int i = 0; i < listBeans.size(); i++) {
            booleanlist.add(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the items. Every new item starts unchecked and no id stays selected.
     */
    public void reData(List<CollectCourseResp.ListBean> listBeans) {
        this.listBeans.clear();
        this.listBeans.addAll(listBeans);
        booleanlist.clear();
        stringList.clear();
        // keep one check state per item
        while (booleanlist.size() < this.listBeans.size()) {
            booleanlist.add(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Sets every item's state and selected id, rows off screen too, without refreshing. Callers
     * notify afterwards, as selectAll and unSelectAll do.
     */
    public void initCheck(boolean b) {
        stringList.clear();
        for (int i = 0; i < listBeans.size(); i++) {
            booleanlist.set(i, b);
            if (b) {
                stringList.add(listBeans.get(i).getId());
            }
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.recycler_item_course, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The listeners below capture this position. They stay correct only while each change to
        // the lists is followed by a rebind, as addData, reData, deletingData, setShow and the
        // select methods do with notifyDataSetChanged.
        GlideHelper.loadImageAllUrl(context, listBeans.get(position).getImg(), holder.ivIcon);
        if (isShow) {
            holder.checkboxSelect.setVisibility(View.VISIBLE);
        } else {
            holder.checkboxSelect.setVisibility(View.GONE);
        }
        // Price and sales count are appended to fixed prefixes. For example, a price of 99 shows
        // as "￥99".
        holder.tvPrice.setText("￥" + listBeans.get(position).getPrice());
        holder.tvName.setText(listBeans.get(position).getName());
        holder.tvSale.setText("已售" + listBeans.get(position).getBuy_num());

        // The listener is replaced before setChecked, so a recycled holder's old listener, bound to
        // the position it showed before, never hears this row's restore.
        holder.checkboxSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // A restore sets the state stored already; only a tap changes the selection.
                if (booleanlist.get(position) == b) {
                    return;
                }
                booleanlist.set(position, b);
                if (b) {
                    stringList.add(listBeans.get(position).getId());
                } else {
                    stringList.remove(listBeans.get(position).getId());
                }
            }
        });
        // Restores this row's stored state; the listener above leaves that as it is.
        holder.checkboxSelect.setChecked(booleanlist.get(position));
        holder.linearContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the detail screen with the item's follow id as course_id and its mech id,
                // turned into text, as mech_id. The list id is not sent.
                IntentUtil.getInstance()
                        .putString("course_id", listBeans.get(position).getFollow_id())
                        .putString("mech_id",String.valueOf(listBeans.get(position).getMech_id()))
                .goActivity(context, CourseDetailActivity.class);
            }
        });

    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    @Override
    public void onClick(View view) {

    }

    public void deleteAllData() {
        this.listBeans.clear();
        this.booleanlist.clear();
        this.stringList.clear();
        notifyDataSetChanged();
    }

    /**
     * Removes every checked item together with its state and id. It walks forward and steps i back
     * after each removal, so the item that slides into slot i is checked too. For example, with
     * states [true, false, true] over A, B, C: A goes and i returns to 0 for B, which stays, then
     * C goes, leaving [B] with num 2. A null state is skipped. When nothing is removed, a toast
     * says so.
     */
    public void deletingData() {
        int num = 0;
        for (int i = 0; i < listBeans.size(); i++) {
            if (booleanlist.get(i) == (null)) {
                continue;
            }
            if (booleanlist.get(i)) {
                stringList.remove(listBeans.get(i).getId());
                listBeans.remove(i);
                booleanlist.remove(i);
                i--;
                num++;
            }
        }
        notifyDataSetChanged();
        if (num == 0) {
            Toast.makeText(context, "没有选中的要删除的数据", Toast.LENGTH_SHORT).show();
        }
    }

    public void selectAll() {
        initCheck(true);
        notifyDataSetChanged();
    }

    public void unSelectAll() {
        initCheck(false);
        notifyDataSetChanged();
    }

    public List<String> getStringList() {
        return stringList;
    }

    /**
     * Redraws every row so checkbox visibility changes at once. Check states are kept.
     */
    public void setShow(boolean show) {
        isShow = show;
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private CheckBox checkboxSelect;
        private LinearLayout linearContent;
        private ImageView ivIcon;
        private TextView tvName;
        private TextView tvPrice;
        private TextView tvSale;

        public MyViewHolder(View itemView) {
            super(itemView);
            checkboxSelect = (CheckBox) itemView.findViewById(R.id.checkboxSelect);
            linearContent = (LinearLayout) itemView.findViewById(R.id.linear_content);
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tvSale = (TextView) itemView.findViewById(R.id.tv_sale);
        }
    }
}
