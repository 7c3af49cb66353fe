/*
 * Reports device and OS details as strings, each read afresh on every access.
 */
package io.beyond.link.sdk.deviceinfo

import android.content.Context
import android.os.Build

internal class DeviceInfoProvider(
    private val context: Context,
) {
    val deviceModel: String get() = Build.MODEL

    val osName: String get() = "Android"

    /**
     * Gives the numeric API level, not the release name.
     */
    val osVersion: String get() = Build.VERSION.SDK_INT.toString()

    val screenSize: String get() = context.getScreenSize()
}
