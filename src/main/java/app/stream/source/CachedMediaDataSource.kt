/*
 * ExoPlayer DataSource with two modes fixed at construction. Mode 0 wraps an upstream source and
 * decrypts its bytes with AES in CBC mode, and mode 1 defers to a file or HTTP source that is
 * chosen only when opened. Every DataSource call switches on _constructorType and either forwards
 * to _dataSource or answers itself. open must come before read, since mode 0 builds the cipher
 * stream there and mode 1 first assigns _dataSource there.
 */
package app.stream.source

import android.net.Uri
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.upstream.AssetDataSource.AssetDataSourceException
import com.google.android.exoplayer2.upstream.ContentDataSource.ContentDataSourceException
import com.google.android.exoplayer2.upstream.DataSourceException
import com.google.android.exoplayer2.upstream.FileDataSource.FileDataSourceException
import com.google.android.exoplayer2.upstream.RawResourceDataSource.RawResourceDataSourceException
import com.google.android.exoplayer2.upstream.UdpDataSource.UdpDataSourceException
import com.galraro.data.stream.model.MediaAsset
import okhttp3.OkHttpClient
import java.io.UnsupportedEncodingException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.Collections
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import app.stream.CachedFileDataSource
import app.stream.HttpStreamDataSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSourceInputStream
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.TransferListener
import com.facebook.crypto.Crypto

class CachedMediaDataSource : DataSource {

    // Type 0 decrypts an upstream source; type 1 picks a file or HTTP source for a media asset.
    var _cipherStream: Any? = null
    /**
     * Mode 0 sets this in the constructor, mode 1 only in open; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var _dataSource: DataSource
    val _constructorType: Int
    val arg0: Any?
    val arg1: Any?

    constructor(cipher: Crypto, mediaAsset: MediaAsset, httpClient: OkHttpClient) {
        // Fields are reused across modes: arg0 holds the MediaAsset, arg1 the Crypto, and
        // _cipherStream holds the OkHttpClient until open.
        _constructorType = 1

        this.arg0 = mediaAsset
        this.arg1 = cipher
        _cipherStream = httpClient
    }

    /**
     * The key and iv stay raw bytes until open, so a bad key or iv only shows up there, wrapped in
     * a RuntimeException.
     */
    constructor(dataSource: DataSource, key: ByteArray, iv: ByteArray) {
        _constructorType = 0
        _dataSource = dataSource

        arg0 = key
        arg1 = iv
    }

    override fun addTransferListener(transferListener: TransferListener) {
        when (_constructorType) {
            0 -> _dataSource.addTransferListener(transferListener)
            else -> onTransferAdded(transferListener)
        }
    }

    private fun onTransferAdded(transferListener: TransferListener?) {

    }

    override fun getResponseHeaders(): Map<String, List<String>> {
        return when (_constructorType) {
            0 -> _dataSource.getResponseHeaders()
            else -> Collections.emptyMap()
        }
    }

    override fun getUri(): Uri? {
        return when (_constructorType) {
            0 -> _dataSource.getUri()
            else -> {
                // Mode 1 can report its Uri before open, because it comes straight from the
                // asset's location.
                val mediaAsset = arg0 as MediaAsset
                return Uri.parse(mediaAsset.location)
            }
        }
    }

    @Throws(ParserException::class, AssetDataSourceException::class, ContentDataSourceException::class, DataSourceException::class, FileDataSourceException::class, RawResourceDataSourceException::class, UdpDataSourceException::class, UnsupportedEncodingException::class)
    override fun open(dataSpec: DataSpec): Long {
        when (_constructorType) {
            0 -> {
                val cipher: Cipher
                try {
                    // Lookup failures become unchecked, because the checked exceptions are not
                    // declared by open.
                    cipher = Cipher.getInstance(CIPHER_ALGORITHM)
                } catch (e: NoSuchAlgorithmException) {
                    throw RuntimeException(e)
                } catch (e: NoSuchPaddingException) {
                    throw RuntimeException(e)
                }

                val ivParameters: IvParameterSpec
                val key: ByteArray
                val keySpec: SecretKeySpec

                try {
                    key = arg0 as ByteArray
                    keySpec = SecretKeySpec(key, KEY_ALGORITHM)
                    ivParameters = IvParameterSpec(arg1 as ByteArray)
                    cipher.init(Cipher.DECRYPT_MODE, keySpec, ivParameters)
                } catch (ike: InvalidKeyException) {
                    throw RuntimeException(ike)
                } catch (iape: InvalidAlgorithmParameterException) {
                    throw RuntimeException(iape)
                }

                // The cipher stream reads through this input stream, so read sees decrypted bytes
                // in dataSpec's range.
                val dataSourceInputStream = DataSourceInputStream(_dataSource, dataSpec)
                _cipherStream = CipherInputStream(dataSourceInputStream, cipher)

                // Opening the input stream opens _dataSource with dataSpec.
                dataSourceInputStream.open()
                // -1 tells ExoPlayer the decrypted length is unknown.
                return -1L
            }
            else -> {
                val mediaAsset = arg0 as MediaAsset
                // Locations starting with "file" go through CachedFileDataSource; anything else
                // streams over HTTP with the OkHttpClient held in _cipherStream. Both sources get
                // the same Crypto.
                val isFromFileToDecrypt = mediaAsset.location!!.startsWith("file")
                val streamCipher = arg1 as Crypto

                _dataSource = if (isFromFileToDecrypt) {
                    CachedFileDataSource(mediaAsset, streamCipher)

                } else {
                    val cipher = arg1 as Crypto
                    HttpStreamDataSource(cipher, mediaAsset, _cipherStream as OkHttpClient)
                }

                // The length reported is whatever the chosen source returns.
                return _dataSource.open(dataSpec)
            }
        }
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        return when (_constructorType) {
            0 -> {
                val count = (_cipherStream as CipherInputStream).read(buffer, offset, length)
                // Any negative count becomes -1, the value ExoPlayer reads as end of input.
                if (count < 0) -1 else count
            }
            else -> _dataSource.read(buffer, offset, length)
        }
    }

    override fun close() {
        when (_constructorType) {
            0 -> {
                // Clearing _cipherStream makes only the first close after open reach upstream;
                // later calls, or close without open, do nothing.
                if (_cipherStream != null) {
                    _cipherStream = null
                    _dataSource.close()
                }
            }
            else -> _dataSource.close()
        }
    }

    companion object {
        /**
         * The key bytes become an AES key, and the iv must be 16 bytes, the AES block size, or
         * init fails.
         */
        private const val CIPHER_ALGORITHM = "AES/CBC/PKCS7Padding"
        private const val KEY_ALGORITHM = "AES"
    }
}
