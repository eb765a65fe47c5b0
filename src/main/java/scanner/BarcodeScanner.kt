/*
 * Contract for a scanner that can be switched on and off and reports to a d_2.b_2 sink.
 */
package scanner

import u4.d_2

interface BarcodeScanner {
    fun enable()
    fun disable()
    fun setCallback(event: d_2.b_2)
}
