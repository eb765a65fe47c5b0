/*
 * Holds a scanned code with its type and exposes both as a two-key string map.
 */
package result

class ScanResult(private val code: String, private val type: String) {
    fun toPayload(): Map<String, String> = mapOf("code" to code, "type" to type)
}
