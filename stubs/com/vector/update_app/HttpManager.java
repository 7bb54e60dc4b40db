// Stand-in for the app-update library: the network layer the app hands to UpdateAppManager.
package com.vector.update_app;

import java.io.File;

public interface HttpManager {
    void asyncGet(String url, Callback callBack);
    void asyncPost(String url, Callback callBack);
    /** FileCallback.onProgress gets the percent done (0..100). */
    void download(String url, String path, String fileName, FileCallback callback);
    interface Callback { void onResponse(String result); void onError(String error); }
    interface FileCallback { void onBefore(); void onProgress(float progress, long total); void onResponse(File file); void onError(String error); }
}
