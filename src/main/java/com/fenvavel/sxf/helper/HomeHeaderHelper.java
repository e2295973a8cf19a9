/*
 * Builds the home page header: a search bar, a location label, an image banner and a row of
 * category shortcuts, all inflated from one layout. getHeaderView must run first because it
 * assigns the views that initBanner, initNav and the region picker use. The location picker is
 * built only when setOnListener is called. It takes provinces and their cities from the
 * application's setting info and keeps them as two index-aligned lists. Choosing a city updates
 * the label, saves the city under the key "170" and reports it to the listener, and getHeaderView
 * reads that saved value back on the next inflate.
 */
package com.fenvavel.sxf.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.fenvavel.common.adapter.QuickAdapter;
import com.fenvavel.common.adapter.QuickHolder;
import com.fenvavel.common.helper.RecyclerViewHelper;
import com.fenvavel.common.util.BeanUtil;
import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.common.util.SPUtil;
import com.fenvavel.common.util.StringUtil;
import com.fenvavel.common.util.WindowUtil;
import com.fenvavel.sxf.MyApplication;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.nav_select.CategoryActivity;
import com.fenvavel.sxf.activity.nav_select.CategoryDetailActivity;
import com.fenvavel.sxf.activity.nav_select.HotSelectActivity;
import com.fenvavel.sxf.model.entity.RegionBean;
import com.fenvavel.sxf.model.response.HomeResp;
import com.fenvavel.sxf.model.response.SettingInfoResp;
import com.fenvavel.sxf.widget.MyLoader;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页头部
 */
public class HomeHeaderHelper {

    Context context;

    Banner banner;

    RecyclerView recyclerView;

    RelativeLayout rlSearch;

    TextView tvLocation;

    /**
     * Null until setOnListener builds it, so tapping the location label before then does nothing.
     */
    OptionsPickerView pvOptions;

    /**
     * Parallel to cityList: index i of cityList holds the cities of provinceList index i, which is
     * the shape the two-level picker expects.
     */
    List<RegionBean> provinceList = new ArrayList<>();
    List<List<RegionBean>> cityList = new ArrayList<>();

    OnListener onListener;

    public HomeHeaderHelper(Context context) {
        this.context = context;
    }

    public View getHeaderView(ViewGroup parent) {
        View headerView = LayoutInflater.from(context).inflate(R.layout.fragment_home_header, parent, false);
        // Copies the layout params the inflater made from the parent, so that a 1dp bottom margin
        // can be added without losing the width and height.
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(headerView.getLayoutParams());
        marginLayoutParams.bottomMargin = WindowUtil.dip2px(context, 1.0F);
        headerView.setLayoutParams(marginLayoutParams);

        tvLocation = headerView.findViewById(R.id.tv_location);
        banner = headerView.findViewById(R.id.banner);
        recyclerView = headerView.findViewById(R.id.recycler_view);
        rlSearch = headerView.findViewById(R.id.rl_search);

        rlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.getInstance().goActivity(context, HotSelectActivity.class);
            }
        });

        tvLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pvOptions != null) {
                    pvOptions.show();
                }

            }
        });

        // Restores the city that the picker last saved under this key, so the label survives a
        // restart.
        RegionBean mRegionBean = SPUtil.getBaseBean("170",RegionBean.class);
        if (mRegionBean!=null) {
            tvLocation.setText(StringUtil.textString(mRegionBean.getRegion_name()));
        }

        return headerView;
    }

    public void initBanner(List<HomeResp.BannerBean> bannerBeanList) {
        // A null or empty list hides the banner and leaves its earlier setup untouched.
        if (bannerBeanList == null || bannerBeanList.size() == 0) {
            banner.setVisibility(View.GONE);
            return;
        }

        banner.setVisibility(View.VISIBLE);

        // Only the adimg value of each bean reaches the banner, and MyLoader loads those images;
        // pages advance every 3000 ms with autoplay on.
        List<String> images = new ArrayList<>();
        for (HomeResp.BannerBean bannerBean : bannerBeanList) {
            images.add(bannerBean.getAdimg());
        }

        banner.setBannerStyle(1);
        banner.setImageLoader(new MyLoader());
        banner.setImages(images)
                .setBannerAnimation(Transformer.Default)
                .setDelayTime(3000)
                .isAutoPlay(true)
                .setIndicatorGravity(6)
                .start();
    }

    public void initNav(List<HomeResp.NavBean> navBeanList) {
        // A null or empty list becomes an empty one, so the adapter is cleared rather than handed
        // null.
        if (navBeanList == null || navBeanList.size() == 0) {
            navBeanList = new ArrayList<>();
        }

        QuickAdapter<HomeResp.NavBean, QuickHolder> quickAdapter = new QuickAdapter<HomeResp.NavBean, QuickHolder>(R.layout.recycler_item_home_nav) {
            @Override
            protected void bindViewHolder(QuickHolder helper, HomeResp.NavBean item, int position) {
                ImageView ivNav = helper.getView(R.id.iv_nav);
                GlideHelper.loadImage(context, item.getMenu_icon(), ivNav);
                helper.setText(R.id.tv_nav, StringUtil.textString(item.getMenu_name()));
            }

            @Override
            protected void onItemClick(HomeResp.NavBean item, int position) {
                // The item whose trimmed name is 全部分类 opens the full category screen; any other
                // item passes its result_id as the "parent" extra.
                if ("全部分类".equals(item.getMenu_name().trim())) {
                    IntentUtil.getInstance().goActivity(context, CategoryActivity.class);
                } else {
                    IntentUtil.getInstance().putString("parent", item.getResult_id()).goActivity(context, CategoryDetailActivity.class);
                }
            }
        };
        // Each call creates a fresh adapter, attaches it, then fills it, so the row shows only the
        // latest list.
        RecyclerViewHelper.builder().setRecyclerViewStyle(context, recyclerView, 5).setRecyclerViewAdapter(quickAdapter);
        quickAdapter.replaceData(navBeanList);
    }


    private void initRegion() {
        initRegionList();
        // The callback reads cityList at selection time, so it sees whatever initRegionList filled
        // in before build.
        pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 picks the province and option2 the city from cityList; only the city is
                // shown, saved and passed to the listener. A province without cities, or no
                // regions at all, gives no city to pick.
                if (options1 >= cityList.size() || option2 >= cityList.get(options1).size()) {
                    return;
                }
                RegionBean area = cityList.get(options1).get(option2);
                tvLocation.setText(StringUtil.textString(area.getRegion_name()));
                SPUtil.saveBaseBean("170", area);
                onListener.onClickListener(area);
            }
        }).build();
        pvOptions.setTitleText("请选择");
        // With no regions the picker is still built but has no options, so showing it offers
        // nothing to pick.
        if (provinceList.size() > 0) {
            pvOptions.setPicker(provinceList, cityList);
        }
    }

    private void initRegionList() {
        // Regions come from the app-wide setting info; a missing or empty region list returns
        // early and leaves both lists empty.
        SettingInfoResp settingInfoResp = MyApplication.getApplication().getSettingInfo();
        if (settingInfoResp == null || settingInfoResp.getRegion() == null || settingInfoResp.getRegion().size() == 0) {
            return;
        }

        for (int i = 0; i < settingInfoResp.getRegion().size(); i++) {
            RegionBean regionBean = settingInfoResp.getRegion().get(i);
            provinceList.add(regionBean);
            //给城市填数据
            if (regionBean.getChild() != null && regionBean.getChild().size() != 0) {
                List<RegionBean> children = new ArrayList<>();
                // Each ChildBean is copied into a new RegionBean so that both picker levels hold
                // the same type and the selection callback can save it directly.
                for (RegionBean.ChildBean bean : regionBean.getChild()) {
                    RegionBean city = new RegionBean();
                    BeanUtil.copy2Bean(bean, city);
                    children.add(city);
                }
                // Inserting at index i keeps each city list at the same position as its province.
                cityList.add(i, children);

            } else {// 添加一个空集合,做占位处理,当一级列表中没有数据的时候
                cityList.add(i, new ArrayList<>());
            }
        }
    }

    /**
     * Receives the chosen city after it has been shown and saved.
     */
    public interface OnListener {
        void onClickListener(RegionBean regionBean);
    }

    /**
     * The listener is stored before the picker is built, so a selection always finds the listener
     * given in this call.
     */
    public void setOnListener(OnListener onListener) {
        this.onListener = onListener;
        initRegion();
    }


}
