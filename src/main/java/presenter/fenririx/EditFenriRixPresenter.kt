/*
 * Drives the screen that creates or edits a family profile: it restores the form from saved state,
 * builds create, update and delete requests, and keeps their subscriptions in step with the
 * lifecycle. Each request stays in a field until its callback in EditFenriRixAction clears it.
 * onPause disposes every subscription and onResume subscribes again to each request still set, so
 * a result arriving while the screen is paused is picked up on return. view and router must be
 * assigned before onCreate runs with saved state or validAndSave is called.
 */
package presenter.fenririx

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import app.fenririx.callbacks.EditProfileViewCallback
import app.helpers.ViewUtils
import app.lifecycle.Presenter
import app.sync2.HistoryDependencies
import app.ui2.ConfirmationDialog
import com.galraro.data.fenririx.model.FenriRix
import com.galraro.presentation.fenririx.view.EditFenriRixActivity
import app.resources.ResourceUtils
import java.util.Calendar
import androidx.appcompat.app.AlertDialog
import app.device.info.DeviceInfo
import app.intent.ActivityClickListener
import com.galraro.R
import com.galraro.data.user.model.UserImageType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class EditFenriRixPresenter(
    val facade: HistoryDependencies
) : Presenter {

    lateinit var view:   EditFenriRixActivity
    lateinit var router: EditFenriRixActivity

    /**
     * Each request is paired with the Disposable of its current subscription; the request outlives
     * pauses, the Disposable does not.
     */
    var createRequest:    ad.l_2<*>? = null
    var createSubscription: io.reactivex.disposables.Disposable? = null
    var deleteRequest:    ad.l_2<*>? = null
    var deleteSubscription: io.reactivex.disposables.Disposable? = null
    var updateRequest:    ad.l_2<*>? = null
    var updateSubscription: io.reactivex.disposables.Disposable? = null


    /**
     * Filled by EditFenriRixAction branch 2 after a profile is created, not by this class.
     */
    var processRequest:      io.reactivex.Single<*>? = null
    var processSubscription: io.reactivex.disposables.Disposable? = null

    var isCreateProfile: Boolean = false
    var profile: FenriRix? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            isCreateProfile = savedInstanceState.getBoolean("is_create_profile")

            // From API 34 the profile is read through BundleCompat; older versions use the
            // untyped getParcelable call.
            profile = (if (Build.VERSION.SDK_INT >= 34) BundleCompat.getParcelable(savedInstanceState, "family_profile", FenriRix::class.java) as Parcelable?
                    else savedInstanceState.getParcelable<Parcelable>("family_profile")) as FenriRix?
            profile?.let { profile ->
                with(view) {
                    binding.nameEditText.setText(profile.name)


                    // The stored birth year becomes the age shown as current year minus birth
                    // year, so a birth year of Y-8 in year Y shows 8.
                    profile.birthYear?.let {
                        val age = Calendar.getInstance().get(Calendar.YEAR) - it
                        binding.ageInput.setText(age.toString())
                    }


                    profile.image?.let {
                        // The image is fetched at the profile_image_size dimension in pixels and
                        // handed to EditProfileViewCallback kind 2 once it loads.
                        val size = ResourceUtils.dimenPx(R.dimen.profile_image_size, this)
                        val manager = profileStore
                        manager.bindActivity(this)
                        manager.setUrl(it)
                        manager.buildThumborUrl(size)
                        manager.downloadAndLoad(onSuccess = EditProfileViewCallback(this, 2))
                    }
                }
            }
        }
        if (savedInstanceState != null) {
            // The passcode flag defaults to false, so a bundle without it shows no dialog.
            if (savedInstanceState.getBoolean("show_passcode_success", false))
                ConfirmationDialog(view, EditProfileViewCallback(view, 3)).show()
        }
    }

    /**
     * Saves the profile: a new one when [isCreate], otherwise the one being edited. The age typed
     * on the screen goes as a birth year, and a chosen picture is uploaded once the profile
     * exists. The result reaches EditFenriRixAction 2/3 (create) or 0/1 (update).
     */
    fun validAndSave(name: String, image: ByteArray?, isCreate: Boolean) {
        // Without a signed-in user nothing is sent and no request is stored.
        val primaryUserId = facade.userRepository.currentUser?.userId ?: return
        // An empty or non-numeric age gives null, and a null birth year is then sent.
        val age = view.binding.ageInput.text.toString().toIntOrNull()
        // Age turns back into a birth year the same way onCreate turns it into an age: age 8 in
        // year Y gives Y-8.
        val birthYear = age?.let { Calendar.getInstance().get(Calendar.YEAR) - it }
        val profiles = facade.profileContext
        if (isCreate) {
            val device = (facade.deviceRepository as DeviceInfo).getDevice()
            val created = profiles.createProfile(primaryUserId, name, birthYear, device)
            val saved = if (image == null) created
                else created.flatMap { p -> profiles.uploadProfileImage(image, UserImageType.FAMILY, p.id).map { p } }
            createRequest = ad.l_2(saved.subscribeOn(Schedulers.io()), AndroidSchedulers.mainThread(), 0)
        } else {
            // Editing with no restored profile does nothing.
            val edited = profile ?: return
            val updated = profiles.updateProfile(primaryUserId, edited.id, name, birthYear)
            val saved = if (image == null) updated
                else updated.flatMap { result -> profiles.uploadProfileImage(image, UserImageType.FAMILY, edited.id).map { result } }
            updateRequest = ad.l_2(saved.subscribeOn(Schedulers.io()), AndroidSchedulers.mainThread(), 0)
        }
        // Pausing then resuming disposes every current subscription and subscribes to every stored
        // request, which starts the one just built without doubling the others.
        onPause()
        onResume()
    }

    /** Delete asks first; the dialog's delete button (ActivityClickListener kind 1) removes the profile. */
    fun deleteProfile() {
        AlertDialog.Builder(view)
            .setMessage(R.string.delete_family_profile_disclaimer_warning)
            .setPositiveButton(R.string.delete_family_profile_button, ActivityClickListener(view, 1))
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * Only subscriptions are disposed; the request fields stay so onResume can pick them up.
     */
    override fun onPause() {
        createSubscription?.let { it.dispose() }
        deleteSubscription?.let { it.dispose() }
        updateSubscription?.let { it.dispose() }
        processSubscription?.let { it.dispose() }
    }

    override fun onResume() {
        // The branch numbers passed here must match the cases in EditFenriRixAction: 2/3
        // create, 4/5 delete, 0/1 update, 6/7 switch.
        createSubscription = createRequest
                ?.let {
                    ViewUtils.subscribe(
                        it,
                        EditFenriRixAction(this, 2),
                        EditFenriRixAction(this, 3)
                    )
                }

        deleteSubscription = deleteRequest
                ?.let {
                    ViewUtils.subscribe(
                        it,
                        EditFenriRixAction(this, 4),
                        EditFenriRixAction(this, 5)
                    )
                }

        updateSubscription = updateRequest
                ?.let {
                    ViewUtils.subscribe(
                        it,
                        EditFenriRixAction(this, 0),
                        EditFenriRixAction(this, 1)
                    )
                }

        processSubscription = processRequest
                ?.let {
                    ViewUtils.subscribe(
                        it,
                        EditFenriRixAction(this, 6),
                        EditFenriRixAction(this, 7)
                    )
                }
    }

    override fun onDestroy() {}
}
