/*
 * Builds the header of a product list from up to three rows: the product row with play, download,
 * action and more controls, an optional description row, and an optional title row with a button.
 * Screens set the public fields, and the adapter reads them only when rows are bound. The setters
 * notify nothing, so the list must be told to rebind. The secondary constructors map each screen's
 * handlers onto the five product-row callbacks and the label action.
 */
package app.ui.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galraro.data.product.model.ProductDownloadState
import com.galraro.data.realm.model.ProductType
import databinding.DescriptionBinding
import app.binding.LabelRowBinding
import databinding.ProductBinding
import app.helpers.fromHtml
import app.helpers.hide
import app.helpers.show
import app.helpers.showIf
import app.helpers.setTextViewProperties
import app.ui.list.LabelViewHolder as AudiobookPresenter
import app.galsalin.AppConfig

class ProductHeaderAdapter(
    private val info: AppConfig,
    private val productType: ProductType,
    private val onPlaySelectedListener: () -> Unit,
    private val onSyncListener: () -> Unit,
    private val onRemoveSyncListener: () -> Unit,
    private val onFunctionListener: (() -> Unit)? = null,
    private val onMoreSelectedListener: () -> Unit,
    private val onActionListener: (() -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A nonblank title adds the label row as the last row.
     */
    var title: String? = null
    /**
     * A nonblank description adds the description row at position 1. Its HTML is parsed when the
     * row is shown.
     */
    var description: String? = null
    /**
     * For playlists, true shows the loading indicator and clears the play text. Other types leave
     * the row unchanged until this turns false.
     */
    var isLoading: Boolean = true
    var downloadState: ProductDownloadState = ProductDownloadState.READY
    /**
     * While this is false, a playlist whose config has showHint on hides the more button.
     */
    var hintShown: Boolean = false
    /** False hides the download control whatever the download state. */
    var downloadVisibility: Boolean = true
    /** The heading the podcast screen gives its description; kept here with the description. */
    var descriptionTitle: String? = null
    /** The audiobook screen's listened count; kept here, no row shows it. */
    var listenedCount: String? = null

    /** The list the header is shown in, for the playlist screen's handlers, which take a view. */
    class AttachedList { var list: View? = null }
    /**
     * Only the playlist form sets this. In the other forms it is null, so attaching records
     * nothing.
     */
    private var attachedList: AttachedList? = null

    /**
     * The playlist screen's form, whose handlers take a view (the list the header is in): play on
     * the play button, download on the download control, shuffle on the action button, add on the
     * more button and search on the label row's button.
     */
    constructor(
        info: AppConfig,
        productType: ProductType,
        onPlay: (View) -> Unit,
        onShuffle: (View) -> Unit,
        onDownload: (View) -> Unit,
        onSearch: (View) -> Unit,
        onAdd: (View) -> Unit,
        attached: AttachedList = AttachedList()
    ) : this(
        info, productType,
        { onPlay(attached.list!!) }, { onDownload(attached.list!!) }, { onDownload(attached.list!!) },
        { onShuffle(attached.list!!) }, { onAdd(attached.list!!) }, { onSearch(attached.list!!) }
    ) {
        // Both the sync slot and the remove-sync slot get onDownload, so the download control
        // calls the same handler whatever its state. The handlers read attached.list with !!, so a
        // press before onAttachedToRecyclerView has stored the list throws.
        attachedList = attached
    }

    /**
     * The podcast screen's form: subscribe on the play button, download on the download control
     * (the offline state once complete), download plus on the action button, video on the more
     * button.
     */
    constructor(
        config: AppConfig,
        type: ProductType,
        actionListener: () -> Unit,
        actionDownloadListener: () -> Unit,
        actionDownloadPlusListener: () -> Unit,
        actionVideoListener: () -> Unit,
        actionOfflineListener: () -> Unit
    ) : this(config, type, actionListener, actionDownloadListener, actionOfflineListener, actionDownloadPlusListener, actionVideoListener, null)

    /**
     * The audiobook screen's form: library on the play button, download on the download control,
     * download info on the action button, collection change on the more button. The header keeps
     * no collection state; the screen toggles from its presenter's, so the flag only asks for the
     * change.
     */
    constructor(
        config: AppConfig,
        type: ProductType,
        onLibraryClick: () -> Unit,
        onCollectionChange: (Boolean) -> Unit,
        onDownloadClick: () -> Unit,
        onDownloadInfoClick: () -> Unit
    ) : this(config, type, onLibraryClick, onDownloadClick, onDownloadClick, onDownloadInfoClick, { onCollectionChange(true) }, null)

    /**
     * Gives the playlist handlers the list this header is shown in. If the adapter is attached to
     * several lists, the last one wins.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        attachedList?.list = recyclerView
    }

    /**
     * Position 0 is always the product row. Position 1 is the description row only when a
     * description exists; otherwise the label row takes it. For example, a blank description with
     * a title set gives a count of 2, and position 1 maps to type 2.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> 0
            !description.isNullOrBlank() && position == 1 -> 1
            else -> 2
        }
    }

    /**
     * Each call first shows the control at full opacity, which undoes a hide or dim left by an
     * earlier state on a reused holder. Each of the first five states shows exactly one icon.
     * DOWNLOAD_TO_CLOUD_READY swaps the control for the action button, and HIDDEN removes both.
     * NO_RIGHT only dims the control to half, keeping whichever icons were already shown.
     */
    private fun ProductBinding.notifyDownloadState(downloadState: ProductDownloadState) {
                downloadLayout.root.show()
                downloadLayout.root.alpha = 1f
                when (downloadState) {
                    ProductDownloadState.READY -> downloadLayout.let {
                        it.downloadIcon.show()
                it.progressIcon.hide()
                it.completeIcon.hide()
                        it.pendingIcon.hide()
                it.redownloadIcon.hide()
            }

                    ProductDownloadState.PENDING -> downloadLayout.let {
                        it.downloadIcon.hide()
                it.progressIcon.hide()
                it.completeIcon.hide()
                        it.pendingIcon.show()
                it.redownloadIcon.hide()
            }

                    ProductDownloadState.PROGRESSING -> downloadLayout.let {
                        it.downloadIcon.hide()
                it.progressIcon.show()
                it.completeIcon.hide()
                        it.pendingIcon.hide()
                it.redownloadIcon.hide()
            }

                    ProductDownloadState.COMPLETE -> downloadLayout.let {
                        it.downloadIcon.hide()
                it.progressIcon.hide()
                it.completeIcon.show()
                        it.pendingIcon.hide()
                it.redownloadIcon.hide()
            }

                    ProductDownloadState.RE_DOWNLOAD_READY -> downloadLayout.let {
                        it.downloadIcon.hide()
                it.progressIcon.hide()
                it.completeIcon.hide()
                        it.pendingIcon.hide()
                it.redownloadIcon.show()
            }
                    ProductDownloadState.DOWNLOAD_TO_CLOUD_READY -> downloadLayout.root.hide()
                        .also { actionButton.show() }
                    ProductDownloadState.HIDDEN -> downloadLayout.root.hide()
                .also { actionButton.hide() }
                    ProductDownloadState.NO_RIGHT -> {
                        downloadLayout.root.alpha = 0.5f
                    }
        }.also {}
            }

    /**
     * The view types come from getItemViewType. Type 0 is the product row with the five callbacks,
     * type 1 is the description, and any other type is the label row with the label action.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val w = ProductBinding.inflate(parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, parent, false)
                ProductViewHolder(w, onPlaySelectedListener, onSyncListener, onRemoveSyncListener, onFunctionListener, onMoreSelectedListener)
            }
            1 -> {
                val w = DescriptionBinding.inflate(parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, parent, false)
                ContentPresenter(w)
            }
            else -> {
                val w = LabelRowBinding.inflate(parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, parent, false)
                AudiobookPresenter(w, onActionListener)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ContentPresenter -> holder.binding.run {
                // Text is filled only while the view is empty, so a holder keeps the first
                // description it showed even if description changes later.
                descriptionText.setTextViewProperties { }
                if (descriptionText.text.isNullOrBlank()) {
                    descriptionText.text = description?.fromHtml()
                }
            }
            is AudiobookPresenter -> holder.binding.run {
                tvTitle.text = title
                // The podcast and audiobook forms pass no label action, so their label button
                // stays hidden.
                actionButton.showIf(onActionListener != null)
            }
            is ProductViewHolder -> holder.binding.run {

                val data=this
                // Playlists switch between the loading and loaded looks in both directions. When
                // loaded, canDownload chooses between setting the play text and showing the status
                // icon.
                if (productType == ProductType.PLAYLIST) {
                    if (!isLoading) {
                        data.loadingIndicator.hide()
                        if (info.canDownload) {
                            data.statusIcon.hide()
                            // setText with an Int takes a string resource id. Which id is used
                            // depends on the offline flag.
                            data.playButton.setText(if (!info.isOffline) 2131952759 else 2131952789)
                        } else {
                            data.statusIcon.show()
                        }
                    } else {
                        data.loadingIndicator.show()
                        data.statusIcon.hide()
                        data.playButton.text = ""
                    }
                } else if (!isLoading) {
                    // Other types have no loading branch, so their indicator and status icon
                    // change only once loading has ended.
                    data.loadingIndicator.hide()
                    if (info.canDownload) {
                        data.statusIcon.hide()
                        data.playButton.setText(2131952827)
                    } else {
                        data.statusIcon.show()
                    }
                }

                // handle hint
                if (productType == ProductType.PLAYLIST && info.showHint && !hintShown) {
                    // When the config's showHint is on, a playlist keeps the more button hidden
                    // until a screen sets hintShown to true.
                    data.moreButton.hide()
                } else {
                    data.moreButton.show()
                }

                // download button state
                data.notifyDownloadState(downloadState)
                // This runs after the state is applied, so it overrides even the states that show
                // the control. The next bind shows the control again if the flag is true by then.
                if (!downloadVisibility) data.downloadLayout.root.hide()
            }
        }
    }

    /**
     * Counts one product row plus one row for each nonblank text. For example, setting both texts
     * gives 3, with the description at position 1 and the label at position 2.
     */
    override fun getItemCount(): Int {
        var count = 1
        if (!description.isNullOrBlank()) {
            count++
        }
        if (!title.isNullOrBlank()) {
            count++
        }
        return count
    }
}
