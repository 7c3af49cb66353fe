/*
 * Builds a Ktor client that logs its traffic and decodes JSON bodies with kotlinx.serialization.
 */
package io.beyond.link.sdk.http

import io.ktor.client.HttpClient
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

internal fun createHttpClient(): HttpClient =
    HttpClient {
        install(Logging) {
            // ALL logs headers and bodies of each request and response.
            level = LogLevel.ALL
        }
        install(ContentNegotiation) {
            json(
                Json {
                    // Extra response fields that the target classes lack are skipped rather than
                    // failing decoding.
                    ignoreUnknownKeys = true
                },
            )
        }
    }
