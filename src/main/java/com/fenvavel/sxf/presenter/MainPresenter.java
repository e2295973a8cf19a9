/*
 * Drives the home screen: settingInfo fetches app settings into MyApplication and then chains into
 * loadMainInfo from its success, rejection and network-error callbacks alike. loadMainInfo fetches
 * the home payload for a city, stores its image base URL and hands the body to the view.
 * initRecommentMech turns a HomeResp into two parallel lists, one header per card, and
 * getSectionDecoration reads that header list to draw sticky group headers. updateVersion runs on
 * its own, comparing the server's Android version code with getAppVersionCode and showing the
 * update dialog only when the server's is newer. Each network call goes through OkHttpProxy and
 * routes its response through checkResult.
 */
package com.fenvavel.sxf.presenter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvavel.common.base.BaseActivity;
import com.fenvavel.common.base.BasePresenter;
import com.fenvavel.common.model.LocationItem;
import com.fenvavel.common.util.ApkUtils;
import com.fenvavel.common.util.StringUtil;
import com.fenvavel.common.util.WindowUtil;
import com.fenvavel.common.util.network.OkHttpCallback;
import com.fenvavel.common.util.network.OkHttpProxy;
import com.fenvavel.sxf.MyApplication;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.adapter.PowerGroupListener;
import com.fenvavel.sxf.adapter.SectionDecoration;
import com.fenvavel.sxf.model.entity.HomeHeader;
import com.fenvavel.sxf.model.entity.HomeOrangeBean;
import com.fenvavel.sxf.model.response.HomeResp;
import com.fenvavel.sxf.model.response.SettingInfoResp;
import com.fenvavel.sxf.model.response.UpgradeResp;
import com.fenvavel.sxf.view.MainView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainPresenter extends BasePresenter<MainView> {

    public MainPresenter(BaseActivity activity, MainView mView) {
        super(activity, mView);
    }

    public MainPresenter(BaseActivity activity) {
        super(activity);
    }

    /**
     * Settings are fetched before the home page so that they are stored first. Whether this call
     * succeeds, is rejected by checkResult or fails on the network, loadMainInfo(cityId) still
     * runs, so the home screen does not depend on settings loading.
     */
    public void settingInfo(final String cityId) {
        String url = "https://app.edu-portal.example/setting/info";

        OkHttpProxy.httpGet(url, new OkHttpCallback<SettingInfoResp.Result>() {
            @Override
            public void onResult(SettingInfoResp.Result result) {
                checkResult(result, new OkHttpBack() {
                    @Override
                    public void onSuccess() {
                        // Settings are stored only on success; on failure the application keeps
                        // whatever settings it already had.
                        MyApplication.getApplication().setSettingInfo(result.getBody());
                        loadMainInfo(cityId);
                    }

                    @Override
                    public void onFail() {
                        loadMainInfo(cityId);
                    }
                });
            }

            @Override
            public void netError(String errorMsg) {
                // The network-error callback switches to the UI thread before chaining into
                // loadMainInfo.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadMainInfo(cityId);
                    }
                });
            }
        });
    }

    public void updateVersion() {
        String url = "https://app.edu-portal.example/version/getInfo";

        OkHttpProxy.httpGet(url, new OkHttpCallback<UpgradeResp.Result>() {
            @Override
            public void onResult(UpgradeResp.Result result) {
                checkResult(result, new OkHttpBack() {
                    @Override
                    public void onSuccess() {
                        // Prompts only when the server's code is strictly greater. For example,
                        // server 12 against installed 12 shows nothing, while 13 against 12 opens
                        // the dialog.
                        if (result.getBody().getAndroid_apkVersion() > getAppVersionCode(activity)) {
                            updateDialog(result.getBody());
                        }
                    }

                    @Override
                    public void onFail() {

                    }
                });
            }

            @Override
            public void netError(String errorMsg) {

                // Network errors are only reported; no dialog is shown and the check is not
                // retried.
                htttpError(errorMsg, null);
            }
        });
    }

    /**
     * Queries the home index for cityId. It sends the device location when MyApplication has one
     * and fixed fallback coordinates otherwise, so the request always carries both longitude and
     * latitude.
     */
    public void loadMainInfo(final String cityId) {
        String url = "https://app.edu-portal.example/home/index";
        Map<String, String> map = new HashMap<>();
        map.put("city", cityId);
        map.put("platform", "0");

        LocationItem item = MyApplication.getApplication().getLocation();
        if (item != null) {
            // Concatenating with "" turns the numeric coordinates into strings for the parameter
            // map.
            map.put("longitude", "" + item.getLongitude());
            map.put("latitude", "" + item.getLatitude());
        } else {
            map.put("longitude", "117.012768");
            map.put("latitude", "36.669628");
        }

        OkHttpProxy.httpGet(url, map, new OkHttpCallback<HomeResp.Result>() {
            @Override
            public void onResult(final HomeResp.Result result) {
                checkResult(result, new OkHttpBack() {
                    @Override
                    public void onSuccess() {
                        // The image base URL is saved before the view receives the body, so
                        // anything the view builds from that body can already read it from
                        // MyApplication.
                        MyApplication.getApplication().setImageBaseUrl(result.getBody().getHttp_img());
                        mView.getMainInfo(result.getBody());
                    }

                    @Override
                    public void onFail() {
                        // A rejected response reaches the view as null, so getMainInfo must handle
                        // a null body.
                        mView.getMainInfo(null);
                    }
                });
            }

            @Override
            public void netError(String errorMsg) {
                // On a network error the view is not given a null body. The only recovery is
                // hiding the loading indicator, through the error callback handed to htttpError.
                htttpError(errorMsg, new OkHttpErrorBack() {
                    @Override
                    public void onFail() {
                        hideLoading();
                    }
                });
            }
        });

    }


    /**
     * Appends to the caller's lists without clearing them, adding exactly one HomeHeader to
     * dataList for each bean added to orangeBeans, so index i of dataList labels card i. At most
     * five recommended entries are taken, followed by all nearby entries; for example, 8
     * recommended and 3 nearby yield 5 + 3 = 8 headers and 8 beans.
     */
    public void initRecommentMech(List<HomeHeader> dataList, List<HomeOrangeBean> orangeBeans, HomeResp result) {
        if (result.getRecomment_mech() != null && result.getRecomment_mech().size() > 0) {
            List<HomeOrangeBean> bannerList = new ArrayList<>();
            if (result.getRecomment_mech().size() <= 5) {
                bannerList.addAll(result.getRecomment_mech());
            } else {
                // subList(0, 5) keeps the first five entries in the order the server sent them.
                bannerList.addAll(result.getRecomment_mech().subList(0, 5));
            }
            for (int i = 0; i < bannerList.size(); i++) {
                HomeOrangeBean bean = bannerList.get(i);
                dataList.add(new HomeHeader("推荐机构"));
                bean.setTypeName("推荐机构");
                orangeBeans.add(bean);
            }

        }

        if (result.getMech_list() != null && result.getMech_list().size() > 0) {
            for (HomeOrangeBean bean : result.getMech_list()) {
                dataList.add(new HomeHeader("附近机构"));
                bean.setTypeName("附近机构");
                orangeBeans.add(bean);
            }
        }
        // When neither list contributed, a single empty bean is added so the list still has one
        // item. dataList gets no matching header, so getGroupName returns null for that position.
        if (orangeBeans.size() == 0) {
            orangeBeans.add(new HomeOrangeBean());
        }
    }

    /**
     * Consecutive rows with the same type name form one group. Positions beyond dataList, or rows
     * with an empty type name, return null and so belong to no named group. Group height is 40dp,
     * converted to pixels against the presenter's activity rather than the context argument.
     */
    public SectionDecoration getSectionDecoration(final Context context, final List<HomeHeader> dataList) {
        //悬浮分割线
        return SectionDecoration.Builder
                .init(new PowerGroupListener() {
                    @Override
                    public String getGroupName(int position) {
                        //获取组名，用于判断是否是同一组
                        if (dataList.size() > position) {
                            if (!StringUtil.isEmpty(dataList.get(position).getTypeName())) {
                                return dataList.get(position).getTypeName();
                            }
                        }
                        return null;
                    }

                    @Override
                    public View getGroupView(int position) {
                        //获取自定定义的组View
                        if (dataList.size() > position) {
                            if (!StringUtil.isEmpty(dataList.get(position).getTypeName())) {
                                // A fresh header view is inflated on every call, showing the row's
                                // type name.
                                View view = LayoutInflater.from(context).inflate(R.layout.item_group, null, false);
                                TextView tv = (TextView) view.findViewById(R.id.textview);
                                tv.setText(dataList.get(position).getTypeName());
                                return view;
                            }
                        }
                        return null;
                    }
                })
                .setGroupHeight(WindowUtil.dip2px(activity, 40))
                .build();
    }

    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    public static long getAppVersionCode(Context context) {
        // Stays 0 when the package lookup fails, which makes any positive server version look
        // newer and triggers the prompt.
        long appVersionCode = 0L;
        try {
            PackageManager packageManager = context.getApplicationContext()
                    .getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            // API 28 and above expose the full long version code; older releases only have the int
            // versionCode field.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                appVersionCode = packageInfo.getLongVersionCode();
            } else {
                appVersionCode = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("", e.getMessage());
        }

        return appVersionCode;
    }

    private void updateDialog(UpgradeResp bean) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = View.inflate(activity, R.layout.dialog_update, null);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_determine = (TextView) view.findViewById(R.id.tv_determine);
        TextView tvTitle = (TextView) view.findViewById(R.id.title_tv);
        // A flag of 1 marks a forced update: the title changes and the cancel button is hidden.
        if (bean.getAndroid_must_update() == 1) {
            tvTitle.setText("强制更新");
            tv_cancel.setVisibility(View.GONE);
        }
        builder.setView(view);
        // Only a flag of 0 lets back or outside taps close the dialog; any other value keeps it
        // open.
        builder.setCancelable(bean.getAndroid_must_update() == 0 ? true : false);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel dismisses the dialog only for optional updates.
                if (bean.getAndroid_must_update() == 0) {
                    alertDialog.dismiss();
                }
            }
        });
        tv_determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without permission to install packages, a toast is shown and the user is sent to
                // this app's unknown-sources settings page. The dialog stays open, so tapping
                // again after granting starts the download. With permission, the APK at the server
                // URL is downloaded and the dialog is closed.
                if (!activity.getPackageManager().canRequestPackageInstalls()) {
                    Toast.makeText(activity, "安装应用需要打开安装第三方应用权限许可", Toast.LENGTH_SHORT).show();
                    Uri packageURI = Uri.parse("package:" + activity.getPackageName());
                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    activity.startActivity(intent);
                } else {
                    ApkUtils.download(activity, bean.getAndroid_apkUrl());
                    alertDialog.dismiss();
                }

            }
        });
        // The server's release notes are rendered as HTML markup into the content view.
        tv_content.setText(Html.fromHtml(bean.getAndroid_content()));
    }
}
