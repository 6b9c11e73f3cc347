/*
 * Declares a nullable tag, an update fed bytes and a digest, and binding to a tracker.
 */
package viewstate

import java.security.MessageDigest
import tracking.PlayerTracker

interface ViewStateCallback {
    fun getTag(): String?
    fun update(bytes: ByteArray, value: Any?, messageDigest: MessageDigest)
    fun bindSource(sourceHolder: PlayerTracker)
}
