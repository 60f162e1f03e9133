/*
 * Posts a JSON body to a URL through the shared client and reports the outcome to an Android
 * Handler, a ResponseCallback, or both, each tagged with the caller's key. The call is enqueued
 * asynchronously, after the URL and body are written to Logcat and the app log. Results arrive as
 * ApiResponse: server replies are passed on as parsed. Local failures carry negative codes: -100
 * for an unparsable body, -200 for a transport or HTTP error, and -300 for a timeout on the
 * callback path.
 */
package app.http;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Calendar;

import app.App;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpUtil {

    /**
     * Runs the post on the network pool with no Handler, so only the callback hears the result.
     * Because postJson itself enqueues, the pool thread only builds and enqueues the call.
     */
    public static void runInBackground(final int key, final String url, final String json, final ResponseCallback callback) {
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                postJsonDirect(key, url, json, null, callback);
            }
        });
    }
    public static void postJson(final int key, String url, String json, final Handler handler, final ResponseCallback callback) {
        // With no connected network, the method returns without notifying either receiver, so a
        // caller waiting for a result gets nothing.
        if (!DeviceInfo.isNetworkAvailable()) {
            return;
        }
        RequestBody body = RequestBody.create(json, MediaType.parse("application/json; charset=utf-8"));
        Log.e("hm", url + " " + Calendar.getInstance().getTime().toString());
        App.getInstance().appendLog(url + " " + Calendar.getInstance().getTime().toString() + "\n");
        Log.e("hm", json);
        App.getInstance().appendLog(json + "\n");
        Call call;
        // Request.Builder.url throws IllegalArgumentException for a malformed URL. That exception
        // is printed and the post is dropped with no notification.
        try {
            Request request = new Request.Builder().url(url).post(body).build();
            call = getClient().newCall(request);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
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
            public void onResponse(Call call, Response response) throws IOException {
                // A non-success HTTP status gives both receivers -200 with the status message in
                // data.
                if (response.isSuccessful()) {
                    // string() reads the whole body and closes it, so it can be called only once
                    // per response.
                    final String content = response.body().string();
                    Log.e("hm", content);
                    App.getInstance().appendLog(content + "\n");
                    // An empty body produces no notification at all.
                    if (!TextUtils.isEmpty(content)) {
                        try {
                            ApiResponse res = JSON.parseObject(content, ApiResponse.class);
                            // Code 0 and every code other than 2000 take identical paths that hand
                            // the parsed object to both receivers. Code 2000 returns without
                            // notifying either.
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
                        } catch (JSONException e) {
                            // Malformed JSON is reported as -100 with the parser message, and each
                            // receiver gets its own ApiResponse instance.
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
                    // Closing the unread body releases the connection. response.message() still
                    // works afterwards because it comes from the status line, not the body.
                    response.close();
                    if (handler != null) {
                        final Message msg = new Message();
                        msg.what = key;
                        ApiResponse res = new ApiResponse();
                        res.setCode(-200);
                        res.setData(response.message());
                        msg.obj = res;
                        handler.sendMessage(msg);
                    }
                    if (callback != null) {
                        ApiResponse res = new ApiResponse();
                        res.setCode(-200);
                        res.setData(response.message());
                        callback.onResult(key, res);
                    }
                }
            }
        });
    }

    public static void postJsonDirect(final int key, String url, String json, final Handler handler, final ResponseCallback callback) {
        postJson(key, url, json, handler, callback);
    }


    public static OkHttpClient getClient() {
        return HttpClientHolder.getClient();
    }
}
