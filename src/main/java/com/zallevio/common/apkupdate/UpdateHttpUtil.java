/*
 * Serves the update library's HttpManager on one static OkHttpClient. asyncGet and asyncPost build
 * a request and hand it to enqueue, which turns a transport failure or non-2xx status into onError
 * and a successful body into onResponse. download streams the body to path/fileName and reports
 * percent progress. initClient must run before any of them, since every call goes through client.
 */
package com.zallevio.common.apkupdate;

import androidx.annotation.NonNull;

import com.vector.update_app.HttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 更新库的网络请求，基于OkHttp
 * Callbacks run on OkHttp's threads.
 */
public class UpdateHttpUtil implements HttpManager {

    /**
     * Shared by every instance; null until initClient sets it.
     */
    private static OkHttpClient client;

    /**
     * 创建共用的OkHttpClient，需在应用启动时调用
     */
    public static void initClient() {
        client = new OkHttpClient();
    }

    @Override
    public void asyncGet(@NonNull String url, @NonNull final Callback callBack) {
        enqueue(new Request.Builder().url(url).build(), callBack);
    }

    /**
     * Posts an empty form; the answer body goes to onResponse, a failed call or HTTP error to onError.
     */
    @Override
    public void asyncPost(@NonNull String url, @NonNull final Callback callBack) {
        // An empty FormBody makes the request a POST with no fields.
        enqueue(new Request.Builder().url(url).post(new FormBody.Builder().build()).build(), callBack);
    }

    private void enqueue(Request request, final Callback callBack) {
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // String.valueOf turns a missing exception message into the text null rather than
                // passing null on.
                callBack.onError(String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // try-with-resources closes the body on both the success and the error branch.
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful()) {
                        callBack.onResponse(body.string());
                    } else {
                        callBack.onError(response.code() + " " + response.message());
                    }
                }
            }
        });
    }

    /**
     * 下载文件到 path/fileName，进度为百分比（0..100），每变化1%回调一次，完成时一定回调100
     */
    @Override
    public void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull final FileCallback callback) {
        // onBefore runs on the caller's thread before the request is queued; every later callback
        // comes from OkHttp.
        callback.onBefore();
        final File file = new File(path, fileName);
        client.newCall(new Request.Builder().url(url).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                callback.onError(String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        callback.onError(response.code() + " " + response.message());
                        return;
                    }
                    long total = body.contentLength();
                    long sum = 0;
                    int last = -1;
                    file.getParentFile().mkdirs();
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                            sum += len;
                            // contentLength is -1 when no length is sent, which keeps percent at
                            // 0, so only one 0 is reported. Otherwise, with total 200000 and a
                            // first read of 8192 bytes, percent is 819200 / 200000 = 4, and the
                            // multiplication is done in long.
                            int percent = total > 0 ? (int) (sum * 100 / total) : 0;
                            if (percent != last) {
                                last = percent;
                                callback.onProgress(percent, total);
                            }
                        }
                    }
                    // Covers an unknown length, where the loop never reached 100; the bytes
                    // written are passed in place of the total.
                    if (last != 100) {
                        callback.onProgress(100, sum);
                    }
                    // Reached only after both streams are closed, so the file is complete on disk.
                    callback.onResponse(file);
                } catch (IOException e) {
                    callback.onError(String.valueOf(e.getMessage()));
                }
            }
        });
    }
}
