/*
 * Connects a broadcast-based scanner API to the BarcodeScanner interface. Construction registers a
 * BarcodeResultReceiver for the scanner callback actions. setCallback passes the caller's handler
 * to that receiver, which calls it when decoded data arrives. enable and disable send command
 * broadcasts that switch the scanner input plugin on or off. Because init registers the receiver
 * immediately, results can arrive before setCallback is called, and those go to the receiver's
 * do-nothing default.
 */
package app.barcode

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import scanner.BarcodeScanner
import u4.d_2

class ScannerController(private val context: Context) : BarcodeScanner {
    
    private var receiver = BarcodeResultReceiver()
    
    private  var status: Int = -1
    private val statusNames= arrayOf("STATUS_CLOSE","STATUS_OPEN","STATUS_TRIGGER_ON")
    init {
        register()
    }

    private fun registerReceiver() {
        val filter = IntentFilter()
        filter.addAction("kr.co.bluebird.android.bbapi.action.BARCODE_CALLBACK_DECODING_DATA")
        filter.addAction("kr.co.bluebird.android.bbapi.action.BARCODE_CALLBACK_REQUEST_SUCCESS")
        filter.addAction("kr.co.bluebird.android.bbapi.action.BARCODE_CALLBACK_REQUEST_FAILED")
        filter.addAction("kr.co.bluebird.android.bbapi.action.BARCODE_CALLBACK_PARAMETER")
        filter.addAction("kr.co.bluebird.android.action.BARCODE_CALLBACK_GET_STATUS")

        print("register")
        context.registerReceiver(receiver,filter)

    }

    private fun sendIntent(action: String, command: String, enableDataWedge: Boolean = false) {
        val intent = Intent("com.symbol.datawedge.api.ACTION").putExtra(action, command)
        // The flag defaults to false, and neither enable nor disable sets it, so those calls only
        // send the action and command pair.
        if (enableDataWedge) intent.putExtra("com.symbol.datawedge.api.ENABLE_DATAWEDGE", true)
        context.sendBroadcast(intent)
    }
    override fun enable() {

        sendIntent("com.symbol.datawedge.api.SCANNER_INPUT_PLUGIN", "ENABLE_PLUGIN")
    }

    override fun disable() {
        sendIntent("com.symbol.datawedge.api.SCANNER_INPUT_PLUGIN", "DISABLE_PLUGIN")
    }

    override fun setCallback(event: d_2.b_2) {
        receiver.callback = event
    }

    fun register() {
        registerReceiver()
    }

    companion object
}
