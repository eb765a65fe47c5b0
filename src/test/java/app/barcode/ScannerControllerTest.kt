/*
 * Robolectric tests that exercise ScannerController only through Android broadcasts. One test
 * sends decode broadcasts and records what reaches the sink's a(). The other enables and then
 * disables the scanner and reads back, in order, the plugin intents it sent.
 */
package app.barcode

import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import u4.d_2

@RunWith(RobolectricTestRunner::class)
class ScannerControllerTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun broadcast(action: String, code: String? = null) {
        val intent = Intent("kr.co.bluebird.android.bbapi.action.BARCODE_CALLBACK_$action")
        // Kotlin's toByteArray encodes as UTF-8, so the non-ASCII case checks that the bytes
        // decode back unchanged.
        if (code != null) intent.putExtra("EXTRA_BARCODE_DECODING_DATA", code.toByteArray())
        context.sendBroadcast(intent)
        // Broadcasts are delivered on the main looper, so it must be drained before the next send
        // or the assertion.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun decodedCodesReachTheCallback() {
        val received = mutableListOf<Any?>()
        ScannerController(context).setCallback(object : d_2.b_2 {
            override fun a(data: Any?) { received.add(data) }
            override fun b(code: String?, message: String?, details: Any?) {}
            override fun c() {}
        })
        broadcast("DECODING_DATA", "4006381333931")
        broadcast("DECODING_DATA", "Größe-é")
        broadcast("DECODING_DATA")
        broadcast("REQUEST_FAILED", "ignored")
        // A broadcast without the extra yields an empty code, REQUEST_FAILED never reaches a(),
        // and type is always empty.
        assertEquals(listOf("4006381333931", "Größe-é", "").map { mapOf("code" to it, "type" to "") }, received)
    }

    @Test
    fun enableThenDisableSwitchTheScannerInput() {
        val scanner = ScannerController(context)
        scanner.enable()
        scanner.disable()
        // Filtering by action keeps only the scanner-API intents in the recorded broadcast list.
        val sent = shadowOf(context).broadcastIntents.filter { it.action == "com.symbol.datawedge.api.ACTION" }
        assertEquals(listOf("ENABLE_PLUGIN", "DISABLE_PLUGIN"),
            sent.map { it.getStringExtra("com.symbol.datawedge.api.SCANNER_INPUT_PLUGIN") })
    }
}
