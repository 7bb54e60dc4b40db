/*
 * Checks a server for a newer APK and, when one is found, shows a VersionDialog that drives the
 * download and install. The UpdateAppManager POSTs to the version endpoint, then the library calls
 * parseJson, followed by either hasNewApp or noNewApp. parseJson stores the reply in
 * appVersionBean for hasNewApp to use. The download's onFinish stores the file in apkFile for the
 * dialog's install action. Both fields are static, so each new check or download overwrites them.
 */
package com.zallevio.common.apkupdate;

import android.app.Activity;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zallevio.common.CommonManager;
import com.zallevio.common.utils.DeviceUtils;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.vector.update_app.service.DownloadService;
import com.vector.update_app.utils.AppUpdateUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * apk更新工具类
 */

public class ApkUpdateUtils {

    /**
     * Null until a download finishes in this process, so an install before that passes null to
     * installApp.
     */
    public static File apkFile;

    /**
     * apk更新
     *
     * @param activity 上下文
     * @param showTost 是否显示toast
     * @param apiUrl   服务器地址
     */
    public static void appUpdate(final Activity activity, final boolean showTost, String apiUrl) {
        String targetPath = CommonManager.app.getExternalCacheDir().getAbsolutePath();
        // The endpoint path is appended directly, so apiUrl must end with a slash.
        String updateUrl = apiUrl + "v1/common/version";
        new UpdateAppManager
                .Builder()
                .setActivity(activity)
                .setTargetPath(targetPath)
                .setHttpManager(new UpdateHttpUtil())
                .setUpdateUrl(updateUrl)
                .setPost(true)
                .build()
                .checkNewApp(new UpdateCallback() {
                    @Override
                    public void onBefore() {
                    }

                    @Override
                    public void onAfter() {
                    }

                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        // Saved in the static field because hasNewApp, called afterwards, builds
                        // the dialog from it.
                        appVersionBean = new Gson().fromJson(json, VersionBean.class);
                        UpdateAppBean updateAppBean = new UpdateAppBean();
                        try {
                            JSONObject json1 = new JSONObject(json);

                            // The flag is "Yes" only when the server's version_code, parsed as a
                            // decimal int, is greater than the installed code: "12" against 11
                            // gives "Yes", and "11" against 11 gives "No". setConstraint(true)
                            // marks the update as mandatory.
                            updateAppBean
                                    .setUpdate(Integer.parseInt(appVersionBean.android.version_code)
                                            > DeviceUtils.INSTANCE.getVersionCode() ? "Yes" : "No")
                                    .setNewVersion(appVersionBean.android.version_name)
                                    .setApkFileUrl(appVersionBean.android.version_url)
                                    .setUpdateLog("有新内容更新")
                                    .setConstraint(true);
                        } catch (JSONException e) {
                            // If the JSONObject parse fails, the setters above are skipped and the
                            // bean is returned with none of its fields set.
                            e.printStackTrace();
                        }
                        return updateAppBean;
                    }

                    @Override
                    public void hasNewApp(UpdateAppBean updateApp, final UpdateAppManager updateAppManager) {
                        final VersionDialog dialog = new VersionDialog(activity, appVersionBean);
                        VersionDialog.VersionListerner versionListerner = new VersionDialog.VersionListerner() {
                            @Override
                            public void startDownload() {
                                updateAppManager.download(new DownloadService.DownloadCallback() {
                                    @Override
                                    public void onStart() {
                                        dialog.showProgressUi();
                                    }

                                    @Override
                                    public void onProgress(final float progress, long total) {
                                        // Progress is posted to the UI thread so the dialog's
                                        // views are changed there. The int cast drops the
                                        // fraction, so 99.7 shows as 99, and only an exact 100
                                        // switches the dialog to install.
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                dialog.updateProgress((int) progress);
                                            }
                                        });
                                    }

                                    @Override
                                    public boolean onFinish(File file) {
                                        // Kept for the dialog's install action, which reads this
                                        // field.
                                        apkFile = file;
                                        return true;
                                    }

                                    @Override
                                    public void onError(String msg) {
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // On the UI thread, the dialog restores its button
                                                // with the retry label. Unless 100 was reached
                                                // first, tapping it calls startDownload again.
                                                dialog.hideProgressUi();
                                            }
                                        });
                                    }

                                    @Override
                                    public boolean onInstallAppAndAppOnForeground(File file) {
                                        return false;
                                    }

                                    @Override
                                    public void setMax(long total) {

                                    }
                                });
                            }

                            @Override
                            public void install() {
                                AppUpdateUtils.installApp(activity, apkFile);
                            }
                        };
                        dialog.setListerner(versionListerner);
                        // The dialog's views are created in onCreate when it is shown, which must
                        // happen before the download callbacks update them.
                        dialog.show();
                    }

                    @Override
                    public void noNewApp(String error) {
                        if (showTost) {
                            // With showTost false, a check that finds nothing ends silently.
                            Toast.makeText(CommonManager.app, error, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    public static VersionBean appVersionBean;

}
