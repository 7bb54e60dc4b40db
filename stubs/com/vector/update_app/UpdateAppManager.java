// Stand-in for the app-update library: checks the update URL through the given HttpManager and downloads the
// offered apk into the target path. HttpManager answers may come on any thread; every UpdateCallback and
// DownloadCallback call is posted to the main looper. It does not install by itself.
package com.vector.update_app;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.vector.update_app.service.DownloadService;

import java.io.File;

public class UpdateAppManager {

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String targetPath;
    private final HttpManager httpManager;
    private final String updateUrl;
    private final boolean post;
    private UpdateAppBean bean;

    private UpdateAppManager(Builder builder) {
        targetPath = builder.targetPath;
        httpManager = builder.httpManager;
        updateUrl = builder.updateUrl;
        post = builder.post;
    }

    /**
     * onBefore, then the request; on its answer parseJson and hasNewApp when the bean says "Yes", else noNewApp
     * (the parse error or the HTTP error text); then onAfter.
     */
    public void checkNewApp(final UpdateCallback callback) {
        callback.onBefore();
        HttpManager.Callback answer = new HttpManager.Callback() {
            @Override
            public void onResponse(final String result) {
                main.post(() -> {
                    handleAnswer(result, callback);
                    callback.onAfter();
                });
            }

            @Override
            public void onError(final String error) {
                main.post(() -> {
                    callback.noNewApp(error);
                    callback.onAfter();
                });
            }
        };
        if (post) {
            httpManager.asyncPost(updateUrl, answer);
        } else {
            httpManager.asyncGet(updateUrl, answer);
        }
    }

    private void handleAnswer(String json, UpdateCallback callback) {
        UpdateAppBean parsed;
        try {
            parsed = callback.parseJson(json);
        } catch (Exception e) {
            callback.noNewApp(e.getMessage());
            return;
        }
        if (parsed != null && "Yes".equals(parsed.update)) {
            bean = parsed;
            callback.hasNewApp(parsed, this);
        } else {
            callback.noNewApp("没有新版本");
        }
    }

    /**
     * Downloads the checked bean's apk into the target path under the URL's last path segment, with progress
     * in percent (0..100) as HttpManager reports it.
     */
    public void download(final DownloadService.DownloadCallback callback) {
        String url = bean.apkFileUrl;
        httpManager.download(url, targetPath, Uri.parse(url).getLastPathSegment(), new HttpManager.FileCallback() {
            private long max = -1;

            @Override
            public void onBefore() {
                main.post(callback::onStart);
            }

            @Override
            public void onProgress(final float progress, final long total) {
                main.post(() -> {
                    if (total != max) {
                        max = total;
                        callback.setMax(total);
                    }
                    callback.onProgress(progress, total);
                });
            }

            @Override
            public void onResponse(final File file) {
                main.post(() -> callback.onFinish(file));
            }

            @Override
            public void onError(final String error) {
                main.post(() -> callback.onError(error));
            }
        });
    }

    public static class Builder {

        private Activity activity;
        private String targetPath;
        private HttpManager httpManager;
        private String updateUrl;
        private boolean post;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setTargetPath(String targetPath) {
            this.targetPath = targetPath;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        /** POST when true, GET otherwise (the default). */
        public Builder setPost(boolean post) {
            this.post = post;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
