/*
 * Gives Android a ContentProvider base that returns null from getType, insert and query, and zero
 * from update and delete. Those methods are final, so a subclass can change only onCreate.
 */
package playback

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

/**
 * Content provider whose data operations do nothing; only [onCreate] can be overridden.
 */
abstract class BaseContentProvider : ContentProvider() {

    /**
     * Returning true tells the system the provider loaded. A subclass overrides this to run its
     * own setup.
     */
    override fun onCreate(): Boolean {
        return true
    }

    final override fun getType(uri: Uri): String? {
        return null
    }

    final override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    final override fun query(uri: Uri, projection: Array<String>?, selection: String?,
                       selectionArgs: Array<String>?, sortOrder: String?): Cursor? {
        return null
    }

    final override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }

    final override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }

}
