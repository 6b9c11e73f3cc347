package app.secureprefs

import app.keys.KeyHasher
import com.facebook.android.crypto.keychain.AndroidConceal
import com.facebook.android.crypto.keychain.SharedPrefsBackedKeyChain
import com.facebook.crypto.Entity
import com.facebook.crypto.CryptoConfig
import com.facebook.crypto.Crypto
import java.io.ByteArrayOutputStream
import java.io.InputStream
import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import com.facebook.crypto.cipher.NativeGCMCipherException
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.io.ByteArrayInputStream
import java.io.IOException

/**
 * Stores string values encrypted under hashed keys; each value is bound to its hashed key, so a
 * ciphertext only decrypts under the key it was written with.
 */
class EncryptedPreferences(context: Context, name: String) {
    val cipher: Crypto
    val preferences: SharedPreferences
    val editor: SharedPreferences.Editor
    val gson: Gson

    init {
        val cipherSpec = CryptoConfig.KEY_256
        val keyProvider = SharedPrefsBackedKeyChain(context, cipherSpec)

        cipher = Crypto(keyProvider, AndroidConceal.get().nativeLibrary, cipherSpec)
        val gsonBuilder = GsonBuilder()
        gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
        gson = gsonBuilder.create()
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        editor = preferences.edit()
    }

    private fun encrypt(key: String, s: String?): String? {
        var encrypted: String? = null
        if (s != null) {
            val cipherStream = s.toString()
            val entity = Entity.create(key)
            val bytes = cipherStream.toByteArray(Charsets.UTF_8)

            // The ciphertext holds the IV, the tag and two more bytes besides the payload
            val cipherSpec = cipher.algorithm.config as CryptoConfig
            // For example, with a 12-byte IV and a 16-byte tag, a 10-byte UTF-8 value gives 12 + 2
            // + 16 + 10 = 40 bytes; the buffer starts at that capacity.
            val estimatedCiphertextSize = cipherSpec.ivLength + 2 + cipherSpec.tagLength + bytes.size

            val outputStream = ByteArrayOutputStream(estimatedCiphertextSize)
            val encryptStream = cipher.getCipherOutputStream(outputStream, entity)
            // Encrypt the bytes into the output stream

            encryptStream.write(bytes, 0, bytes.size)
            // Closing the stream is what emits the trailing tag, so the buffer is only complete
            // after this call.
            encryptStream.close()
            // NO_WRAP keeps the value on one line and must match the flag used when decoding.
            encrypted = Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP)
        }

        return encrypted
    }

    private fun decrypt(key: String, str: String?): String? {
        var decrypted: String? = null

        if (str != null) {
            val entity = Entity.create(key)
            val encryptedStr = Base64.decode(str, Base64.NO_WRAP)
            val inputStream = ByteArrayInputStream(encryptedStr)
            var decryptStream: InputStream? = null

            try {
                decryptStream = cipher.getCipherInputStream(inputStream, entity)

                // Plain text size is the ciphertext size without the IV, the tag and the two extra bytes
                val cipherSpec = cipher.algorithm.config as CryptoConfig
                // This inverts the encrypt estimate; for example, a 40-byte ciphertext with a
                // 12-byte IV and a 16-byte tag gives 40 - 30 = 10 bytes.
                val estimatedPlainTextSize = encryptedStr.size - (cipherSpec.ivLength + 2 + cipherSpec.tagLength)

                val outputStream = ByteArrayOutputStream(estimatedPlainTextSize)
                val buffer = ByteArray(1024)
                var n: Int

                n = decryptStream.read(buffer, 0, buffer.size)
                // read returns -1 only at end of stream; chunks of up to 1024 bytes are appended
                // until then.
                while (n != -1) {
                    outputStream.write(buffer, 0, n)
                    n = decryptStream.read(buffer, 0, buffer.size)
                }

                decryptStream.close()
                decryptStream = null

                // Bytes are decoded with the platform default charset, while encrypt used UTF-8.
                return String(outputStream.toByteArray())

            } catch (nativeGcmException: NativeGCMCipherException) {
                // Decryption failed; fall through and return null
            } finally {
                try {
                    decryptStream?.close()
                } catch (closeException: IOException) {
                    // The earlier failure is the one that propagates
                }
            }
        }
        // Reached only for a null input or a NativeGCMCipherException, so the result is null in
        // both cases.
        return decrypted
    }

    operator fun contains(key: String): Boolean {
        // Entries are stored under the hashed key, so the raw key must be hashed the same way
        // before any lookup.
        val realKey = KeyHasher.HASHER(key) as String
        return preferences.contains(realKey)
    }

    fun readString(key: String): String? {
        val realKey = KeyHasher.HASHER(key) as String
        val str = preferences.getString(realKey, null)
        // The hashed key is passed to decrypt as the cipher context, matching what putEncrypted
        // used.
        return if (str != null) decrypt(realKey, str) else null
    }

    /** The decrypted value of the key, as readString gives it (the name the user, device and consent stores call). */
    fun getString(key: String): String? = readString(key)

    fun putEncrypted(key: String, value: String?) {
        val realKey = KeyHasher.HASHER(key) as String
        val encrypted = encrypt(realKey, value)
        // commit writes synchronously; a null value encrypts to null and is stored as null for the
        // key.
        editor.putString(realKey, encrypted).commit()
    }

    /** Records that a user's saved realm file was copied in as the current database. */
    fun markDatabaseCopied() = putEncrypted("database_copied", System.currentTimeMillis().toString())

    /** Records that the current realm file was deleted. */
    fun markDatabaseDeleted() = putEncrypted("database_deleted", System.currentTimeMillis().toString())

    fun removeKey(key: String) {
        val realKey = KeyHasher.HASHER(key) as String
        editor.remove(realKey).commit()
    }

    /** Reads a stored value as T: the basic types from their text, anything else from its JSON. */
    inline fun <reified T> getEncrypted(key: String): T? {
        val value = readString(key) ?: return null
        return when (T::class) {
            String::class -> value as T
            Boolean::class -> value.toBoolean() as T
            Int::class -> value.toInt() as T
            Long::class -> value.toLong() as T
            else -> gson.fromJson(value, T::class.java)
        }
    }

    // The same reads and writes under the names other callers use.
    inline fun <reified T> getValue(key: String): T? = getEncrypted<T>(key)

    inline fun <reified T> get(key: String): T? = getEncrypted<T>(key)

    inline fun <reified T> getTypedValue(key: String): T? = getEncrypted<T>(key)

    fun read(key: String): String? = readString(key)

    fun putString(key: String, value: String?) = putEncrypted(key, value)

    fun write(key: String, value: String?) = putEncrypted(key, value)

    fun put(key: String, value: String?) = putEncrypted(key, value)

    fun save(key: String, value: String?) = putEncrypted(key, value)

    fun remove(key: String) = removeKey(key)

    fun delete(key: String) = removeKey(key)

    /** The underlying store, for callers that test a hashed key directly. */
    val sharedPreferences: SharedPreferences get() = preferences

    /** Reads stored objects from their JSON, as [getEncrypted] does for the non-basic types. */
    val serializer: JsonSerializer get() = JsonSerializer(gson)

    class JsonSerializer(private val gson: Gson) {
        fun <T> deserialize(type: Class<T>, json: String): T = gson.fromJson(json, type)
    }
}
