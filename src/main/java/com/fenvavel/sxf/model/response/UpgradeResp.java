/*
 * Version check record for two platforms. It extends BaseResult, while the other response types
 * here extend BaseBean. The Android fields mix int version and flags with String text. Every iOS
 * field is a String or a List of String. The same kind of flag is therefore compared numerically
 * for Android but as text for iOS. A nested Result type binds BaseObjectBean to this class.
 */
package com.fenvavel.sxf.model.response;

import com.fenvavel.common.base.BaseResult;
import com.fenvavel.common.model.BaseObjectBean;

import java.util.List;

public class UpgradeResp extends BaseResult {
    /**
     * Gives the response a concrete type whose body is an UpgradeResp.
     */
    public class Result extends BaseObjectBean<UpgradeResp> {

    }


    /**
     * android_apkVersion  最新版本号
     */
    private int android_apkVersion;

    /**  "0":"正常",
     * "1":"必须更新",
     * "2":"内容为空",
     * "3":"不允许更新"
     *
     */
    private int android_must_update;
    /**
     * An int flag, while its iOS counterpart ios_is_show is a String.
     */
    private int android_is_show;
    private String android_content;
    private String android_apkName;
    private String android_apkUrl;
    private String android_createTime;


    /**
     * A String, so an ordering check needs a parse or version split; plain string comparison puts
     * "10" before "9".
     */
    private String ios_last_version;
    private String ios_must_update;
    private String ios_is_show;
    private String ios_update_url;
    private String ios_createTime;
    /**
     * Null when never set; callers should check it before iterating.
     */
    private List<String> ios_update_info;

    /**
     * An int, so comparing it with another int version is a plain numeric comparison, for example
     * 12 > 11.
     */
    public int getAndroid_apkVersion() {
        return android_apkVersion;
    }

    public void setAndroid_apkVersion(int android_apkVersion) {
        this.android_apkVersion = android_apkVersion;
    }

    /**
     * The default int 0 matches the documented "0" code, so an unset value reads as the normal
     * case rather than as a forced update.
     */
    public int getAndroid_must_update() {
        return android_must_update;
    }

    public void setAndroid_must_update(int android_must_update) {
        this.android_must_update = android_must_update;
    }

    public int getAndroid_is_show() {
        return android_is_show;
    }

    public void setAndroid_is_show(int android_is_show) {
        this.android_is_show = android_is_show;
    }

    public String getAndroid_content() {
        return android_content;
    }

    public void setAndroid_content(String android_content) {
        this.android_content = android_content;
    }

    public String getAndroid_apkName() {
        return android_apkName;
    }

    public void setAndroid_apkName(String android_apkName) {
        this.android_apkName = android_apkName;
    }

    public String getAndroid_apkUrl() {
        return android_apkUrl;
    }

    public void setAndroid_apkUrl(String android_apkUrl) {
        this.android_apkUrl = android_apkUrl;
    }

    public String getAndroid_createTime() {
        return android_createTime;
    }

    public void setAndroid_createTime(String android_createTime) {
        this.android_createTime = android_createTime;
    }

    public String getIos_last_version() {
        return ios_last_version;
    }

    public void setIos_last_version(String ios_last_version) {
        this.ios_last_version = ios_last_version;
    }

    public String getIos_must_update() {
        return ios_must_update;
    }

    public void setIos_must_update(String ios_must_update) {
        this.ios_must_update = ios_must_update;
    }

    public String getIos_is_show() {
        return ios_is_show;
    }

    public void setIos_is_show(String ios_is_show) {
        this.ios_is_show = ios_is_show;
    }

    public String getIos_update_url() {
        return ios_update_url;
    }

    public void setIos_update_url(String ios_update_url) {
        this.ios_update_url = ios_update_url;
    }

    public String getIos_createTime() {
        return ios_createTime;
    }

    public void setIos_createTime(String ios_createTime) {
        this.ios_createTime = ios_createTime;
    }

    public List<String> getIos_update_info() {
        return ios_update_info;
    }

    public void setIos_update_info(List<String> ios_update_info) {
        this.ios_update_info = ios_update_info;
    }
}
