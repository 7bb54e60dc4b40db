/*
 * Gets one high-accuracy location fix through the AMap location SDK after asking for fine and
 * coarse location permissions, and keeps the latest coordinates in shared mutable fields. start
 * asks for the permissions; only once they are granted does init record privacy consent, replace
 * any earlier client and start a new one with the listener attached. The listener passes each
 * result to onLocationChanged. On error code 0 it sets location_status, latitude and longitude and
 * shows a toast. Any other code is only logged.
 */
package com.zallevio.common.utils

import android.Manifest
import android.app.Activity
import android.util.Log

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.zallevio.core.utils.PermissionHelper
import com.hjq.toast.ToastUtils

object LocationUtils {

    /**
     * Both stay 0.0 until the first successful fix, so check location_status to tell a real
     * position from the default.
     */
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var location_status: Boolean = false
    var mLocationListener: AMapLocationListener = AMapLocationListener { location -> onLocationChanged(location) }
    private var locationClient: AMapLocationClient? = null
    private var mLocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null
    private fun onLocationChanged(location: AMapLocation?) {
        location?.let {
            // A non-zero errorCode leaves the earlier coordinates and status untouched.
            if (it.errorCode == 0) {
                location_status = true
                latitude = it.latitude
                longitude = it.longitude
                ToastUtils.show("定位成功" + latitude)
                Log.d("AmapError", latitude.toString() + "-----------" + longitude)
            } else {
                Log.e(
                    "AmapError",
                    "location Error, ErrCode:" + it.errorCode + ", errInfo:" + it.errorInfo
                )
            }

        }

    }

    fun start(activity: Activity) {
        PermissionHelper.requestPermission(
            activity,
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) { granted ->
            if (granted) {
                init(activity)
            } else {
                ToastUtils.show("请打开定位权限")
            }
        }
    }

    private fun init(activity: Activity) {
        try {
            AMapLocationClient.updatePrivacyShow(activity, true, true)
            AMapLocationClient.updatePrivacyAgree(activity, true)
            // Destroys the client from an earlier start call, so that calling start again does not
            // leave two clients delivering results.
            mLocationClient?.onDestroy()
            mLocationClient = AMapLocationClient(activity.applicationContext)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mLocationClient!!.setLocationListener(mLocationListener)
        mLocationOption = AMapLocationClientOption()
        val option = AMapLocationClientOption()
        option.locationPurpose = AMapLocationClientOption.AMapLocationPurpose.SignIn
        if (locationClient != null) {
            locationClient!!.setLocationOption(option)
            locationClient!!.stopLocation()
            locationClient!!.startLocation()
        }
        mLocationOption!!.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        // One-shot mode makes the client report one result and stop, so each start call gives the
        // listener one callback.
        mLocationOption!!.isOnceLocation = true
        mLocationClient!!.setLocationOption(mLocationOption)
        // 启动定位
        mLocationClient!!.startLocation()
    }

}
