// Stand-in for the app-update library: only the download callback that UpdateAppManager.download reports to.
package com.vector.update_app.service;

import java.io.File;

public final class DownloadService {

    private DownloadService() {
    }

    /** Called on the main thread; onProgress gets the percent done (0..100). */
    public interface DownloadCallback {
        void onStart();

        void onProgress(float progress, long total);

        boolean onFinish(File file);

        void onError(String msg);

        boolean onInstallAppAndAppOnForeground(File file);

        void setMax(long total);
    }
}
