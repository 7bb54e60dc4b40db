package com.zallevio.core.utils

import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.hjq.toast.ToastUtils
import java.util.concurrent.atomic.AtomicInteger

object PermissionHelper {

    /**
     * Each request gets its own registry key, so requests pending at the same time never collide.
     */
    private val nextKey = AtomicInteger()

    /**
     * Calls back true at once when every permission is granted; otherwise asks the system and
     * calls back whether the user granted them all. A non-null deniedTip is toasted on refusal.
     * The activity must be a ComponentActivity.
     */
    fun requestPermission(
        activity: Activity,
        permissions: Array<String>,
        deniedTip: String? = null,
        callback: (Boolean) -> Unit
    ) {
        // An empty array passes this check and calls back true without asking.
        if (permissions.all {
                ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
            }) {
            callback(true)
            return
        }
        // Declared before registering so the result lambda can unregister it; it is assigned
        // before any answer comes. The cast below throws if activity is not a ComponentActivity.
        var launcher: ActivityResultLauncher<Array<String>>? = null
        // Registered without a lifecycle owner so it works at any time; unregistered on the answer.
        launcher = (activity as ComponentActivity).activityResultRegistry.register(
            "permission#" + nextKey.getAndIncrement(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            // An interrupted request answers with an empty map, which counts as a refusal.
            val granted = result.isNotEmpty() && result.values.all { it }
            // The tip is shown before the callback runs.
            if (!granted && deniedTip != null) ToastUtils.show(deniedTip)
            callback(granted)
        }
        launcher.launch(permissions)
    }
}
