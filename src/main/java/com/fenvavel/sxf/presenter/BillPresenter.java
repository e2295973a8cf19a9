/*
 * Loads pages of orders and subscriptions into BillView, and runs the cancel, delete and pay
 * actions on single orders. The two list methods have no loading indicator and call getBillInfo on
 * every outcome: the body on success, null on a failed check or a network error. The action
 * methods show loading, hide it as soon as any reply or error arrives, and notify the view only on
 * success, through success() or createPay().
 */
package com.fenvavel.sxf.presenter;

import com.fenvavel.common.base.BaseActivity;
import com.fenvavel.common.base.BasePresenter;
import com.fenvavel.common.util.StringUtil;
import com.fenvavel.common.util.network.OkHttpCallback;
import com.fenvavel.common.util.network.OkHttpProxy;
import com.fenvavel.sxf.model.response.BillResp;
import com.fenvavel.sxf.model.response.OrderPayResp;
import com.fenvavel.sxf.view.BillView;

import java.util.HashMap;
import java.util.Map;

public class BillPresenter extends BasePresenter<BillView> {

    public BillPresenter(BaseActivity activity, com.fenvavel.sxf.view.BillView view) {
        super(activity, view);
    }

    public void listMyBill(String status,int page){
        // Pages hold 10 items each. page is sent as its decimal string, so page 2 becomes "2".
        Map<String,String> map=new HashMap<>();
        map.put("pageSize","10");
        map.put("page",page+"");
        // An empty or null status drops the filter entirely rather than sending an empty value.
        if(!StringUtil.isEmpty(status)){
            map.put("status",status);
        }
        OkHttpProxy.httpGet("https://app.learning.example/order/orderlist", map, new OkHttpCallback<BillResp.Result>() {
            @Override
            public void onResult(BillResp.Result result) {
                // A successful check hands the body to getBillInfo, and a failed one passes null,
                // so the view can tell an empty outcome from data.
                checkResult(result, new OkHttpBack() {
                    @Override
                    public void onSuccess() {
                        mView.getBillInfo(result.getBody());
                    }

                    @Override
                    public void onFail() {
                        mView.getBillInfo(null);
                    }
                });

            }

            @Override
            public void netError(String message) {
                // The error handler passed to htttpError reports null through getBillInfo, just as
                // a failed check does.
                htttpError(message, new OkHttpErrorBack() {
                    @Override
                    public void onFail() {
                        mView.getBillInfo(null);
                    }
                });

            }
        });
    }
    /**
     * Same paging and status rules as listMyBill, but for subscriptions; results go to the same
     * getBillInfo method.
     */
    public void listSubscribe(String status, int page){
        Map<String,String> map=new HashMap<>();
        map.put("pageSize","10");
        map.put("page",page+"");
        if(!StringUtil.isEmpty(status)){
            map.put("status",status);
        }
        OkHttpProxy.httpGet("https://app.learning.example/order/listenlist", map, new OkHttpCallback<BillResp.Result>() {
            @Override
            public void onResult(BillResp.Result result) {
                checkResult(result, new OkHttpBack() {
                    @Override
                    public void onSuccess() {
                        mView.getBillInfo(result.getBody());
                    }

                    @Override
                    public void onFail() {
                        mView.getBillInfo(null);
                    }
                });

            }

            @Override
            public void netError(String message) {
                htttpError(message, new OkHttpErrorBack() {
                    @Override
                    public void onFail() {
                        mView.getBillInfo(null);
                    }
                });

            }
        });
    }
    //取消预约
    public void cancelSubscribe(BillResp.ListBean listBean){
        Map<String,String> map=new HashMap<>();
        // Only the id of the list entry is sent; the rest of listBean is not used.
        map.put("listen_id",listBean.getId());
        showLoading();
        OkHttpProxy.httpGet("https://app.learning.example/order/cancelListen", map, new OkHttpCallback<BillResp.Result>() {
            @Override
            public void onResult(BillResp.Result result) {
                // Loading is hidden before the check, so it is cleared whether or not the check
                // passes.
                hideLoading();
                checkResult(result, new OkHttpBack() {
                    @Override
                    public void onSuccess() {
                        mView.success();
                    }

                    @Override
                    public void onFail() {

                    }
                });

            }

            @Override
            public void netError(String message) {
                hideLoading();
                htttpError(message,null);
            }
        });
    }
    //删除订单
    public void delecteBill(String order_id){
        // Deleting follows the same show, hide, then check order as cancelling; only the success
        // branch calls mView.success.
        Map<String,String> map=new HashMap<>();
        map.put("order_id",order_id);
        showLoading();
        OkHttpProxy.httpPost("https://app.learning.example/order/deleteOrder", map, new OkHttpCallback<OrderPayResp.Result>() {
            @Override
            public void onResult(OrderPayResp.Result result) {
                hideLoading();
                checkResult(result, new OkHttpBack() {
                    @Override
                    public void onSuccess() {
                        mView.success();
                    }

                    @Override
                    public void onFail() {

                    }
                });

            }

            @Override
            public void netError(String message) {
                hideLoading();
                htttpError(message,null);
            }
        });
    }
    //取消订单
    public void cancelBill(String order_id){
        Map<String,String> map=new HashMap<>();
        map.put("order_id",order_id);
        showLoading();
        // Cancelling an order posts just its id and, like deleting, reports only success to the
        // view.
        OkHttpProxy.httpPost("https://app.learning.example/order/cancelOrder", map, new OkHttpCallback<OrderPayResp.Result>() {
            @Override
            public void onResult(OrderPayResp.Result result) {
                hideLoading();
                checkResult(result, new OkHttpBack() {
                    @Override
                    public void onSuccess() {
                        mView.success();
                    }

                    @Override
                    public void onFail() {

                    }
                });

            }

            @Override
            public void netError(String message) {
                hideLoading();
                htttpError(message,null);
            }
        });
    }
    //发起支付
    public void pay(String id, String courseId, String orderId){
        Map<String,String> map=new HashMap<>();
        // The first argument is sent as mech_id alongside the course and order ids. platform is a
        // fixed literal.
        map.put("mech_id",id);
        map.put("course_id",courseId);
        map.put("order_id",orderId);
        map.put("platform","1");
        showLoading();
        OkHttpProxy.httpPost("https://app.learning.example/order/createPay", map, new OkHttpCallback<OrderPayResp.Result>() {
            @Override
            public void onResult(OrderPayResp.Result result) {
                hideLoading();
                checkResult(result, new OkHttpBack() {
                    @Override
                    public void onSuccess() {
                        // The pay body is passed to createPay only when the check succeeds; a
                        // failed check leaves the view uncalled.
                        mView.createPay(result.getBody());
                    }

                    @Override
                    public void onFail() {

                    }
                });

            }

            @Override
            public void netError(String message) {
                hideLoading();
                htttpError(message,null);
            }
        });
    }
}
