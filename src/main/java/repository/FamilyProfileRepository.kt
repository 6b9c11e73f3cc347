/*
 * Declares the operations on a primary account's sub-profiles. Each is keyed by the primary user's
 * id and answers through an RxJava Single: create yields one FenriRix, listing yields several, and
 * delete and update yield untyped results.
 */
package repository

import com.galraro.data.device.model.Device
import com.galraro.data.fenririx.model.FenriRix
import com.galraro.data.user.model.UserImageType
import com.galraro.data.util.LocalisedString
import io.reactivex.Single

/**
 * The family profiles (sub-profiles) under a primary user's account.
 */
interface FamilyProfileRepository {
    fun createProfile(primaryUserId: Int, name: String, birthYear: Int?, device: Device): Single<FenriRix>

    fun deleteProfile(primaryUserId: Int, userId: Int): Single<Any>

    fun updateProfile(primaryUserId: Int, userId: Int, name: String, birthYear: Int?): Single<Any>

    fun getAssociatedProfiles(primaryUserId: Int): Single<List<FenriRix>>

    /**
     * The primary user's id comes last here rather than first, and the Single yields a
     * LocalisedString.
     */
    fun uploadProfileImage(imageData: ByteArray, imageType: UserImageType, primaryUserId: Int): Single<LocalisedString>

    fun login(primaryUserId: Int, username: String, password: String): Single<Boolean>
}
