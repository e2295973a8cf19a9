/*
 * Sends signed POST requests and file uploads through OkGo after checking connectivity, reporting
 * no-network or bad-argument cases to the callback's netError. initApplication must run first to
 * install the OkHttp client built by getOkGoBuilder. Each post flattens its request object into a
 * string map, adds a millisecond timestamp, joins the map into a key-sorted query string with
 * getSign, and signs that with TestRSA using the SIGN key. The signature and timestamp travel as
 * headers beside the map params.
 */
package com.fenvavel.common.util.network;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.PostRequest;
import com.fenvavel.common.base.BaseReq;
import com.fenvavel.common.base.BaseResult;
import com.fenvavel.common.util.BaseUtil;
import com.fenvavel.common.util.BeanUtil;
import com.fenvavel.common.util.TestRSA;
import com.fenvavel.sxf.MyApplication;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class OkGoProxy {
    /**
     * Read timeout in seconds for the shared client; the connect timeout is fixed separately at
     * the same 20 seconds.
     */
    public static final int READTIME = 20;
    private static final String netUnConnect = "没有连接网络，请连接wifi或打开数据流量";
    private static final String dataError = "参数错误";
   public static final String SIGN = "YOUR_RSA_PRIVATE_KEY";

    /**
     * 初始化配置
     */
    public static void initApplication(Application application) {
        // A retry count of 1 lets OkGo repeat a failed call once on top of the first attempt.
        OkGo.getInstance().init(application).setOkHttpClient(getOkGoBuilder().build()).setRetryCount(1);
    }

    private static OkHttpClient.Builder getOkGoBuilder() {

        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        okHttpClientBuilder.readTimeout(READTIME, TimeUnit.SECONDS);
        okHttpClientBuilder.connectTimeout(20, TimeUnit.SECONDS);

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        loggingInterceptor.setColorLevel(Level.INFO);
        okHttpClientBuilder.addInterceptor(loggingInterceptor);
        // Interceptors run in the order added, so the logger sees the request before
        // OkHttpProxy.BACKEND handles it.
        okHttpClientBuilder.addInterceptor(OkHttpProxy.BACKEND);

        return okHttpClientBuilder;
    }



    /**
     * Posts only a timestamp, so the signed string is just "timestamp=<millis>".
     */
    public static <T extends BaseResult> void postData(String url, OkGoCallback<T> okGoCallback) {
        if (!hasInternet()) {
            okGoCallback.netError(netUnConnect);
            return;
        }

        if(null != okGoCallback) {
            // Signed as the encrypted post below signs, so the key itself never leaves the app.
            Map<String,String> map = new HashMap<>();
            // The same map value is signed, sent as the TIMESTAMP header and posted as a param, so
            // all three match.
            map.put("timestamp", System.currentTimeMillis() + "");
            OkGo.<T>post(url)
                    .headers("SIGN", TestRSA.sign(getSign(map), TestRSA.getPrivateKey1(SIGN)))
                    .headers("TIMESTAMP", map.get("timestamp"))
                    .params(map)
                    .execute(okGoCallback);
        } else {
            okGoCallback.netError(dataError);
        }
    }
    /**
     * 加密提交
     */
    public static <D extends BaseReq, T extends BaseResult> void postData(String url, D dto, OkGoCallback<T> okGoCallback) {
        if (!hasInternet()) {
            okGoCallback.netError(netUnConnect);
            return;
        }

        if(null != dto && null != okGoCallback) {
            // One timestamp string is taken once and reused for the map, both timestamp headers
            // and the signature, keeping them equal.
            String timestamp=System.currentTimeMillis()+"";
            Map<String,String> map=  BeanUtil.toHashMap(dto);
            map.put("timestamp", timestamp);
            String sign=getSign(map);

            System.out.println("====加密前:"+timestamp);
            java.security.PrivateKey privateKey=TestRSA.getPrivateKey1(SIGN);
            String signed= TestRSA.sign(sign,privateKey);
            System.out.println("====加密后:"+signed);
            System.out.println("====加密后长度:"+signed.length());

            HttpHeaders headers=new HttpHeaders();
            headers.put("SIGN",signed);
            headers.put("TIMESTAMP", timestamp);
            // addCommonHeaders stores these on the OkGo instance, so later requests from any
            // method also carry this SIGN and TIMESTAMP unless their own headers replace them.
            OkGo.getInstance().addCommonHeaders(headers);

            // The signature is sent twice, as SIGN and as http_sign, and the timestamp as
            // TIMESTAMP and http_timestamp.
            OkGo.<T>post(url)
                   .isMultipart(true)
                   .headers(headers)
                    .headers("http_timestamp", timestamp)
                    .headers("http_sign", signed)
                    .params(map)
                    .execute(okGoCallback);
        } else {
            okGoCallback.netError(dataError);
        }
    }
    /**
     * 判断是否有网络
     */
    public static boolean hasInternet() {
        // Stays false when the service or its network list is null or no entry is connected.
        boolean result = false;
        ConnectivityManager cm = (ConnectivityManager) (MyApplication.getApplication())
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] info = cm.getAllNetworkInfo();
            if (info != null) {
                // Returns true on the first network in the CONNECTED state; any connected
                // interface counts, not only wifi or mobile.
                for (NetworkInfo netInfo : info) {
                    if (netInfo.getState() == NetworkInfo.State.CONNECTED) {
                        result = true;
                        break;
                    }
                }
            }
        }

        return result;
    }
    /**
     * Unlike the list overload, the file goes under the "file" part name; nothing is reported to
     * the callback when the URL, dto or callback check fails.
     */
    public static <D extends BaseReq, T extends BaseResult> void uploadFile(String url, D dto, File file, OkGoCallback<T> okGoCallback) {
        if (!hasInternet()) {
            okGoCallback.netError(netUnConnect);
            return;
        }

        if(BaseUtil.isValid(url) && null != dto && null != okGoCallback) {
            Map<String,String> map=  BeanUtil.toHashMap(dto);
            map.put("timestamp", System.currentTimeMillis() + "");

            OkGo.<T>post(url)
                    .headers("SIGN", TestRSA.sign(getSign(map), TestRSA.getPrivateKey1(SIGN)))
                    .headers("TIMESTAMP", map.get("timestamp"))
                    .params("file", file)
                    .params(map)
                    .isMultipart(true)
                    .execute(okGoCallback);
        }
    }

    /**
     * 文件上传，单个文件用 "file"，多个文件用 "files"
     */
    public static <D extends BaseReq, T extends BaseResult> void uploadFile(String requestUrl, D dto, List<File> fileList, OkGoCallback<T> callBack) {
        if (!hasInternet()) {
            callBack.netError(netUnConnect);
            return;
        }

        if(BaseUtil.isValid(requestUrl) && null != dto && null != callBack) {
            Map<String,String> map=  BeanUtil.toHashMap(dto);
            map.put("timestamp", System.currentTimeMillis() + "");

            PostRequest<T> request = OkGo.<T>post(requestUrl)
                    .params(map);

            // Exactly one file goes under "file"; any other size, including an empty list, goes
            // through addFileParams under "files".
            if (fileList.size() == 1) {
                request.params("file", fileList.get(0));
            } else {
                request.addFileParams("files", fileList);
            }

            // Only the map params are signed; the attached files never enter the signed string.
            request.headers("SIGN", TestRSA.sign(getSign(map), TestRSA.getPrivateKey1(SIGN))).headers("TIMESTAMP", map.get("timestamp"))
                    .isMultipart(true).execute(callBack);
        }

    }

    /**
     * 签名加密前，对数据自然排序
     */
    public static String getSign(Map<String,String> map){
        // A null or empty map yields an empty string, which is then signed as is.
        if(null==map|| map.size()==0){
            return "";
        }
        StringBuffer result=new StringBuffer();
        Map<String,String> sorted=BeanUtil.sortMapByKey(map);
        Set<String> set=sorted.keySet();
        for(String key:set){
            // Each pair is written as key=value in the order sortMapByKey gives, e.g. a map of b=2
            // and a=1 sorted by key gives "a=1&b=2&" before trimming.
            result.append(String.format("%s=%s", key ,sorted.get(key)));
            result.append("&");
        }
        String t=result.toString();
      // Drops the trailing "&", leaving "a=1&b=2"; the empty-map return above keeps this from
      // cutting an empty string.
      return  t.substring(0,t.length()-1);
    }
}
