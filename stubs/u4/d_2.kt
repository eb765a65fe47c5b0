// Stand-in for the host app's event channel (obfuscated name kept); the host hands its sink in.
package u4

class d_2 {
    interface b_2 {
        fun a(data: Any?)
        fun b(code: String?, message: String?, details: Any?)
        fun c()
    }
}
