/*
 * Fills a profile screen from the user service behind supportFacade, working through the view
 * bindings of the ProfileDialog that view is cast to. onCreate shows the social buttons set up in
 * the settings, and onResume shows or hides the logged-in parts for the current user. loadData
 * builds and subscribes the profile request once. The stored request is subscribed again on each
 * resume after onPause disposed it.
 */
package app.profile

import android.os.Bundle
import app.galsalin.AppConfig
import app.myprofile.ui.ProfileView as ProfileDialog
import app.dispatch3.fetchUser
import app.helpers.applySchedulers
import app.helpers.hide
import app.helpers.isNotNullOrEmpty
import app.helpers.show
import app.helpers.subscribeBy
import app.lifecycle.Presenter
import app.profile.ProfileSettingsLoader as ProductOrderMapper
import app.sync2.OfflineSyncHelper as SupportFacade
import com.galraro.data.user.UserRepository as UserService
import com.galraro.data.user.model.User
import io.reactivex.Single
import io.reactivex.disposables.Disposable

class ProfilePresenter(
    val supportFacade: SupportFacade,
    private val config: AppConfig,
) : Presenter {

    lateinit var view: ProfileView
    lateinit var router: BaseDialog

    fun requireView(): ProfileView = view

    fun attachedView(): ProfileView = view

    var user: User? = null
    var dataSource: Single<User>? = null
    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // apiV2 is cast unchecked and throws if it is not a UserService. Each non-null social URL
        // shows the social row and its own button, so the row appears when any URL is set.
        val userService = supportFacade.apiV2 as UserService

        if (userService.getSettings()?.facebookUrl != null) {
            (view as ProfileDialog).vb.run {
                layoutSocial.show()
                btnSocialFacebook.show()
            }
        }
        if (userService.getSettings()?.twitterUrl != null) {
            (view as ProfileDialog).vb.run {
                layoutSocial.show()
                btnSocialTwitter.show()
            }
        }
        if (userService.getSettings()?.instagramUrl != null) {
            (view as ProfileDialog).vb.run {
                layoutSocial.show()
                btnSocialInstagram.show()
            }
        }
        if (userService.getSettings()?.youtubeUrl != null) {
            (view as ProfileDialog).vb.run {
                layoutSocial.show()
                btnSocialYoutube.show()
            }
        }
    }

    fun loadData() {
        // A stored request makes this a no-op, even when its subscription was disposed.
        if (dataSource == null) {
            // The fetched user passes through ProfileSettingsLoader, then ProfileMappers.DEFAULT.
            // The progress bar shows once the subscription starts.
            val source = supportFacade.apiV2.fetchUser()
                .flatMap(ProductOrderMapper(supportFacade))
                .map(ProfileMappers.DEFAULT)
                .doOnSubscribe { (view as ProfileDialog).vb.progress.show() }
                .applySchedulers()
            dataSource = source
            disposable = source.subscribeBy(
                onSuccess = ::onUserLoaded,
                onError = ::onUserError,
            )
        }
    }

    /** Loads the profile again: the kept request is dropped, so a new one is made and shown loading. */
    fun refreshLoading() {
        disposable?.dispose()
        dataSource = null
        loadData()
    }

    /**
     * Hides the progress bar and fills in name, email and id; without a public profile the name
     * text is set to null.
     */
    private fun onUserLoaded(user: User) {
        (view as ProfileDialog).vb.run {
            progress.hide()

            txtProfile.text = user.publicProfile?.name
            txtUserEmail.text = user.primaryEmail
            txtNumber.text = user.userId.toString()
        }
    }

    private fun onUserError(error: Throwable) {
        (view as ProfileDialog).vb.progress.hide()
    }

    override fun onResume() {
        // The current user is read again on every resume, and the logged-in views follow whether
        // it is null.
        user = (supportFacade.apiV2 as UserService).currentUser
        user.also { user ->
            if (user == null) {
                (view as ProfileDialog).vb.run {
                    layoutLogged.hide()
                    txtNumber.hide()
                    btnGoToMySubProfiles.hide()
                }
            } else {
                (view as ProfileDialog).vb.run {
                    layoutLogged.show()
                    txtNumber.show()
                    btnGoToMySubProfiles.show()
                    txtNumber.text = user.userId.toString()
                }
                // The sub-profiles button is hidden for a sub-profile. It is also hidden when
                // either config flag is set and the account has logins without being a
                // sub-profile, e.g. hideSubProfilesButton true with logins present.
                val showAccount = user.logins.isNotNullOrEmpty() && !user.isSubProfile
                if ((config.hideSubProfilesEntry && showAccount) || (config.hideSubProfilesButton && showAccount) || user.isSubProfile) (view as ProfileDialog).vb.run { btnGoToMySubProfiles.hide() }
            }
        }
        // dataSource stays null until loadData has run, so nothing is fetched here before that.
        disposable = dataSource?.subscribeBy(onSuccess = ::onUserLoaded, onError = ::onUserError)
    }

    override fun onPause() {
        disposable?.dispose()
    }

    override fun onDestroy() {}
}
