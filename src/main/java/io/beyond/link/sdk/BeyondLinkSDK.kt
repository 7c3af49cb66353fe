/*
 * Collects device details from a DeviceInfoProvider into a SnapshotRequestDto and sends them
 * through BeyondLinkApi to the snapshot match endpoint. Instances can only be built by
 * createInstance, which wires the API wrapper and the provider around the given Context.
 */
package io.beyond.link.sdk

import android.content.Context
import io.beyond.link.sdk.api.BeyondLinkApi
import io.beyond.link.sdk.api.SnapshotRequestDto
import io.beyond.link.sdk.deviceinfo.DeviceInfoProvider
import io.beyond.link.sdk.http.createHttpClient

class BeyondLinkSDK private constructor(
    private val beyondLinkApi: BeyondLinkApi,
    private val deviceInfoProvider: DeviceInfoProvider
){
    companion object {

        /**
         * Each call runs createHttpClient and builds its own API wrapper and device provider.
         */
        fun createInstance(context: Context): BeyondLinkSDK {
            return BeyondLinkSDK(
                BeyondLinkApi(
                    createHttpClient()
                ),
                DeviceInfoProvider(context)
            )
        }
    }

    suspend fun getDeepLink(url: String?) {
        // Suspends until the POST completes, but the response is never read, so the caller gets
        // nothing back.
        beyondLinkApi.snapshotsMatch(
            SnapshotRequestDto(
                deviceModel = deviceInfoProvider.deviceModel,
                osName = deviceInfoProvider.osName,
                osVersion = deviceInfoProvider.osVersion,
                screenSize = deviceInfoProvider.screenSize,
            )
        )

    }

    fun getDeviceInfo() : SnapshotRequestDto {
        return SnapshotRequestDto(
            deviceModel = deviceInfoProvider.deviceModel,
            osName = deviceInfoProvider.osName,
            osVersion = deviceInfoProvider.osVersion,
            screenSize = deviceInfoProvider.screenSize,
        )
    }
}
