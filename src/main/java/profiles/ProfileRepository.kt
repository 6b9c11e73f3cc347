package profiles

/** The store of which family profile the device is signed in as (the family-profile service). */
interface ProfileRepository {
    /** Keeps [primaryId] as the profile in use; [isSubProfile] tells whether it is a family sub-profile. */
    fun selectProfile(primaryId: Int, isSubProfile: Boolean)

    /** The family profiles of the account last selected. */
    fun fetchProfiles(): io.reactivex.Single<*>
}
