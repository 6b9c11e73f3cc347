/*
 * Reads the stored US privacy string from consent preferences and turns it into a CCPAData value.
 * The constructor builds the service object from the storage's TCF preferences. readCcpaData then
 * reads through that object's preference store, falling back to "1---" when nothing usable is
 * stored.
 */
package privacy.ccpa

import app.callbacks.ActionDispatcher
import app.sync2.MultiTypeHandler
import com.usercentrics.ccpa.CCPAData
import com.usercentrics.ccpa.CCPAException
import com.usercentrics.ccpa.a_2
import crash.session.ViewExtensions
import app.launcher.AppLog
import storage.ConsentStorage
import storage.PrefsStorage
import storage.StorageApi
import validation.CcpaStringValidator

class CcpaInstance(val logger: AppLog, val storage: StorageApi) {

    var cachedValue: Boolean? = null
    val ccpaService: a_2

    init {
        // Precondition: storage must be a ConsentStorage, or construction throws
        // ClassCastException.
        val prefs = (storage as ConsentStorage).tcfPrefs
        ccpaService = a_2(MultiTypeHandler(prefs), ActionDispatcher(this, 18))
    }

    fun readCcpaData(): CCPAData {
        val ccpa = ccpaService
        val prefs = ccpa.a.value as PrefsStorage
        var ccpaString = prefs.getString("IABUSPrivacy_String", "")
        if (!ccpaString.isNullOrBlank()) {
            // an invalid stored value is reported, removed and replaced by the default
            if (!CcpaStringValidator.pattern.matches(ccpaString)) {
                ccpa.b.invoke("Stored CCPA String is invalid: $ccpaString")
                // The bad value is removed before the default is substituted, so the next read
                // finds nothing stored and defaults without reporting again.
                prefs.remove("IABUSPrivacy_String")
                ccpaString = "1---"
            }
        } else {
            ccpaString = "1---"
        }
        // This runs after the default is substituted, so only a stored value that passed the
        // validator can fail here.
        if (ccpaString.length != 4) {
            throw CCPAException("Cannot parse the CCPA String: $ccpaString", null)
        }
        try {
            // Example: a blank store gives "1---", which becomes version 1 plus three flags parsed
            // from '-'. A non-digit first character makes toInt throw NumberFormatException, a
            // subclass of IllegalArgumentException, so the catch below wraps it with the cause.
            return CCPAData(
                ccpaString[0].toString().toInt(),
                ViewExtensions.parseFlag(ccpaString[1]),
                ViewExtensions.parseFlag(ccpaString[2]),
                ViewExtensions.parseFlag(ccpaString[3]),
            )
        } catch (e: IllegalArgumentException) {
            throw CCPAException("Cannot parse the CCPA String: $ccpaString", e)
        }
    }
}
