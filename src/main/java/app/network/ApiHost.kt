/*
 * Supplies the fixed base URL for network calls through a getter that returns a constant.
 */
package app.network

object ApiHost {
    val baseUrl: String
        get() {
            return "https://api.service.example"
        }
}
