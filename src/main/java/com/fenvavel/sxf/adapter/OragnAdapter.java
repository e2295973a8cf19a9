/*
 * Lists collected institutions with an optional checkbox on each row, for selecting rows and
 * deleting them. Three lists are kept in step: listBeans holds the rows, booleanlist holds each
 * row's checked flag at the same index, and stringList holds the ids of checked rows. Every method
 * that adds, replaces or removes rows updates booleanlist to match. selectAll, unSelectAll and the
 * checkbox listener in onBindViewHolder keep stringList in line with the flags. setShow toggles
 * the checkboxes, and tapping a row's content opens the institution detail screen.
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
import com.fenvavel.common.util.StringUtil;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.oragn.OragnDetailActivity;
import com.fenvavel.sxf.helper.GlideHelper;
import com.fenvavel.sxf.model.response.CollectOrganResp;
import com.fenvavel.sxf.widget.MyStarBar;

import java.util.ArrayList;
import java.util.List;

public class OragnAdapter extends RecyclerView.Adapter<OragnAdapter.MyViewHolder> implements View.OnClickListener {
    private Context context;
    /**
     * With the two-argument constructor this is the caller's list itself, so reData and the delete
     * methods change that list too.
     */
    private List<CollectOrganResp.ListBean> listBeans;
    /**
     * Must hold one flag per entry of listBeans; onBindViewHolder and initCheck index it by row
     * position.
     */
    private List<Boolean> booleanlist = new ArrayList<>();
    /**
     * Ids of checked rows; the field is public and getStringList returns it as is, so callers see
     * and can change the live list.
     */
    public List<String> stringList;
    /**
     * false until setShow is called, so checkboxes start hidden.
     */
    private boolean isShow;
    String TAG="aa";

    public OragnAdapter(Context context, List<CollectOrganResp.ListBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
        stringList = new ArrayList<>();
        // One unchecked flag per initial row keeps booleanlist the same length as listBeans.
        for (int i = 0; i < listBeans.size(); i++) {
            booleanlist.add(false);
        }

    }
    /**
     * Starts empty; rows arrive through addData or reData.
     */
    public  OragnAdapter(Context context) {
        this.context = context;
        this.listBeans = new ArrayList<>();
        stringList = new ArrayList<>();
    }

        public void addData(List<CollectOrganResp.ListBean> data) {
            this.listBeans.addAll(data);
            // New rows start unchecked; existing flags and selected ids are kept.
            for (int i = 0; i < data.size(); i++) {
                booleanlist.add(false);
            }
            notifyDataSetChanged();
        }

    /**
     * Replaces the rows; each new row gets an unchecked flag and no id stays selected.
     */
    public void reData(List<CollectOrganResp.ListBean> data) {
        this.listBeans.clear();
        this.listBeans.addAll(data);
        booleanlist.clear();
        stringList.clear();
        for (int i = 0; i < data.size(); i++) {
            booleanlist.add(false);
        }
        notifyDataSetChanged();
    }


    /**
     * Sets the first listBeans.size() flags, so booleanlist must be at least that long. stringList
     * then holds every row's id or none, rows off screen too; nothing is notified.
     */
    public void initCheck(boolean aBoolean) {
        stringList.clear();
        for (int i = 0; i < listBeans.size(); i++) {
            booleanlist.set(i, aBoolean);
            if (aBoolean) {
                stringList.add(listBeans.get(i).getId());
            }
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_item_history, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // isShow is read on each bind, so setShow must notify for visible rows to change.
        if (isShow) {
            holder.checkboxSelect.setVisibility(View.VISIBLE);
        } else {
            holder.checkboxSelect.setVisibility(View.GONE);
        }

        holder.tvName.setText(StringUtil.textString(listBeans.get(position).getName()));
        holder.tvDistance.setText(listBeans.get(position).getDistance()+"km");
        holder.tvStar.setText(StringUtil.textString(listBeans.get(position).getStar()));
        holder.tvReservation.setText(StringUtil.doubleToStr(listBeans.get(position).getReservation())+"人预约");
        holder.tvDisplay.setText(StringUtil.doubleToStr(listBeans.get(position).getDisplay())+"人浏览");
        holder.ratingBar.setStarCount(StringUtil.str2Float(listBeans.get(position).getStar()));
        GlideHelper.loadImageAllUrl(context, listBeans.get(position).getImg_txt(), holder.ivOrgan);
        holder.llTag.removeAllViews();
        if (listBeans.get(position).getTags() != null && listBeans.get(position).getTags().size() > 0) {
            for (String tag : listBeans.get(position).getTags()) {
                holder.llTag.addView(getTagView(tag));
            }
        }

        // The listener is replaced on each bind, so a recycled holder's old listener never hears
        // this row's restore. It must be set before setChecked below.
        holder.checkboxSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A restore sets the flag stored already; only a tap changes the selection.
                if (booleanlist.get(position) == isChecked) {
                    return;
                }
                //将改变状态存入集合
                booleanlist.set(position, isChecked);
                if (isChecked) {
                    // A checked id is added and an unchecked id is removed, so each id is in the
                    // list at most once.
                    stringList.add(listBeans.get(position).getId());
                } else {
                    stringList.remove(listBeans.get(position).getId());
                }
            }

        });
        //不能直接在setOnCheckedChangeListener这里面设置 setChecked
        holder.checkboxSelect.setChecked(booleanlist.get(position));
        holder.linearContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens OragnDetailActivity with the row's follow_id, not its id, as the string
                // extra.
                IntentUtil.getInstance().putString(listBeans.get(position).getFollow_id()).goActivity(context, OragnDetailActivity.class);
            }
        });

    }
    /**
     * Same as HomeOrganAdapter's tag view: an empty tag still adds a view, with its text hidden.
     */
    private View getTagView(String message) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_home_text, null, false);
        TextView textview = (TextView) view.findViewById(R.id.textview);
        if (!StringUtil.isEmpty(message)) {
            textview.setText(message);
            textview.setVisibility(View.VISIBLE);
        } else {
            textview.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Does nothing; row clicks use the listeners set in onBindViewHolder.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private  ImageView ivOrgan;
        private  TextView tvName;
        private  TextView tvDistance;
        private  MyStarBar ratingBar;
        private  TextView tvStar;
        private  TextView tvReservation;
        private  TextView tvDisplay;
        private  LinearLayout llTag;
        private  CheckBox checkboxSelect;
        private  LinearLayout linearContent;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivOrgan = (ImageView) itemView.findViewById(R.id.iv_organ);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvDistance = (TextView) itemView.findViewById(R.id.tv_distance);
            ratingBar = (MyStarBar) itemView.findViewById(R.id.rating_bar);
            tvStar = (TextView) itemView.findViewById(R.id.tv_star);
            tvReservation = (TextView) itemView.findViewById(R.id.tv_reservation);
            tvDisplay = (TextView) itemView.findViewById(R.id.tv_display);
            llTag = (LinearLayout) itemView.findViewById(R.id.ll_tag);
            checkboxSelect = (CheckBox) itemView.findViewById(R.id.checkboxSelect);
            linearContent = (LinearLayout) itemView.findViewById(R.id.linear_content);

        }

    }

    //删除所有
    public void deleteAllData() {
        // Clears all three lists together, so they stay the same length.
        listBeans.clear();
        booleanlist.clear();
        stringList.clear();
        notifyDataSetChanged();
    }

    //删除勾选的数据
    public void deletingData() {
        // deleteCount decides whether the nothing-selected toast is shown after the loop.
        int deleteCount = 0;
        for (int i = 0; i < listBeans.size(); i++) {
            // A null flag counts as unchecked.
            if (booleanlist.get(i)!=null&&booleanlist.get(i)) {

                // remove(Object) drops one matching id from the selection before the row goes.
                stringList.remove(listBeans.get(i).getId());
                listBeans.remove(i);
                booleanlist.remove(i);
                deleteCount++;
                // Stepping i back re-checks the index that the next row shifted into. For flags
                // [true, true, false], i=0 removes row 0, i returns to 0 and removes the next row,
                // then i=0 finds false and the loop ends with deleteCount 2.
                i--;
            }
        }
        notifyDataSetChanged();
        if (deleteCount==0){
            Toast.makeText(context,"没有选中的要删除的数据",Toast.LENGTH_SHORT).show();
        }
    }

    //全选
    public void selectAll() {
        // initCheck fills stringList with every row's id. The notify rebinds rows, and their
        // checkbox listener returns early because each flag already matches.
        initCheck(true);
        notifyDataSetChanged();
    }
    //全不选
    public void unSelectAll() {
        // Empties stringList and clears every flag, then rebinds so the checkboxes show unchecked.
        initCheck(false);
        notifyDataSetChanged();
    }
    public List<String> getStringList() {
        return stringList;
    }

    //设置勾选的按钮是否可见
    public void setShow(boolean show) {
        isShow = show;
        notifyDataSetChanged();
    }

}
