package app.http;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Calendar;

import app.App;
import v9.a0_2;
import v9.b0_2;
import v9.e_2;
import v9.f_2;
import v9.u_2;
import v9.w_2;
import v9.z_2;

public class HttpUtil {

    /**
     * Runs the post on the network pool with no Handler, so results reach only the callback.
     */
    public static void runInBackground(final int key, final String url, final String json, final ResponseCallback callback) {
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                postJsonDirect(key, url, json, null, callback);
            }
        });
    }
    /**
     * Posts json to url and reports to handler and callback under the same key. Returns with no
     * report at all when no network is connected or the request cannot be built.
     */
    public static void postJson(final int key, String url, String json, final Handler handler, final ResponseCallback callback) {
        if (!DeviceInfo.isNetworkAvailable()) {
            return;
        }
        a0_2 body = a0_2.e(u_2.c("application/json; charset=utf-8"), json);
        Log.e("hm", url + " " + Calendar.getInstance().getTime().toString());
        // Every request, response body and failure message is appended to logText.
        App.getInstance().appendLog(url + " " + Calendar.getInstance().getTime().toString() + "\n");
        Log.e("hm", json);
        App.getInstance().appendLog(json + "\n");
        e_2 call;
        try {
            z_2 request = new z_2.b_2().n(url).l(body).g();
            call = getClient().a(request);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return;
        }
        call.a(new f_2() {
            @Override
            public void onFailure(e_2 call, IOException e) {
                App.getInstance().appendLog(e.getMessage() + "\n");
                if (handler != null) {
                    Message msg = new Message();
                    msg.what = key;
                    ApiResponse res = new ApiResponse();
                    res.setCode(-200);
                    res.setData(e.toString());
                    msg.obj = res;
                    handler.sendMessage(msg);
                }
                if (callback != null) {
                    ApiResponse res = new ApiResponse();
                    res.setCode(e instanceof SocketTimeoutException ? -300 : -200);
                    res.setMessage(e.toString());
                    callback.onResult(key, res);
                }
            }

            @Override
            public void onResponse(e_2 call, b0_2 response) throws IOException {
                // A non-success HTTP status gives both receivers -200 with R() of the response in
                // data.
                if (response.P()) {
                    final String content = response.y().m();
                    Log.e("hm", content);
                    App.getInstance().appendLog(content + "\n");
                    // An empty body produces no report, so anything waiting on key never hears
                    // back.
                    if (!TextUtils.isEmpty(content)) {
                        try {
                            ApiResponse res = c3.a_2.n(content, ApiResponse.class);
                            // Code 0 and any other code except 2000 are passed on unchanged;
                            // negative codes here are local: -100 parse, -200 transport, -300
                            // timeout.
                            if (res.getCode() == 0) {
                                if (handler != null) {
                                    final Message msg = new Message();
                                    msg.what = key;
                                    msg.obj = res;
                                    handler.sendMessage(msg);
                                }
                                if (callback != null) {
                                    callback.onResult(key, res);
                                }
                            } else if (res.getCode() == 2000) {
                                return;
                            } else {
                                if (handler != null) {
                                    final Message msg = new Message();
                                    msg.what = key;
                                    msg.obj = res;
                                    handler.sendMessage(msg);
                                }
                                if (callback != null) {
                                    callback.onResult(key, res);
                                }
                            }
                        } catch (c3.d_2 e) {
                            e.printStackTrace();
                            if (handler != null) {
                                final Message msg = new Message();
                                ApiResponse res = new ApiResponse();
                                res.setCode(-100);
                                res.setMessage(e.toString());
                                msg.what = key;
                                msg.obj = res;
                                handler.sendMessage(msg);
                            }
                            if (callback != null) {
                                ApiResponse res = new ApiResponse();
                                res.setCode(-100);
                                res.setMessage(e.toString());
                                callback.onResult(key, res);
                            }
                        }
                    }
                } else {
                    response.close();
                    if (handler != null) {
                        final Message msg = new Message();
                        msg.what = key;
                        ApiResponse res = new ApiResponse();
                        res.setCode(-200);
                        res.setData(response.R());
                        msg.obj = res;
                        handler.sendMessage(msg);
                    }
                    if (callback != null) {
                        ApiResponse res = new ApiResponse();
                        res.setCode(-200);
                        res.setData(response.R());
                        callback.onResult(key, res);
                    }
                }
            }
        });
    }

    /**
     * Same as postJson.
     */
    public static void postJsonDirect(final int key, String url, String json, final Handler handler, final ResponseCallback callback) {
        postJson(key, url, json, handler, callback);
    }


    /**
     * One client is shared by all requests.
     */
    public static w_2 getClient() {
        return HttpClientHolder.getClient();
    }
}
