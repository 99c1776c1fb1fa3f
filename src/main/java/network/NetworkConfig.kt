package network

import com.talvenex.tong.utils.AppDataStore

/**
 * Settings of the app's HTTP client, read by NetworkClient.init().
 */
class NetworkConfig(
    val connectTimeoutSeconds: Long = 15,
    val readTimeoutSeconds: Long = 30,
    val writeTimeoutSeconds: Long = 30,
    /** Headers each request carries: the signed-in user's token, as the login answer gives it. */
    val headers: () -> Map<String, String> = {
        val login = AppDataStore.getLoginToken()
        if (login?.token.isNullOrEmpty()) emptyMap()
        else mapOf("Authorization" to (login!!.tokenPrefix ?: "") + login.token)
    }
)
