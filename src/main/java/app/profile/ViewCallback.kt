/*
 * Turns the results of the account screen's asynchronous loads into UI updates. Each instance
 * handles one outcome, chosen by caseId, and receives the result as an untyped value. Each branch
 * casts that value to the type its case expects, so a payload that does not match the caseId
 * throws ClassCastException. Many branches first clear the owner's matching pending-load field.
 * They then dismiss the shared loader dialog held in DialogHolder, or show and hide views in the
 * owner's binding. The return value is always Unit.
 */
package app.profile

import com.galraro.R
import android.net.Uri
import android.widget.Toast
import ads.DialogHolder
import app.helpers.connectToService
import app.helpers.loadProfileCoverImage
import app.helpers.hide
import app.helpers.show
import app.helpers.showToast
import app.myprofile.ui.FenriRixAdapter
import com.galraro.data.fenririx.model.FenriRix
import com.galraro.data.reward.model.ListeningRewardStatus
import com.galraro.service.music.MusicPlayerServiceImpl
import com.galraro.service.music.model.SavedTrackQueue
import retrofit2.HttpException

/**
 * Implementing (Any) -> Any lets an instance be passed wherever a plain callback function is
 * expected; caseId is fixed at construction.
 */
class ViewCallback(val owner: AccountPresenter, val caseId: Int) : (Any) -> Any {

    override fun invoke(m: Any): Any {
        when (caseId) {
            0 -> {
                // The payload must be a list of URI strings.
                val images = m as List<String>
                owner.pendingAccountLoad = null

                val view = owner.view
                // An empty list makes the presenter subscribe to account state instead. Otherwise
                // each image is loaded, and every completed load replaces the cover image.
                if (images.isEmpty()) {
                    // Subscribe to receiving account data
                    view.presenter.subscribeAccountState(true, true)
                } else {
                    // Load each image as the profile cover
                    images.forEach { image ->
                        view.context.loadProfileCoverImage(Uri.parse(image), onLoaded = { view.setCoverImage(it) })
                    }
                }
            }
            1 -> {
                val queue = m as SavedTrackQueue

                val view = owner.view
                // Connect to the player service
                view.context.connectToService(MusicPlayerServiceImpl::class) { service -> service.restoreQueue(queue) }
            }
            // Pending request count
            2 -> {
                val size = m as Int
                // A count of 0 or below hides both the badge and the text. A count of 5, for
                // example, shows "5" in both.
                if (size > 0) {
                    val binding = owner.view.binding
                    binding.requestCountBadge.show(null)
                    binding.requestCountBadge.text = size.toString()
                    binding.requestCountText.show(null)
                    binding.requestCountText.text = size.toString()
                } else {
                    val binding = owner.view.binding
                    binding.requestCountBadge.hide(null)
                    binding.requestCountText.hide(null)
                }
            }
            // Count failed to load
            3 -> {
                val binding = owner.view.binding
                binding.requestCountBadge.hide(null)
                binding.requestCountText.hide(null)
            }
            4 -> {
                owner.pendingAccountLoad = null

                // Remove loader
                val view = owner.view
                // The loader is dismissed and its reference cleared, so a later request does not
                // find a stale dialog.
                DialogHolder.dialog?.dismiss()
                DialogHolder.dialog = null

                view.binding.inputField.text.clear()
                view.context.showToast(R.string.promo_code_failed, Toast.LENGTH_SHORT)
            }
            // Load profile list ui
            5 -> {
                val profiles = m as List<FenriRix>
                owner.parentalControlLoad = null

                owner.view.showProfiles(profiles)
            }
            // Profiles failed to load, a 404 means there are none
            // Otherwise show error card
            6 -> {
                val error = m as Throwable
                owner.parentalControlLoad = null

                // Only an HTTP 404 counts as having no profiles. Any other failure, including
                // errors that are not HttpException, hides the container and list and shows the
                // error view.
                if (error is HttpException && error.code() == 404) {
                    owner.view.showProfiles(emptyList())
                } else {
                    val binding = owner.view.binding
                    binding.familyProfilesContainer.hide(null)
                    binding.familyProfilesList.hide(null)
                    binding.familyProfilesError.show(null)
                }
            }
            // Reward status
            9 -> {
                val status = m as ListeningRewardStatus
                owner.view.showRemainingTime(status.listeningSeconds)
            }
            // Reward status failed to load
            10 -> {
                val binding = owner.view.binding
                binding.listeningRewardCard.hide(null)
            }
            // Completed, navigate away
            11 -> {
                owner.pendingRewardLoad = null
                owner.router.openFenriRixLanding()
            }
            // Family profile removed
            7 -> {
                owner.pendingFamilyLoad = null

                // The profile to remove comes from owner.fenriRix. When it is null, no view
                // changes here and the loader stays open.
                owner.fenriRix?.let { profile ->
                    // Remove loader
                    val view = owner.view
                    DialogHolder.dialog?.dismiss()
                    DialogHolder.dialog = null

                    // Get adapter
                    val binding = view.binding
                    val profileAdapter = binding.familyProfilesList.adapter as FenriRixAdapter

                    val list = profileAdapter.profiles

                    // Linear search by id. The index stays -1 if the profile is not in the
                    // adapter's list, and then the list and count text are left unchanged.
                    var index = -1
                    for (i in list.indices) {
                        val fenriRix = list[i]
                        if (fenriRix.id == profile.id) {
                            index = i
                            break
                        }
                    }

                    if (index >= 0) {
                        // The size is taken before removal so the check below can see whether the
                        // list held 3 entries.
                        val size = list.size
                        // Remove profile from list
                        (list as MutableList<FenriRix>).removeAt(index)
                        // Update text to show available spaces
                        val text = view.context.getString(2131952160, list.size, 3)
                        binding.familyProfilesCount.text = text

                        // Update list
                        if (size == 3) {
                            // If the list held 3 before removal, positions from index to the old
                            // end are refreshed. For example, index 1 gives
                            // notifyItemRangeChanged(1, 2), covering positions 1 and 2.
                            profileAdapter.notifyItemRangeChanged(index, 3 - index)
                        } else {
                            profileAdapter.notifyItemRemoved(index)
                        }
                    }
                }

                // Reset family profile
                owner.fenriRix = null
            }
            8 -> {
                owner.pendingFamilyLoad = null

                // Remove loader
                val view = owner.view
                DialogHolder.dialog?.dismiss()
                DialogHolder.dialog = null

                view.context.showToast(R.string.generic_error_toast, Toast.LENGTH_SHORT)
            }
            else -> {
                // Every caseId not handled above ends here, including negative values and values
                // above 11.
                owner.pendingRewardLoad = null

                // Remove loader
                val view = owner.view
                DialogHolder.dialog?.dismiss()
                DialogHolder.dialog = null

                view.context.showToast(R.string.generic_error_toast, Toast.LENGTH_SHORT)
            }
        }

        return Unit
    }
}
