/*
 * Binds a list of profiles into header item rows, each with a follow button whose selected state
 * comes from selectedIds. Callers fill profiles directly and call selectProfile or deselectProfile
 * to change follow state; both rebind only the affected row. getItemViewType and
 * onCreateViewHolder share a numbering: type 1 is a ProfileViewHolder row and type 0 is a footer.
 * Binding any holder other than a profile row invokes onProfileSelected. Each bind resets the
 * avatar to a placeholder and, when the profile has an image, loads it through the image manager
 * at a fixed dimension size.
 */
package app.feed.receivers

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.galsalin.AppConfig
import app.helpers.ViewUtils
import app.image.ThumborImageManager
import app.ui.callbacks2.ClickActionLambda as ProfileClickAction
import app.util.Dimens
import app.feed.receivers.ProfileBindCallback as AvatarBindCallback
import com.galraro.data.profile.model.Profile

class ProfileAdapter(
    val context: Context,
    val imageManager: ThumborImageManager,
    val config: AppConfig,
    val onImageClick: (Profile) -> Unit,
    val onFollowToggle: (Profile, Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val onItemLongClick: ((Profile) -> Unit)? = null
    val onProfileSelected: (() -> Unit)? = null
    val profiles = ArrayList<Profile>()
    /**
     * Ids of profiles shown as selected. The set ignores duplicates and keeps insertion order, and
     * an id stays here even when no profile in the list has it.
     */
    val selectedIds = LinkedHashSet<Int>()

    override fun getItemCount(): Int {
        return profiles.size
    }

    override fun getItemViewType(position: Int): Int {
        // Type 0 marks the slot just past the last profile and type 1 marks every profile row;
        // onCreateViewHolder keys on these two values.
        return if (position == profiles.size) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProfileViewHolder) {
            val profile = profiles[position]
            val binding = holder.binding
            binding.subtitleText.text = profile.name
            val tvFullName = binding.titleText
            ViewUtils.showIf(tvFullName, config.userFullNameFontSizeDP, ProfileTextAction(holder, this, profile, 1), 2)
            ViewUtils.hide(binding.loadingIndicator, null)
            val followButton = binding.actionButton
            // Holders are recycled, so the selected state is rebuilt from selectedIds on every
            // bind; the button text chosen below depends on it.
            followButton.isSelected = selectedIds.contains(profile.id)
            ViewUtils.showIf(binding.arrowIcon, false, null, 6)
            ViewUtils.showIf(binding.iconImage, false, null, 6)
            if (followButton.isSelected) {
                followButton.setText(2131953205)
            } else {
                followButton.setText(2131952181)
            }
            ViewUtils.onClick(followButton, ProfileClickAction(holder, this, profile, null, 4))
            val avatar = binding.avatarImage
            // Background, placeholder image and badge are reset before any load, so a recycled
            // holder does not keep the previous profile's avatar when the new profile has no
            // image.
            avatar.setBackgroundResource(2131100673)
            ViewUtils.showIf(binding.badgeImage, config.userUniquenessFontSizeDP, null, 6)
            avatar.setImageResource(2131231372)
            val image = profile.image
            // With no image the placeholder stays. Otherwise the calls run in order on the shared
            // imageManager and end with into, which targets this avatar with an AvatarBindCallback
            // for the holder.
            if (image != null) {
                val size = Dimens.pixelSize(2131166221, context)
                val itemView = holder.itemView
                imageManager.with(itemView)
                imageManager.load(image)
                imageManager.resize(size)
                imageManager.into(avatar, AvatarBindCallback(holder, 1))
            }
        } else {
            // Only the footer holder reaches this branch.
            onProfileSelected?.invoke()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == 1) {
            // Row holders get onImageClick for clicks and onItemLongClick for long clicks.
            holder = ProfileViewHolder(this, ViewUtils.inflate(parent, 2131558721), onImageClick, onItemLongClick)
        } else {
            val view = ViewUtils.inflate(parent, 2131558661)
            holder = FooterViewHolder(view)
            // The width set below uses unit 1, COMPLEX_UNIT_DIP, so on a screen with density 2.0
            // the value 170 becomes 340 px, and toInt drops any fraction.
            val layoutParams = view.layoutParams
            val resources = view.resources
            // 170dp wide footer
            layoutParams.width = TypedValue.applyDimension(1, 170f, resources.displayMetrics).toInt()
            view.requestLayout()
        }
        return holder
    }

    /**
     * An id that is already selected is ignored. An id that matches no profile is still stored, so
     * a later bind shows that profile as selected.
     */
    fun selectProfile(id: Int) {
        if (!selectedIds.contains(id)) {
            selectedIds.add(id)
            val index = profiles.indexOfFirst { it.id == id }
            if (index != -1) {
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Removing an absent id changes nothing in the set, but a matching row is still refreshed.
     */
    fun deselectProfile(id: Int) {
        selectedIds.remove(id)
        val index = profiles.indexOfFirst { it.id == id }
        if (index != -1) {
            notifyItemChanged(index)
        }
    }
}
