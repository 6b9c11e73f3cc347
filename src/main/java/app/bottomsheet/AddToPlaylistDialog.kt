/*
 * A bottom sheet dialog that names a new playlist or updates an existing one, with an optional
 * audio or video type choice. onCreate gets a ProductHolder and config from the application's
 * factory, makes this dialog the presenter's dialog and callback, then sets the name field, type
 * selector and labels from isCreate, playlistId and trackIds. onStart passes the ids to
 * presenter.start and onStop calls presenter.stop, so the presenter must already be built in
 * onCreate. Save calls createPlaylist or updatePlaylist, and resetState puts the label back, hides
 * the loader and shows an error toast.
 */
package app.bottomsheet

import com.galraro.R
import app.feed.receivers.UiActionHandler
import app.analytics.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.WindowManager
import app.galsalin.AppConfig
import com.galraro.application.TunedApplication
import com.galraro.data.playlist.model.Playlist
import databinding.FragmentDialogAddToPlaylistBinding
import ext.applyBottomPadding
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.sdk27.coroutines.textChangedListener
import app.holder.ProductHolder
import app.helpers.navigationBarHeight
import app.helpers.hide
import util.put
import app.helpers.showKeyboard
import app.helpers.showToast
import util.textString

class AddToPlaylistDialog(context: Context, val trackIds: List<Int>? = null, val playlistId: Int? = null,
                          val playlistName: String? = null, val isCreate: Boolean = false, val preferVideo: Boolean = false, val onResult: ((Playlist) -> Unit)? = null,
                          val source: UiActionHandler? = null, val onPlaylistChanged: ((playlistId: Int, name: String) -> Any?)? = null): BaseBottomSheetDialog(context) {

    /**
     * Lazy, so the layout is inflated on first use, which is setContentView in onCreate.
     */
    val binding: FragmentDialogAddToPlaylistBinding by lazy { FragmentDialogAddToPlaylistBinding.inflate(layoutInflater) }
    /**
     * Set only by setAudioSelected; save reads it as !isAudio to ask for a video playlist.
     */
    var isAudio: Boolean = true
    lateinit var presenter: ProductHolder
    lateinit var config: AppConfig
    lateinit var tracker: AnalyticsTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

        val component = (context.applicationContext as TunedApplication).createFactory()
        presenter = ProductHolder(component.playerStateControllerProvider18.get() as app.sync2.ReleaseTrackRequestBuilder)
        val appComponent = component.appComponent
        config = appComponent.appConfig
        tracker = appComponent.analyticsTracker
        appComponent.mediaItemUrl()

        // The presenter gets these references before start runs in onStart.
        presenter.dialog = this
        presenter.callback = this

        applyDisplayMode()

        // Handle bottom navigation bar insets
        binding.container.applyBottomPadding(context.navigationBarHeight())

        // setup views
        binding.ivClose.onClick { dismiss() }

        // setup input validation
        val form = binding.etName
        val nameFilter = SpecialCharacterFilter()
        nameFilter.lastValid = ""
        form.filters = arrayOf<InputFilter>(nameFilter)
        // This only dims the button; the save handler checks for blank text again.
        form.textChangedListener {
            onTextChanged { text, _, _, _ ->
                binding.btnSave.alpha = if (text.isNullOrBlank()) 0.5f else 1.0f
            }
        }
        binding.btnSave.onClick {
            if (!binding.etName.textString().isBlank()) {
                val name = binding.etName.textString()
                // No playlist id means a new playlist is created, otherwise the existing one is renamed
                if (playlistId == null)
                    presenter.createPlaylist(name, !isAudio)
                else
                    presenter.updatePlaylist(name)
            }
        }
        binding.audioOption.onClick { setAudioSelected(true) }
        binding.videoOption.onClick { setAudioSelected(false) }

        // The type choice shows only when making a new playlist and video playlists are enabled in
        // the config.
        binding.typeSelector.visibility = if (playlistId == null && config.videoPlaylistsEnabled) View.VISIBLE else View.GONE

        // This local only picks the first choice; setAudioSelected writes the field. With
        // preferVideo true but the config flag off, audio stays selected.
        var isAudio = true
        if (preferVideo && config.videoPlaylistsEnabled) isAudio = false
        setAudioSelected(isAudio)

        // The first choice still applies; the user just can't change it.
        if (trackIds != null) {
            binding.typeSelector.alpha = 0.5f // disabled if adding new tracks
            binding.audioOption.isClickable = false
            binding.videoOption.isClickable = false
        }

        // There are three label sets: isCreate, no playlistId, and editing an existing playlist.
        // Only the edit case starts the button at full alpha, with the current name shown as the
        // hint.
        if (isCreate) {
            binding.tvTitle.setText(2131952936)
            binding.etName.setHint(2131952781)
            binding.btnSave.setText(2131952937)
            binding.btnSave.alpha = 0.5f
        } else {
            if (playlistId == null) {
                binding.tvTitle.setText(2131951922)
                binding.etName.setHint(2131952799)
                binding.btnSave.setText(2131952791)
                binding.btnSave.alpha = 0.5f
            } else {
                binding.tvTitle.setText(if (preferVideo) 2131952024 else 2131952019)
                binding.etName.setHint(playlistName)
                binding.btnSave.setText(2131952793)
                binding.btnSave.alpha = 1.0f
            }
        }

        form.showKeyboard()
    }

    override fun onStart() {
        super.onStart()
        val args = Bundle()
        // A list of track ids becomes an IntArray under "track_ids", and a non-null playlistId
        // goes under "playlist_id".
        if (trackIds != null) args.put("track_ids" to trackIds.toIntArray())
        if (playlistId != null) args.put("playlist_id" to playlistId)
        presenter.start(args)
    }

    override fun onStop() {
        super.onStop()
        presenter.stop()
    }

    /**
     * Each call swaps the two checkbox images, so exactly one option looks selected.
     */
    fun setAudioSelected(isAudio: Boolean) { // false = video
        this.isAudio = isAudio
        binding.ivAudioCheckbox.setImageResource(if (isAudio) 2131231230 else 2131231254)
        binding.ivVideoCheckbox.setImageResource(if (!isAudio) 2131231230 else 2131231254)
    }

    fun resetState() {
        // Restore UI/editing state
        if (playlistId == null)
            // This uses the same labels as onCreate, chosen by whether playlistId is set.
            binding.btnSave.setText(2131952791)
        else
            binding.btnSave.setText(2131952793)
        binding.loader.hide(null)
        context.showToast(R.string.generic_error_toast, 0)
    }
}
