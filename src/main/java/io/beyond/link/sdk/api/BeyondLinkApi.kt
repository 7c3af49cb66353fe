/*
 * Posts a SnapshotRequestDto as JSON to the snapshot match path, taking the base address from the
 * beyondlink.baseUrl system property or a fixed default.
 */
package io.beyond.link.sdk.api

import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

class BeyondLinkApi(
    private val client: HttpClient
) {
    suspend fun snapshotsMatch(snapshotRequestDto: SnapshotRequestDto) {
        client.post(System.getProperty("beyondlink.baseUrl", "https://api.vendor.example") + "/api/v1/public/snapshots/match") {
            contentType(ContentType.Application.Json)
            setBody(snapshotRequestDto)
        }
    }
}
