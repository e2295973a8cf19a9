/*
 * Keeps the app-wide session state in one Application instance that other screens reach through
 * the static getApplication. The user, the settings and the location are cached in fields and also
 * saved through SPUtil under the keys "user_info", "setting_info" and "location". Each getter
 * reads its saved copy only while its field is still null. onCreate stores the instance first and
 * then sets up toasts, networking, folders, the downloader and logging. Until onCreate has run,
 * getApplication returns null.
 */
package com.fenvavel.sxf;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

import com.liulishuo.filedownloader.FileDownloader;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.fenvavel.common.helper.AppHelper;
import com.fenvavel.common.model.LocationItem;
import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.common.util.SPUtil;
import com.fenvavel.common.util.network.OkGoProxy;
import com.fenvavel.sxf.activity.LoginActivity;
import com.fenvavel.sxf.model.response.OraginInResp;
import com.fenvavel.sxf.model.response.SettingInfoResp;
import com.fenvavel.sxf.model.response.UserResp;

import es.dmoral.toasty.Toasty;

public class MyApplication extends Application {
    /**
     * Set only in onCreate and never cleared afterwards.
     */
    private static MyApplication application;

    /**
     * Lives only in memory, unlike the user, settings and location, so it is empty again after a
     * process restart until set.
     */
    private String imageBaseUrl;

    private UserResp userInfo;

    private SettingInfoResp settingInfo;

    private LocationItem location;
    /**
     * Memory-only as well, with no saved copy behind its getter.
     */
    private OraginInResp oraginIn;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the init calls, so code that runs after this point can already reach the
        // instance through getApplication.
        application = this;
        initToasty();
        OkGoProxy.initApplication(this);
        AppHelper.initDirPath();
        FileDownloader.setupOnApplicationOnCreate(this);
        initLogger();
    }

    private void initLogger() {
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)  // 隐藏线程信息
                .methodCount(2)         // 决定打印多少行（每一行代表一个方法）
                .methodOffset(7)        // Hides internal method calls up to offset
                .tag("sxf")   // Global tag for every log
                .build();
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy));
    }

    private void initToasty() {
        // The four toast kinds share one opaque black background with white 16-size text and
        // tinted icons, and apply makes this the global Toasty style.
        Toasty.Config.getInstance()
                .setErrorColor(0xff000000)
                .setInfoColor(0xff000000)
                .setSuccessColor(0xff000000)
                .setWarningColor(0xff000000)
                .setTextColor(0xffffffff)
                .tintIcon(true)
                .setToastTypeface(Typeface.SANS_SERIF)
                .setTextSize(16)
                .apply();
    }

    public static MyApplication getApplication() {
        return application;
    }


    public String getImageBaseUrl() {
        return imageBaseUrl;
    }

    public void setImageBaseUrl(String imageBaseUrl) {
        this.imageBaseUrl = imageBaseUrl;
    }

    public UserResp getUserInfo() {

        // Lazy load: once a stored user is found it stays cached. While nothing is stored, the
        // preferences are read again on every call and null comes back.
        if (userInfo == null)
            userInfo = SPUtil.getBaseBean("user_info", UserResp.class);

        return userInfo;
    }

    /**
     * The user's id as text, "" when no user is stored. Context already has a hidden int
     * getUserId(), hence the longer name.
     */
    public String getUserIdString() {
        if (getUserInfo() == null){
            return "";
        }
        // Reads the field directly, relying on the getUserInfo call above to have filled it. The
        // id is turned into text, so an id of 42 gives "42".
        return userInfo.getId() + "";
    }


    public void setUserInfo(UserResp userInfo) {
        // The user is saved before the field changes, and later getters return this object without
        // reading the preferences.
        SPUtil.saveBaseBean("user_info", userInfo);
        this.userInfo = userInfo;
    }

    /**
     * Unlike isLogined, this opens LoginActivity as a side effect when no user is stored.
     */
    public boolean isLoginedWithPush() {
        if (getUserInfo() == null) {
            IntentUtil.getInstance().goActivity(application, LoginActivity.class);
            return false;
        }
        return true;
    }

    public boolean isLogined() {
        if (getUserInfo() == null) {
            return false;
        }
        return true;
    }


    public SettingInfoResp getSettingInfo() {
        if (settingInfo == null)
            settingInfo = SPUtil.getBaseBean("setting_info", SettingInfoResp.class);


        return settingInfo;
    }

    /**
     * Stores the field first and saves afterwards, the reverse of the order in setUserInfo.
     */
    public void setSettingInfo(SettingInfoResp settingInfo) {
        this.settingInfo = settingInfo;
        SPUtil.saveBaseBean("setting_info", settingInfo);
    }

    public LocationItem getLocation() {

        if (location == null)
            location = SPUtil.getBaseBean("location", LocationItem.class);
        return location;
    }

    /**
     * Called from the MainActivity location callback, so every fix is both cached and saved.
     */
    public void setLocation(LocationItem location) {
        this.location = location;

        SPUtil.saveBaseBean("location", location);
    }

    public OraginInResp getOraginIn() {
        return oraginIn;
    }

    public void setOraginIn(OraginInResp oraginIn) {
        this.oraginIn = oraginIn;
    }
}
