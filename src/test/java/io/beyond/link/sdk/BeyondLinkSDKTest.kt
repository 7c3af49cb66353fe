/*
 * Robolectric tests that check the device snapshot and the JSON request getDeepLink sends to a JDK
 * HttpServer on loopback. pointAtServer sets beyondlink.baseUrl to the server's port, and tearDown
 * stops the server and clears that property so no later test inherits it.
 */
package io.beyond.link.sdk

import com.sun.net.httpserver.HttpServer
import io.beyond.link.sdk.api.SnapshotRequestDto
import java.io.IOException
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild

/**
 * At xhdpi (density 2), the 360x640 dp screen is 720x1280 pixels, which is the expected
 * screenSize.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BeyondLinkSDKTest {
    /**
     * Port 0 lets the OS pick a free port, which is read back through server.address.port.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * This is a getter, so every use of sdk creates a new instance.
     */
    private val sdk get() = BeyondLinkSDK.createInstance(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() {
        server.stop(0)
        System.clearProperty("beyondlink.baseUrl")
    }

    private fun pointAtServer() =
        System.setProperty("beyondlink.baseUrl", "http://127.0.0.1:${server.address.port}")

    @Test
    fun getDeviceInfoReportsModelOsApiLevelAndScreen() {
        ShadowBuild.setModel("Pixel 9")
        assertEquals(SnapshotRequestDto("Pixel 9", "Android", "35", "720x1280"), sdk.getDeviceInfo())
    }

    @Test
    fun getDeepLinkPostsSnapshotAsJson() {
        ShadowBuild.setModel("Pixel 9")
        var request = ""
        // URI, Content-Type and body go into one string so one assertEquals checks all three; -1
        // sends no response body.
        server.createContext("/") { exchange ->
            request = "${exchange.requestURI} ${exchange.requestHeaders.getFirst("Content-Type")} " +
                exchange.requestBody.readBytes().decodeToString()
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
        pointAtServer()
        runBlocking { sdk.getDeepLink("https://app.example/promo") }
        assertEquals(
            "/api/v1/public/snapshots/match application/json " +
                """{"deviceModel":"Pixel 9","osName":"Android","osVersion":"35","screenSize":"720x1280"}""",
            request,
        )
    }

    @Test
    fun getDeepLinkThrowsWhenNothingListens() {
        // Stopping right after starting leaves the chosen port with no listener, so the connection
        // fails.
        server.start()
        server.stop(0)
        pointAtServer()
        assertThrows(IOException::class.java) { runBlocking { sdk.getDeepLink(null) } }
    }
}
