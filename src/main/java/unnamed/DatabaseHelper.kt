package unnamed

import android.content.Context
import android.provider.Settings
import android.util.Base64
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.Signature
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec

/**
 * The device's identity for device-bound sign-in: the device id (ANDROID_ID) and an EC P-256 key
 * pair made on first use and kept in the private preferences file "device_keys". The server
 * learns the public key (Base64 of its X.509 encoding) when the device is bound, and checks
 * SHA256withECDSA signatures (Base64) over "login|<nonce>", "device|<nonce>" and
 * "refresh|<refresh token>".
 */
class DatabaseHelper(@JvmField val context: Context) {
    private val prefs = context.getSharedPreferences("device_keys", Context.MODE_PRIVATE)

    /** A missing or blank ANDROID_ID falls back to the fixed "unknown-device". */
    private val deviceId: String by lazy {
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            ?.takeIf { it.isNotBlank() } ?: "unknown-device"
    }

    /** The stored pair, or a new one saved for later launches; null when no pair can be made. */
    private val keyPair: KeyPair? by lazy { runCatching { loadKeyPair() ?: createKeyPair() }.getOrNull() }

    private fun loadKeyPair(): KeyPair? {
        val publicKey = prefs.getString(KEY_PUBLIC, null) ?: return null
        val privateKey = prefs.getString(KEY_PRIVATE, null) ?: return null
        val factory = KeyFactory.getInstance("EC")
        return KeyPair(
            factory.generatePublic(X509EncodedKeySpec(Base64.decode(publicKey, Base64.NO_WRAP))),
            factory.generatePrivate(PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.NO_WRAP))),
        )
    }

    private fun createKeyPair(): KeyPair {
        val pair = KeyPairGenerator.getInstance("EC").apply { initialize(256) }.generateKeyPair()
        // commit(), not apply(): a pair the server may bind to must be on disk before it is used.
        prefs.edit()
            .putString(KEY_PUBLIC, Base64.encodeToString(pair.public.encoded, Base64.NO_WRAP))
            .putString(KEY_PRIVATE, Base64.encodeToString(pair.private.encoded, Base64.NO_WRAP))
            .commit()
        return pair
    }

    fun canSign(): Boolean = keyPair != null

    /** The id the server binds the key to: the device id. */
    fun keyId(): String = deviceId

    fun publicKey(): String =
        Base64.encodeToString(checkNotNull(keyPair) { "No device key" }.public.encoded, Base64.NO_WRAP)

    fun sign(message: String): String =
        Signature.getInstance("SHA256withECDSA").run {
            initSign(checkNotNull(keyPair) { "No device key" }.private)
            update(message.toByteArray(Charsets.UTF_8))
            Base64.encodeToString(sign(), Base64.NO_WRAP)
        }

    private companion object {
        const val KEY_PUBLIC = "public_key"
        const val KEY_PRIVATE = "private_key"
    }
}
