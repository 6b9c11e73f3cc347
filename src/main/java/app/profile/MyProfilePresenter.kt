/*
 * Drives the profile screen. onCreate may start a user fetch whose results the callbacks ignore,
 * then shows or hides the subscription row. onResume resets the header and reloads the user into
 * MyProfileCallback case 4, and the upload methods route their results to cases 6/7 or 0/1. Each
 * upload keeps its request and its subscription in separate fields. onPause disposes and nulls the
 * subscription but keeps the request, so onResume subscribes again to an upload that has not
 * finished; the callbacks null both fields when it ends.
 */
package app.profile

import android.os.Bundle
import app.galsalin.AppConfig
import app.helpers.ViewUtils
import app.dispatch3.UserFetcher
import app.sync2.MultiTypeHandler
import app.sync2.MyProfileFacade
import com.galraro.R
import com.galraro.data.user.UserRepository
import com.galraro.data.user.model.UserImageType
import com.galraro.presentation.myprofile.view.MyProfileActivity

class MyProfilePresenter(
    val myProfileFacade: MyProfileFacade,
    val config: AppConfig
) : app.lifecycle.Presenter {
    lateinit var view: MyProfileActivity
    var secondaryView: MyProfileActivity? = null

    /** The secondary view under the name the screen sets it by: the activity that opens other screens. */
    var router: MyProfileActivity
        get() = secondaryView!!
        set(value) {
            secondaryView = value
        }
    var profileSubscription: io.reactivex.disposables.Disposable? = null
    var imageRequest: ad.l_2<*>? = null
    var imageSubscription: io.reactivex.disposables.Disposable? = null
    var hasBackgroundImage: Boolean = false
    var backgroundRequest: ad.l_2<*>? = null
    var backgroundSubscription: io.reactivex.disposables.Disposable? = null
    var subSubscription: io.reactivex.disposables.Disposable? = null

    fun isFreeAccount(): Boolean {
        // With no current user the account counts as free. Otherwise it is free only with no
        // logins and when it is not a sub-profile; for example, a sub-profile without logins is
        // not free.
        return (myProfileFacade.userRepository as UserRepository).currentUser?.let {
            it.logins.isNullOrEmpty() && !it.isSubProfile
        } ?: true
    }

    override fun onCreate(savedState: Bundle?) {
        // Both outcomes go to cases 2 and 3, which do nothing, so only the work inside the chain
        // itself has an effect.
        if (config.isSubscriptionEnabled) {
            subSubscription = ViewUtils.subscribe(
                ad.l_2(
                    ad.j(
                        UserFetcher.fetchUser(myProfileFacade.userRepository, false, 3),
                        MultiTypeHandler(
                            myProfileFacade,
                            0
                        ),
                        0
                    ),
                    io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), 0
                ), MyProfileCallback(this, 2), MyProfileCallback(this, 3)
            )
        }
        if (config.hideSubscriptionsIfActive) {
            // A missing user or a missing flag counts as no active subscription, so the row is
            // shown.
            if ((myProfileFacade.userRepository as UserRepository).currentUser?.hasActiveSub
                    ?: false
            ) {
                ViewUtils.hide(view.binding().subscriptionRow, null)
                ViewUtils.hide(view.binding().subscriptionDivider, null)
                // Returning here skips the show calls below, which would otherwise undo the
                // hiding.
                return
            }
        }
        ViewUtils.show(view.binding().subscriptionRow, null)
        ViewUtils.show(view.binding().subscriptionDivider, null)
    }

    override fun onPause() {
        // profileSubscription is not nulled because onResume always replaces it. The other two are
        // nulled so that the ?: in onResume subscribes again.
        profileSubscription?.let { it.dispose() }
        imageSubscription?.let { it.dispose() }
        backgroundSubscription?.let { it.dispose() }
        imageSubscription = null
        backgroundSubscription = null
    }

    override fun onResume() {
        val hView = view
        // The name fields are cleared so stale text does not show while the user reloads.
        hView.binding().nameText.text = ""
        hView.binding().usernameText.text = ""
        ViewUtils.show(hView.binding().nameContainer)
        ViewUtils.hide(hView.binding().headerPlaceholder, null)
        ViewUtils.show(hView.binding().headerDetails)
        hView.binding().headerBackground.setBackgroundResource(R.color.black)
        this.profileSubscription =
            ViewUtils.subscribe(
                ViewUtils.applySchedulers(UserFetcher.fetchUser(myProfileFacade.userRepository, false, 3)),
                MyProfileCallback(this, 4), MyProfileCallback(this, 5)
            )
        // A held subscription is reused. Otherwise an upload whose request is still set gets a
        // fresh subscription to cases 6 and 7.
        this.imageSubscription = this.imageSubscription ?: imageRequest?.let {
            ViewUtils.subscribe(
                it, MyProfileCallback(this, 6), MyProfileCallback(this, 7)
            )
        }
        this.backgroundSubscription = this.backgroundSubscription ?: backgroundRequest?.let {
            ViewUtils.subscribe(
                it, MyProfileCallback(this, 0), MyProfileCallback(this, 1)
            )
        }
    }

    /** Uploads the picked profile picture; while one upload runs, another pick is not sent. */
    fun uploadImage(image: ByteArray, fileName: String, imageType: UserImageType) {
        // A second pick while an upload runs is dropped, not queued.
        if (imageRequest != null) return
        val request = ViewUtils.applySchedulers(myProfileFacade.userRepository.uploadImage(image, fileName, imageType))
        // The request is stored before subscribing so that a pause and resume can find it again.
        imageRequest = request
        imageSubscription = ViewUtils.subscribe(request, MyProfileCallback(this, 6), MyProfileCallback(this, 7))
    }

    /** Uploads the picked header background, the same way as [uploadImage]. */
    fun uploadBackground(image: ByteArray, fileName: String) {
        // Same guard as for the profile image, but it keys on backgroundRequest, so a profile
        // image and a background can upload at the same time.
        if (backgroundRequest != null) return
        val request = ViewUtils.applySchedulers(myProfileFacade.userRepository.uploadImage(image, fileName, UserImageType.BACKGROUND))
        backgroundRequest = request
        backgroundSubscription = ViewUtils.subscribe(request, MyProfileCallback(this, 0), MyProfileCallback(this, 1))
    }

    override fun onDestroy() {
        // subSubscription is the only subscription kept across pauses, so it is released here.
        subSubscription?.let { it.dispose() }
        subSubscription = null
    }
}
