/*
 * Serializable request body carrying four device strings for snapshot matching.
 */
package io.beyond.link.sdk.api

import kotlinx.serialization.Serializable

@Serializable
data class SnapshotRequestDto(
    val deviceModel: String,
    val osName: String,
    val osVersion: String,
    val screenSize: String
)
