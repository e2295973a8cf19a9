/*
 * Handles one institution's detail screen: loading its details, recording a browse, sending an
 * application to join, paying for that application, sharing, following and unfollowing, and
 * loading previews of its comments and related topics. Each request builds a string map, sends it
 * through OkHttpProxy, and returns the outcome to the OragnDetailView held in mView. Joining can
 * lead to paying. The "mech/create" response either goes straight to pay or, on code 10, first
 * asks the user in a dialog. A successful pay stores the join response in MyApplication before the
 * view receives the payment body.
 */
package com.fenvavel.sxf.presenter;

import android.text.TextUtils;
import android.util.Log;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fenvavel.common.base.BaseActivity;
import com.fenvavel.common.base.BasePresenter;
import com.fenvavel.common.base.BaseResult;
import com.fenvavel.common.model.LocationItem;
import com.fenvavel.common.util.GsonUtil;
import com.fenvavel.common.util.StringUtil;
import com.fenvavel.common.util.network.OkHttpCallback;
import com.fenvavel.common.util.network.OkHttpProxy;
import com.fenvavel.sxf.MyApplication;
import com.fenvavel.sxf.model.response.CollectResp;
import com.fenvavel.sxf.model.response.CommunityResp;
import com.fenvavel.sxf.model.response.MechUserCommentResp;
import com.fenvavel.sxf.model.response.OraginInResp;
import com.fenvavel.sxf.model.response.OragnDetailResp;
import com.fenvavel.sxf.model.response.OrderPayResp;
import com.fenvavel.sxf.view.OragnDetailView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：机构详情
 */

public class OragnPresenter extends BasePresenter<OragnDetailView> {

    public OragnPresenter(BaseActivity activity, OragnDetailView detailView) {
        super(activity, detailView);
    }

    /**
     * 请求机构信息
     */
    public void oragnDetail(final String mechId) {
        // The institution id and both coordinates are sent on every call. Numbers are turned into
        // strings by concatenating them onto "".
        Map<String, String> params = new HashMap<>();
        params.put("mech_id", mechId);
        // When the application has no location, the fixed fallback pair is sent instead, so the
        // request never goes out without coordinates.
        LocationItem location = MyApplication.getApplication().getLocation();
        if (location != null) {
            params.put("longitude", "" + location.getLongitude());
            params.put("latitude", "" + location.getLatitude());
        } else {
            // 无定位时使用默认坐标
            params.put("longitude", "117.012768");
            params.put("latitude", "36.669628");
        }
        // hideLoading is called in both onResult and netError, so the indicator is cleared
        // whichever way the request ends.
        showLoading();
        OkHttpProxy.httpGet("https://app.campus.example/mech/info", params, new OkHttpCallback<OragnDetailResp.Result>() {
            @Override
            public void onResult(final OragnDetailResp.Result result) {
                hideLoading();
                checkResult(result, new OkHttpBack() {
                    @Override
                    public void onSuccess() {
                        // The browse is recorded only after the details load successfully, using
                        // the same id that was requested here.
                        mView.getMechDetail(result.getBody());
                        addBrowsingHistory(mechId);
                    }

                    @Override
                    public void onFail() {
                    }
                });
            }

            @Override
            public void netError(String error) {
                hideLoading();
                // Passing null as the callback means nothing beyond htttpError's own handling runs
                // on a network error.
                htttpError(error, null);
            }
        });
    }

    /**
     * 添加到浏览记录
     * @param infoId
     */
    public void addBrowsingHistory(String infoId) {
        // The browse update is fire-and-forget. Both callbacks are empty, so neither the user nor
        // the view learns whether it worked. The "type" value is always "1" here.
        Log.e("aa", "addBrowsingHistory: 进入到这里了“" + infoId);
        Map<String, String> params = new HashMap<>();
        params.put("info_id", infoId);
        params.put("type", "1");
        OkHttpProxy.httpGet("https://app.campus.example/show/update", params, new OkHttpCallback<BaseResult>() {
            @Override
            public void onResult(BaseResult result) {

            }

            @Override
            public void netError(String error) {
            }
        });

    }

    /**
     * 机构入驻申请
     */
    public void oragnIn(String mechName, String contact, String mobile) {
        // The three form values are sent as given, with no checks on this side.
        Map<String, String> params = new HashMap<>();
        params.put("mech_name", mechName);
        params.put("contact", contact);
        params.put("mobile", mobile);
        showLoading();
        OkHttpProxy.httpPost("https://app.campus.example/mech/create", params, new OkHttpCallback<OraginInResp.Result>() {
            @Override
            public void onResult(final OraginInResp.Result result) {
                hideLoading();
                // Any exception thrown while handling the result, including inside checkResult or
                // pay, is caught and dropped here.
                try {
                    // 返回码 10 时弹窗询问是否支付
                    if (result.getCode() == 10) {
                        // The dialog is built inside runOnUiThread so it is shown on the UI
                        // thread, whichever thread the callback runs on.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showDialog(result);
                            }
                        });
                    } else {
                        // For any code other than 10, the result goes through checkResult, and on
                        // success payment starts at once without asking the user.
                        checkResult(result, new OkHttpBack() {
                            @Override
                            public void onSuccess() {
                                pay(result.getBody());
                            }

                            @Override
                            public void onFail() {
                            }
                        });
                    }


                } catch (Exception e) {

                }
            }

            @Override
            public void netError(String error) {
                hideLoading();
                htttpError(error, null);
            }
        });
    }

    /**
     * The dialog text comes from the server message through StringUtil.textString. "支付" dismisses
     * the dialog and calls pay with the same body. "取消" only dismisses, so no payment request is
     * sent.
     */
    private void showDialog(final OraginInResp.Result result) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity)
                .title("提示")
                .content(StringUtil.textString(result.getMsg()))
                .positiveText("支付")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        pay(result.getBody());
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * 机构充值
     */
    public void pay(final OraginInResp resp) {
        // Only the institution id is read from the join response. The whole response object is
        // kept in the closure so it can be cached once payment succeeds.
        Map<String, String> params = new HashMap<>();
        params.put("mech_id", resp.getMech_id());
        params.put("platform", "1");
        showLoading();
        OkHttpProxy.httpPost("https://app.campus.example/order/mechPay", params, new OkHttpCallback<OrderPayResp.Result>() {
            @Override
            public void onResult(final OrderPayResp.Result result) {
                hideLoading();
                // The join data is cached only on success. A failed or erroring payment request
                // leaves whatever MyApplication already held untouched.
                checkResult(result, new OkHttpBack() {
                    @Override
                    public void onSuccess() {
                        //缓存入驻数据
                        MyApplication.getApplication().setOraginIn(resp);
                        mView.createPay(result.getBody());
                    }

                    @Override
                    public void onFail() {
                    }
                });
            }

            @Override
            public void netError(String error) {
                hideLoading();
                htttpError(error, null);
            }
        });

    }

    /**
     * 分享
     */
    public void goShare(String orginName) {
        // The share title is fixed. The shared text is the name passed in, and the share UI opens
        // over the presenter's activity.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle("市学府");
        oks.setText(orginName);
        oks.show(activity);
    }

    /**
     * 发布收藏
     */
    public void goCollect(String userId, String mechId, String courseId, String topicId) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        // At most one target id is sent, and only when the other two ids are null or empty. With
        // mechId "5", courseId "" and topicId null, only mech_id=5 is sent. If two ids are
        // non-empty, none is sent and only user_id goes out. If all three are "", all three keys
        // are sent empty.
        if (mechId != null && TextUtils.isEmpty(courseId) && TextUtils.isEmpty(topicId)) {
            params.put("mech_id", mechId);
        }
        if (courseId != null && TextUtils.isEmpty(mechId) && TextUtils.isEmpty(topicId)) {
            params.put("course_id", courseId);
        }
        if (topicId != null && TextUtils.isEmpty(courseId) && TextUtils.isEmpty(mechId)) {
            params.put("topic_id", topicId);
        }
        // No loading indicator is shown, and the response is not passed through checkResult. The
        // view gets the raw CollectResp and must read its status itself.
        OkHttpProxy.httpPost("https://app.campus.example/user/followAdd", params, new OkHttpCallback<CollectResp>() {
            @Override
            public void onResult(CollectResp resp) {
                mView.goCollect(resp);
            }

            @Override
            public void netError(String error) {
                htttpError(error, null);
            }
        });
    }

    /**
     * 取消收藏课程
     */
    public void cancelCollect(String userId, String collectId) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("follow_id", collectId);
        // As with following, the raw BaseResult is handed to the view unchecked, and a network
        // error reaches only htttpError.
        OkHttpProxy.httpPost("https://app.campus.example/user/followCancel", params, new OkHttpCallback<BaseResult>() {
            @Override
            public void onResult(BaseResult result) {
                mView.cancelCollect(result);
            }

            @Override
            public void netError(String error) {
                htttpError(error, null);
            }
        });
    }

    /**
     * 评价列表
     */
    public void getUserComment(String mech_id) {
        Map<String, String> params = new HashMap<>();
        params.put("mech_id", mech_id);
        // Only the first page of two comments is requested, which is enough for a short preview.
        params.put("page", 1 + "");
        params.put("pageSize", 2 + "");
        OkHttpProxy.httpPost("https://app.campus.example/comment/mechList", params, new OkHttpCallback<MechUserCommentResp.Result>() {
            @Override
            public void onResult(final MechUserCommentResp.Result result) {
                checkResult(result, new OkHttpBack() {
                    @Override
                    public void onSuccess() {
                        mView.getUserComment(result.getBody());
                    }

                    @Override
                    public void onFail() {
                        // On failure, and on a network error, the view receives null, so
                        // getUserComment in the view must accept null.
                        mView.getUserComment(null);
                    }
                });
            }

            @Override
            public void netError(String error) {
                htttpError(error, null);
                mView.getUserComment(null);
            }
        });
    }

    /**
     * 请求相关话题
     */
    public void getRelatedPage(String mechId) {
        Map<String, String> params = new HashMap<>();
        // Page 1 with up to 10 topics is requested, always with category_id 1.
        params.put("mech_id", mechId);
        params.put("page", 1 + "");
        params.put("category_id", 1 + "");
        params.put("pageSize", 10 + "");
        OkHttpProxy.httpPost("https://app.campus.example/topic/getLists", params, new OkHttpCallback<CommunityResp.Result>() {
            @Override
            public void onResult(final CommunityResp.Result result) {
                checkResult(result, new OkHttpBack() {
                    @Override
                    public void onSuccess() {
                        Log.e("aa", "onSuccess: 请求成功得到的msg为" + result.getMsg() + "得到的额code为" + result.getCode());
                        Log.e("aa", "onSuccess: 请求成功得到的body为" + result.getBody());
                        mView.getRelatedPage(result.getBody());
                    }

                    @Override
                    public void onFail() {
                        mView.getRelatedPage(null);
                    }
                });
            }

            @Override
            public void netError(String error) {
                // Here the null goes to the view through the OkHttpErrorBack given to htttpError,
                // not by a direct call after it as in getUserComment.
                htttpError(error, new OkHttpErrorBack() {
                    @Override
                    public void onFail() {
                        mView.getRelatedPage(null);
                    }
                });
            }
        });
    }


    /**
     * 将后台传过来的图片字符串解析为数组，返回第一张图片地址
     */
    public String getImageUrl(String imageUrl) {
        // The string is parsed as a JSON array of strings and its first entry is returned. For
        // '["a.jpg","b.jpg"]' the result is "a.jpg". A null or empty list gives "".
        List<String> imageList = GsonUtil.toArrayList(imageUrl, String.class);
        if (imageList != null && imageList.size() > 0) {
            return imageList.get(0);
        } else {
            return "";
        }
    }
}
