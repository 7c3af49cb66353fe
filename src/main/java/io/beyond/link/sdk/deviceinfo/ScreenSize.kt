/*
 * Formats the display's pixel width and height as "WIDTHxHEIGHT".
 */
package io.beyond.link.sdk.deviceinfo

import android.content.Context

internal fun Context.getScreenSize(): String =
    resources.displayMetrics.let { "${it.widthPixels}x${it.heightPixels}" }
