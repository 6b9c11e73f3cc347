/*
 * Presenter for the music-languages screen. onCreate starts two loads on the main thread: all
 * content languages go to MusicLanguagesCallback case 2, and the user's selected languages go to
 * case 3. Both disposables are held in languageLoads until onDestroy. Any request stored in
 * pendingLoad is subscribed in onResume and released in onPause, so an unfinished request is
 * picked up again after each resume until its callback clears pendingLoad.
 */
package app.profile

import android.os.Bundle
import app.helpers.ViewUtils
import app.dispatch3.UserFetcher
import app.mydownloads2.IntentConfigurer
import app.shell.MultiHandler
import app.sync2.MusicLanguagesFacade
import app.sync2.ResultMapper
import com.galraro.data.user.UserRepository
import com.galraro.presentation.myprofile.view.MusicLanguagesActivity

class MusicLanguagesPresenter(val musicLanguagesFacade: MusicLanguagesFacade) : app.lifecycle.Presenter {

    lateinit var view: MusicLanguagesActivity
    var subscription: io.reactivex.disposables.Disposable? = null
    var pendingLoad: ad.l_2<*>? = null
    private val languageLoads = io.reactivex.disposables.CompositeDisposable()

    override fun onDestroy() {
        // clear disposes the loads but, unlike dispose, leaves the container usable.
        languageLoads.clear()
    }

    override fun onCreate(savedState: Bundle?) {
        val languagesFlow = (musicLanguagesFacade.userRepository as UserRepository).getContentLanguages()
        languageLoads.add(ViewUtils.subscribe(ad.l_2(languagesFlow, io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), 0), MusicLanguagesCallback(this, 2), IntentConfigurer(3)))

        // The selection comes from the user record, mapped by ResultMapper.CONTENT_LANGUAGES into
        // the list that the else branch of the callback stores as the adapter's selection.
        val selectedFlow = UserFetcher.fetchUser(musicLanguagesFacade.userRepository, false, 2)
            .map(ResultMapper.CONTENT_LANGUAGES)
        languageLoads.add(ViewUtils.subscribe(ad.l_2(selectedFlow, io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), 0), MusicLanguagesCallback(this, 3), IntentConfigurer(4)))
    }

    override fun onResume() {
        subscription = pendingLoad?.let {
            ViewUtils.subscribe(
                ad.h_2(it, MultiHandler(this, 29), 1),
                MusicLanguagesCallback(this, 0),
                MusicLanguagesCallback(this, 1)
            )
        }
    }

    override fun onPause() {
        // Only the subscription is disposed; pendingLoad stays set, so the next onResume
        // subscribes to the same request again.
        subscription?.let { it.dispose() }
    }
}
