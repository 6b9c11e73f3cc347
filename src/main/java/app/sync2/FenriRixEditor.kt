package app.sync2

import com.galraro.data.fenririx.model.FenriRix
import com.galraro.data.user.UserRepository
import repository.FamilyProfileRepository

/** The family-profile editor's facade (EditFenriRixPresenter's), under the name its refresh steps use. */
typealias FenriRixEditor = HistoryDependencies

/** The signed-in user's family profiles, loaded again after an edit (MultiStepHandler 1). */
class FenriRixProfiles(private val users: UserRepository, private val profiles: FamilyProfileRepository) {
    fun refresh(): io.reactivex.Single<List<FenriRix>> {
        val userId = users.currentUser?.userId ?: return io.reactivex.Single.error(NullPointerException("failed to get userID"))
        return profiles.getAssociatedProfiles(userId)
    }
}
