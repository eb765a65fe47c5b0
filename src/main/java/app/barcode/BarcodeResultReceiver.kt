/*
 * Turns scanner broadcast intents into callback events. onReceive matches on the intent action,
 * and only the decoding-data action produces a call: it passes the barcode, decoded as UTF-8 and
 * wrapped in a ScanResult payload, to callback.a. The other listed actions are matched but do
 * nothing. The callback starts as a do-nothing object until a caller replaces it, so broadcasts
 * that arrive earlier are dropped.
 */
package app.barcode

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import result.ScanResult
import u4.d_2

class BarcodeResultReceiver : BroadcastReceiver(){
        var callback: d_2.b_2 = EmptyCallback()

        override fun onReceive(context: Context?, intent: Intent) {
            val action = intent.action

            if (action.equals("kr.co.bluebird.android.bbapi.action.BARCODE_CALLBACK_DECODING_DATA")) {

                val barcodeBytes = intent.getByteArrayExtra("EXTRA_BARCODE_DECODING_DATA")
                // A missing byte-array extra becomes an empty string rather than null, so a
                // ScanResult is still delivered.
                val barcode = if (barcodeBytes!=null)  String(barcodeBytes,Charsets.UTF_8)  else ""

                callback.a(ScanResult(barcode, "").toPayload())

            } else if (action.equals("kr.co.bluebird.android.bbapi.action.BARCODE_CALLBACK_REQUEST_SUCCESS")) {
            } else if (action.equals("kr.co.bluebird.android.bbapi.action.BARCODE_CALLBACK_REQUEST_FAILED")) {
            } else if (action.equals("kr.co.bluebird.android.bbapi.action.BARCODE_CALLBACK_PARAMETER")) {
            } else if (action.equals("kr.co.bluebird.android.action.BARCODE_CALLBACK_GET_STATUS")) {
            }

        }

    private class EmptyCallback() : d_2.b_2 {

        override fun a(data: Any?) {
        }

        override fun b(code: String?, message: String?, details: Any?) {
        }

        override fun c() {
        }
    }

    companion object
}
