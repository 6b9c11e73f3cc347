package app.profile

import java.io.Serializable

/** Receives the baseline profile installer's result codes and diagnostics. */
interface ProfileDiagnostics {
    fun logResultCode(resultCode: Int, throwable: Serializable?)
    fun logCompressedProfile()
}
