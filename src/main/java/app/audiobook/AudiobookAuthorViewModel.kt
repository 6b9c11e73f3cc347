package app.audiobook

import android.os.Build
import android.os.Bundle
import android.view.View
import app.audiobook2.AudiobookAuthorClickHandler
import app.helpers.ViewUtils
import app.helpers.applySchedulers
import app.lifecycle.Presenter
import com.galraro.data.audiobook.AudiobookRepository
import com.galraro.data.audiobook.model.AudiobookAuthor
import com.galraro.presentation.audiobook.view.AudiobookAuthorActivity
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * The audiobook author screen's presenter. As the podcast host screen's, it restores the author
 * from the screen's arguments: a whole author is shown at once, an id alone is fetched, and with
 * neither the screen says the author is not available. The author's audiobooks are loaded on
 * request (AudiobookAuthorCoroutine 0) through [loadAudiobooks].
 */
class AudiobookAuthorViewModel(val repository: AudiobookRepository) : Presenter {
    lateinit var view: AudiobookAuthorActivity
    lateinit var router: AudiobookAuthorActivity

    var author: AudiobookAuthor? = null
    var authorSource: Single<AudiobookAuthor>? = null
    var authorSubscription: Disposable? = null
    var audiobooksSource: Single<*>? = null
    var audiobooksSubscription: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) return
        val saved = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            savedInstanceState.getParcelable("audiobook_author", AudiobookAuthor::class.java)
        } else {
            @Suppress("DEPRECATION")
            savedInstanceState.getParcelable("audiobook_author")
        }
        if (saved != null) {
            showAuthor(saved)
        } else if (savedInstanceState.containsKey("audiobook_author_id")) {
            authorSource = repository.observeAudiobook(savedInstanceState.getInt("audiobook_author_id")).applySchedulers()
        } else {
            ViewUtils.showError(view, AudiobookAuthorClickHandler(view, 0))
        }
    }

    /** A fetch not finished before a pause is subscribed again. */
    override fun onResume() {
        authorSubscription = authorSource?.let { source ->
            ViewUtils.subscribe(source, { loaded: AudiobookAuthor ->
                authorSource = null
                showAuthor(loaded)
            }, { ViewUtils.showError(view, AudiobookAuthorClickHandler(view, 0)) })
        }
    }

    override fun onPause() {
        authorSubscription?.dispose()
        audiobooksSubscription?.dispose()
    }

    private fun showAuthor(loaded: AudiobookAuthor) {
        author = loaded
        view.showAuthor(loaded)
    }

    /** The first page of the author's audiobooks. */
    fun loadAudiobooks(authorId: Int) = repository.fetchAuthorAudiobooks(authorId, 1, 10).applySchedulers()

    /** The author's image full screen, when there is one. */
    fun onImageClicked() {
        author?.image?.let { ads.ImageDialog(view, it).show() }
    }

    /**
     * The favourite button and the subscribe button flip the author's toggle state on the screen
     * ([AudiobookAuthorActivity.toggleState]) and show it on both; the data layer holds no
     * collection call for authors, so nothing is sent.
     */
    fun onFavoriteClicked() = toggleAuthor()

    fun onSubscribeClicked() = toggleAuthor()

    private fun toggleAuthor() {
        val toggled = view.toggleState != true
        view.toggleState = toggled
        view.binding.favorite.isSelected = toggled
        view.binding.subscriptionButton.isSelected = toggled
    }

    /** A tap on the description opens or closes the author's details below it. */
    fun onDescriptionClicked() {
        val details = view.binding.details
        details.visibility = if (details.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    /** The header image, when shown, previews the author's image as the image itself does. */
    fun onHeadClicked() = onImageClicked()

    /**
     * The screen hands in its list adapter as it is built: AudiobookAuthorClickHandler 1 shows the
     * details and makes a tapped audiobook open its screen (kind 2).
     */
    fun onItemClicked(item: Any?) {
        AudiobookAuthorClickHandler(view, 1).invoke(item)
    }
}
