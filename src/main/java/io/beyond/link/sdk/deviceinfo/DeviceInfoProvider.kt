package io.beyond.link.sdk.deviceinfo

import android.content.Context
import android.os.Build

internal class DeviceInfoProvider(
    private val context: Context,
) {
    fun getDeviceModel(): String = Build.MODEL

    fun getOsName(): String = "Android"

    /**
     * Reports the numeric API level, such as "34", not the release version name.
     */
    fun getOsVersion(): String = Build.VERSION.SDK_INT.toString()

    fun getScreenSize(): String = context.getScreenSize()
}
