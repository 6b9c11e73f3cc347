package app.profile

/** Told when the profile installer finds the app's baseline profile compressed. */
interface ProfileDiagnostics {
    fun logCompressedProfile()
}
