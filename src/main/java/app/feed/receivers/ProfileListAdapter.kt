/*
 * Binds a list of Profile rows, each with a name, an optional title, a follow button and an avatar
 * loaded through the image manager. Follow state lives in selectedIds rather than in the profiles.
 * selectProfile and deselectProfile edit that set and then refresh only the affected row. Rows are
 * created as ProfileListViewHolder for view type 1 and as a wrap-width loading holder for any
 * other type.
 */
package app.feed.receivers

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.galsalin.AppConfig
import callbacks.ResultCallback
import app.helpers.bindAction
import app.helpers.inflate
import app.helpers.setTextOrNull
import app.helpers.hide
import app.image.ThumborImageManager
import app.util.Dimens
import com.galraro.R
import com.galraro.data.profile.model.Profile
import app.helpers.onClick
import app.ui.callbacks2.ClickActionLambda

class ProfileListAdapter(
    val context: Context,
    val imageManager: ThumborImageManager,
    val config: AppConfig,
    val onFollowToggle: (Profile, Boolean) -> Unit,
    val itemClickListener: ResultCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val onItemLongClickListener: ResultCallback? = null
    val footerAction: (() -> Unit)? = null

    /**
     * Expected to hold Profile objects: selectProfile and deselectProfile cast each element they
     * scan to Profile, so any other type reached in the scan throws.
     */
    val items = ArrayList<Any>()
    /**
     * LinkedHashSet keeps ids in insertion order and ignores duplicates.
     */
    var selectedIds: MutableSet<Int> = LinkedHashSet()

    override fun getItemCount(): Int {
        return items.size
    }

    // View type 0 is the footer slot after the last item, 1 is a profile row
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            items.size -> 0
            else -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is ProfileListViewHolder -> holder.binding.run {
                val item = items[position] as Profile

                item.run {
                    subtitleText.text = item.name

                    titleText.bindAction(config.showProfileTitle) {
                        itemClickListener(this)
                    }

                    loadingIndicator.hide()

                    actionButton.run {
                        // Selection is recomputed from selectedIds on every bind, because recycled
                        // holders keep the previous row's state.
                        isSelected = selectedIds.contains(item.id)

                        iconImage.bindAction(false)
                        arrowIcon.bindAction(false)

                        setText(if (isSelected) R.string.button_follow_active else R.string.button_follow_inactive)

                        onClick(ClickActionLambda(holder, this@ProfileListAdapter, item, 3))
                    }

                    avatarImage.apply {
                        setBackgroundResource(R.color.profile_image_background)
                        badgeImage.bindAction(config.showProfileBadge)
                        setImageResource(R.drawable.default_profile)

                        // Only profiles with an image start a download; the others keep the
                        // default drawable set just above.
                        image?.let {
                            val size = Dimens.pixelSize(R.dimen.layout_image_width, this@ProfileListAdapter.context)

                            // The shared manager is set up in sequence for this row before the
                            // download starts; ProfileBindCallback kind 0 then shows the resulting
                            // bitmap in this holder's avatar.
                            imageManager.bindView(holder.itemView)
                            imageManager.setUrl(it)
                            imageManager.buildThumborUrl(size)
                            imageManager.downloadAndLoad(this, onFinalUriFetched = ProfileBindCallback(holder, 0))
                        }
                    }
                }
            }
            else -> footerAction?.invoke()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            1 -> ProfileListViewHolder(this, parent.inflate(R.layout.header_item), itemClickListener, onItemLongClickListener)
            else -> {

                return parent.inflate(R.layout.loading_item).let {

                    it.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT

                    ItemSizeViewHolder(it)
                }
            }
        }
    }

    fun selectProfile(id: Int) {
        // The guard keeps a repeated select from triggering a redundant row refresh.
        if (!selectedIds.contains(id)) {
            selectedIds.add(id)

            val position = items.indexOfFirst {
                (it as Profile).id == id
            }

            // An id that is not in items is still recorded, but no row is notified.
            if (position != -1) {
                notifyItemChanged(position)
            }
        }
    }

    fun deselectProfile(id: Int) {
        // Unlike selectProfile, this refreshes the row even if the id was never selected.
        selectedIds.remove(id)

        val position = items.indexOfFirst {
            (it as Profile).id == id
        }

        if (position != -1) {
            notifyItemChanged(position)
        }
    }
}
