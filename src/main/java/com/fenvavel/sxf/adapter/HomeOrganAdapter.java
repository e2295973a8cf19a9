/*
 * Binds the home page's institution cards into a RecyclerView, with an optional header view at
 * position 0. getItemViewType and onCreateViewHolder choose a header holder or a card holder.
 * onBindViewHolder skips the header and has HomeRecyclerViewHolder.setData fill a card from
 * dataList at the holder's layout position. Each bind rebuilds the card's tag row and course rows
 * through getTagView and getCourseView, so a recycled card keeps no children from an earlier row.
 * Card clicks go to the optional OnItemClickListener, while a click on a course row opens the
 * course detail screen directly.
 */
package com.fenvavel.sxf.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.common.util.StringUtil;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.course.CourseDetailActivity;
import com.fenvavel.sxf.helper.GlideHelper;
import com.fenvavel.sxf.model.entity.CourseBean;
import com.fenvavel.sxf.model.entity.HomeOrangeBean;
import com.fenvavel.sxf.widget.MyStarBar;

import java.util.List;

/**
 * 描述：首页机构适配器
 */
public class HomeOrganAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied, so changes the caller makes to this list show here once the
     * adapter is notified.
     */
    private List<HomeOrangeBean> dataList;
    private Context context;
    /**
     * Null until setHeaderView is called; while null, every position is a normal card.
     */
    private View mHeaderView;

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 1;
    private OnItemClickListener mListener;

    public HomeOrganAdapter(Context context, List<HomeOrangeBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both checks are needed: a TYPE_HEADER viewType with no header view falls through and
        // gets a card holder.
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            return new HeaderViewHolder(mHeaderView);
        }

        View view = LayoutInflater.from(context).inflate(R.layout.recycler_item_home_recomment_mech, parent, false);
        return new HomeRecyclerViewHolder(view);
    }

    /**
     * After this call getItemViewType reports position 0 as the header, and notifyItemInserted(0)
     * tells the RecyclerView a row appeared there.
     */
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyItemInserted(0);
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        }
        // The holder's layout position is the dataList index used by both setData and the click
        // listener.
        final int pos = getRealPosition(holder);
        if (holder instanceof HomeRecyclerViewHolder) {
            ((HomeRecyclerViewHolder) holder).setData(pos);
            // The click handler is attached only when a listener exists at bind time, so a
            // listener set later reaches a card only after that card is bound again.
            if (null == mListener) {
                return;
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // pos is captured when the card is bound, so the listener gets the position
                    // the card had at that bind.
                    mListener.onItemClick(pos);
                }
            });
        }
    }

    /**
     * 获取列表时 使用
     */
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        return holder.getLayoutPosition();
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }


    public class HomeNoDataHolder extends RecyclerView.ViewHolder {

        public HomeNoDataHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public class HomeRecyclerViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public TextView tvDistance;
        public MyStarBar ratingBar;
        public TextView tvStar;
        public TextView tvReservation;
        public TextView tvDisplay;
        public ImageView ivOrgan;
        public LinearLayout llTag;
        public LinearLayout llCourse;

        public HomeRecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvDistance = (TextView) itemView.findViewById(R.id.tv_distance);
            ratingBar = (MyStarBar) itemView.findViewById(R.id.rating_bar);
            tvStar = (TextView) itemView.findViewById(R.id.tv_star);
            tvReservation = (TextView) itemView.findViewById(R.id.tv_reservation);
            tvDisplay = (TextView) itemView.findViewById(R.id.tv_display);
            ivOrgan = (ImageView) itemView.findViewById(R.id.iv_organ);
            llTag = (LinearLayout) itemView.findViewById(R.id.ll_tag);
            llCourse = (LinearLayout) itemView.findViewById(R.id.ll_course);
        }

        /**
         * position indexes dataList directly; the tag and course rows are cleared before being
         * rebuilt, so a recycled card shows only this row's children.
         */
        public void setData(int position) {
            HomeOrangeBean model = dataList.get(position);
            tvName.setText(StringUtil.textString(model.getMerchant_name()));
            // The distance text is shown only when getDistrict is non-empty, so a set district
            // with distance 2.5 gives "2.5km"; otherwise the text is blank.
            tvDistance.setText(StringUtil.isEmpty(model.getDistrict()) ? "" : model.getDistance() + "km");
            // getStar must hold numeric text, since Float.parseFloat throws on anything else.
            ratingBar.setStarCount(Float.parseFloat(model.getStar()));
            tvStar.setText(model.getStar() + "");
            tvReservation.setText(model.getReservation() + "人预约");
            tvDisplay.setText(model.getDisplay() + "人浏览");
            // With no image URL nothing is loaded and the ImageView keeps whatever it last
            // displayed.
            if (!StringUtil.isEmpty(model.getImg())) {
                GlideHelper.loadImage(context, model.getImg(), ivOrgan);
            }
            llTag.removeAllViews();
            if (model.getTags() != null && model.getTags().size() > 0) {
                for (String tag : model.getTags()) {
                    llTag.addView(getTagView(tag));
                }
            }
            llCourse.removeAllViews();
            if (model.getCourse() != null && model.getCourse().size() > 0) {
                for (int i = 0; i < model.getCourse().size(); i++) {
                    CourseBean courseBean = model.getCourse().get(i);
                    // The last course gets isGone true, so its divider is hidden; with three
                    // courses only index 2 hides it.
                    llCourse.addView(getCourseView(courseBean, i == (model.getCourse().size() - 1)));
                }
            }
        }
    }

    /**
     * isGone hides the divider under this course row. The view is inflated without a parent, so
     * the root's layout attributes from XML are not applied as layout params.
     */
    private View getCourseView(final CourseBean courseBean, boolean isGone) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_home_course, null, false);
        ((TextView) view.findViewById(R.id.tv_price)).setText("￥" + courseBean.getPrice());
        TextView tvOrPrice = (TextView) view.findViewById(R.id.tv_or_price);
        TextView tvTimePrice = (TextView) view.findViewById(R.id.tv_time_price);
        ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
        // A discount counts only when the discount object and its list exist and getCount is above
        // zero; then the icon hides and the time-price text shows.
        if (courseBean.getDiscount() != null && courseBean.getDiscount().getList() != null && courseBean.getDiscount().getCount() > 0) {
            ivIcon.setVisibility(View.GONE);
            tvTimePrice.setVisibility(View.VISIBLE);
            // Method "1" shows the percentage divided by ten as a rate, so percentage "85" gives
            // 8.5 before doubleToStr formats it; any other method shows the struck-through
            // original price.
            if ("1".equals(courseBean.getDiscount().getList().getMethod())) {
                double v = StringUtil.strToDouble(courseBean.getDiscount().getList().getPercentage()) / 10;
                tvOrPrice.setText(StringUtil.doubleToStr(v) + "折优惠");
            } else {
                tvOrPrice.setText("￥" + courseBean.getOr_price());
                tvOrPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
        } else {
            // Without a discount the icon shows, the time-price text hides, and the original price
            // is struck through.
            ivIcon.setVisibility(View.VISIBLE);
            tvTimePrice.setVisibility(View.GONE);
            tvOrPrice.setText("￥" + courseBean.getOr_price());
            tvOrPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        ((TextView) view.findViewById(R.id.tv_name)).setText(courseBean.getCourse_name());
        view.findViewById(R.id.view_line).setVisibility(isGone ? View.GONE : View.VISIBLE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens CourseDetailActivity with this course's id and institution id as the
                // "course_id" and "mech_id" string extras.
                IntentUtil.getInstance().putString("course_id", courseBean.getId()).putString("mech_id", courseBean.getMech_id()).goActivity(context, CourseDetailActivity.class);
            }
        });
        return view;
    }

    /**
     * A tag that StringUtil.isEmpty reports as empty still adds a view to the row, with its text
     * hidden.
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
}
