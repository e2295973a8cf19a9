/*
 * Shows saved items in a RecyclerView, each row with an image, title, view count and a checkbox,
 * and tracks which rows are checked so they can be removed together. Three lists share state:
 * listBeans holds the rows, booleanlist holds a check flag at the same index as each row, and
 * stringList holds the ids of the checked rows. addData, reData, initCheck, deletingData and
 * deleteAllData change these lists together, and onBindViewHolder reads them back into each row's
 * checkbox. A tap on a row's content opens CommunityDetailActivity with that row's follow id.
 */
package com.fenvavel.sxf.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.community.CommunityDetailActivity;
import com.fenvavel.sxf.helper.GlideHelper;
import com.fenvavel.sxf.model.response.CollectRepositoryResp;

import java.util.ArrayList;
import java.util.List;

public class RepositoryAdapter extends RecyclerView.Adapter<RepositoryAdapter.MyViewHolder> implements View.OnClickListener {
    private List<CollectRepositoryResp.ListBean> listBeans;
    private Context context;

    /**
     * Whether the checkboxes are visible; it is set through setShow, which rebinds all rows so the
     * change reaches every row on screen.
     */
    private boolean isShow;
    String TAG = "aa";
    /**
     * Check flag per row, where index i matches listBeans index i; the methods that add or remove
     * rows add or remove flags here too, and the checkbox listener and initCheck index into it by
     * row position.
     */
    private List<Boolean> booleanlist = new ArrayList<>();
    /**
     * Ids of the checked rows, in the order they were checked.
     */
    public List<String> stringList;

    /**
     * Starts with empty lists; rows arrive through addData or reData.
     */
    public RepositoryAdapter(Context mContext) {
        listBeans = new ArrayList<>();
       this.context = mContext ;
        stringList = new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later addData, reData and deletingData
     * also change that list; each row starts unchecked.
     */
    public RepositoryAdapter(Context context, List<CollectRepositoryResp.ListBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
        stringList = new ArrayList<>();
        for (int i = 0; i < listBeans.size(); i++) {
            booleanlist.add(false);
        }
    }

    /**
     * Appends rows after the current ones with one unchecked flag each, so existing check states
     * and ids are kept.
     */
    public void addData(List<CollectRepositoryResp.ListBean> listBeanList) {
        listBeans.addAll(listBeanList);
        for (int j = 0; j < listBeanList.size(); j++) {
            booleanlist.add(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces all rows; the elements are copied into listBeans, so the list passed in can be
     * reused by the caller.
     */
    public void reData(List<CollectRepositoryResp.ListBean> listBeanList) {
        listBeans.clear();
        listBeans.addAll(listBeanList);
        // keep one check state per item, none of them selected
        booleanlist.clear();
        // Old ids are dropped as well, since none of the new rows is checked.
        stringList.clear();
        for (int j = 0; j < listBeanList.size(); j++) {
            booleanlist.add(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Sets every row's state and selected id, rows off screen too, but does not notify. selectAll
     * and unSelectAll call this and then refresh the list.
     */
    public void initCheck(boolean type){
        // Cleared first so a second select-all does not add each id twice; with type false the
        // list stays empty. For three rows with ids a, b and c, initCheck(true) leaves stringList
        // as a, b, c.
        stringList.clear();
        for (int i = 0; i < listBeans.size(); i++) {
            booleanlist.set(i, type);
            if (type) {
                stringList.add(listBeans.get(i).getId());
            }
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycle_collect_repository, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RepositoryAdapter.MyViewHolder holder, int position) {
        GlideHelper.loadImageAllUrl(context,listBeans.get(position).getImg(),holder.ivIcon);
        // The view count is followed by a fixed views label.
        holder.tvDisplay.setText(listBeans.get(position).getDisplay()+"人浏览");
        holder.tvTitle.setText(listBeans.get(position).getName());
        // Visibility is set on every bind because holders are reused across rows and may still
        // carry the state of another row.
        if (isShow) {
            holder.checkboxSelect.setVisibility(View.VISIBLE);
        } else {
            holder.checkboxSelect.setVisibility(View.GONE);
        }
        // The listener is replaced before setChecked below. A recycled holder's old listener is
        // bound to its previous position; replacing it first means the restored check state
        // reaches this row's listener, which leaves it as it is.
        holder.checkboxSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // position is the one this row was bound with. A restore sets the state stored
                // already; only a tap changes the selection.
                if (booleanlist.get(position) == isChecked) {
                    return;
                }
                booleanlist.set(position, isChecked);
                if (isChecked){
                    stringList.add(listBeans.get(position).getId());
                }else {
                    stringList.remove(listBeans.get(position).getId());
                }

            }
        });
        holder.checkboxSelect.setChecked(booleanlist.get(position));


        // A new listener is made on each bind so it captures this bind's position.
        holder.linearContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "onClick: 发送的id为"+listBeans.get(position).getFollow_id() );
                // The detail screen receives getFollow_id() under the key repositoryId, not the
                // getId() that the selection uses.
                IntentUtil.getInstance().putString("repositoryId",listBeans.get(position).getFollow_id()).goActivity(context, CommunityDetailActivity.class);
            }
        });

    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }


    /**
     * Looks up a row's views once per holder; onBindViewHolder then fills them for each position
     * it is bound to.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private CheckBox checkboxSelect;
        private LinearLayout linearContent;
        private ImageView ivIcon;
        private TextView tvTitle;
        private RelativeLayout rlSendUserInfo;
        private TextView tvMerchantName;
        private TextView tvDisplay;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            checkboxSelect = itemView.findViewById(R.id.checkboxSelect);
            linearContent = itemView.findViewById(R.id.linear_content);
            rlSendUserInfo = itemView.findViewById(R.id.rl_send_user_info);
            tvTitle =itemView.findViewById(R.id.tv_title);
            tvMerchantName =itemView.findViewById(R.id.tv_merchant_name);
            tvDisplay =itemView.findViewById(R.id.tv_display);
            ivIcon =itemView.findViewById(R.id.iv_icon);

        }
    }


    /**
     * Empties all three lists together so their sizes stay equal.
     */
    public void deleteAllData() {
        listBeans.clear();
        booleanlist.clear();
        stringList.clear();
        notifyDataSetChanged();
    }

    /**
     * Removes every checked row together with its flag and its id, then refreshes; if no row is
     * checked, nothing changes and a short toast is shown.
     */
    public void deletingData(){
        int counts = 0;
        for (int i = 0; i < listBeans.size(); i++) {
            if (booleanlist.get(i) != null && booleanlist.get(i)==true) {
                // The id is removed before the row so that listBeans.get(i) still refers to that
                // row.
                stringList.remove(listBeans.get(i).getId());
                listBeans.remove(i);
                booleanlist.remove(i);
                // Removal shifts later rows down by one, so i steps back to check the row now at
                // i. With flags true, true, false: i=0 removes the first row and drops to -1, the
                // loop makes it 0 again, the second row is removed, then the third is kept.
                i--;
                counts++;
            }
        }
        notifyDataSetChanged();
        // A count of zero means no row was selected.
        if (counts==0){
            Toast.makeText(context,"没有选中的要删除的数据",Toast.LENGTH_SHORT).show();
        }
    }

    public void selectAll(){
        initCheck(true);
        notifyDataSetChanged();
    }
    public void unSelectAll(){
        initCheck(false);
        notifyDataSetChanged();
    }
    /**
     * Returns the live list the adapter keeps changing, not a copy.
     */
    public List<String> getStringList(){
        return stringList;
    }

    /**
     * Shows or hides every row's checkbox and rebinds all rows; check states are kept either way.
     */
    public void setShow(boolean bool) {
        isShow = bool;
        notifyDataSetChanged();
    }
    @Override
    public void onClick(View v) {

    }
}
