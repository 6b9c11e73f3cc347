/*
 * Shows a list of family profiles and, while there are fewer than three, one extra row after them
 * that starts profile creation. Profile rows bind the name, an age worked out from the birth year,
 * an optional image loaded through the shared imageManager, and swipe state. The create row only
 * forwards its click. The item count and the view type both key on profiles.size, so the create
 * row is always the position just after the last profile.
 */
package app.myprofile.ui

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.feed.receivers.ItemSizeViewHolder
import app.helpers.setVisible as bindAge
import app.helpers.inflate
import app.image.ThumborImageManager
import app.login.facebook.ScreenImageTask
import app.tour.ui.ActionDispatcher
import app.helpers.onClick as bindClick
import com.galraro.R
import com.galraro.data.fenririx.model.FenriRix
import app.utils.getDimensionPixelSize as dimen
import swipeadapter.SwipeOwner
import java.util.Calendar

internal class FenriRixAdapter(
    private val imageManager: ThumborImageManager,
    private val onItemClick: ErrorAction,
    private val onItemLongClick: ErrorAction,
    private val onButtonClick: ErrorAction,
    private val onCreateProfileListener: ViewClickAction,
) : SwipeOwner<RecyclerView.ViewHolder>() {

    private val maxItemCount = 3
    val profiles = ArrayList<FenriRix>()

    override fun getItemCount(): Int {
        // The create row is added only below the cap. With 2 profiles this returns 3 and position
        // 2 is the create row. With 3 profiles it returns 3 and every position is a profile.
        return profiles.size + if (profiles.size < maxItemCount) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == profiles.size) CREATE_TYPE else PROFILE_TYPE
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == PROFILE_TYPE) {
            ProfileViewHolder(
                this,
                v = parent.inflate(R.layout.item_family_profile),
                onClickListener = onItemClick,
                onEditProfileListener = onItemLongClick,
                onRemoveProfileListener = onButtonClick
            )
        } else {
            val view = parent.inflate(R.layout.item_family_profile_create)
            // The root of item_family_profile_create must be a LinearLayout, or the cast below
            // throws.
            ItemSizeViewHolder(view).also {
                (view as LinearLayout).bindClick { onCreateProfileListener() }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The create row has no data to bind.
        if (holder !is ProfileViewHolder) return

        val profile = profiles[position]
        with(holder.binding) {
            nameTextView.text = profile.name

            // A missing birthYear gives 0, and so does one equal to the current year; bindAge gets
            // true only for an age above 0.
            val age = profile.birthYear?.let {
                Calendar.getInstance().get(Calendar.YEAR) - it
            } ?: 0
            ageTextView.bindAge(age > 0, ScreenImageTask(this, age, 4))

            val container = root
            val context = container.context
            val size = R.dimen.image_size_middle.dimen(context)

            profile.image?.let {
                // imageManager is one instance reused for every row, so the view, URL and size are
                // set for this row right before downloadAndLoad.
                with(imageManager) {
                    bindView(container)
                    imageUrl = it
                    resize(size, mode = "smart")
                    downloadAndLoad(
                        target = profileImageView,
                        onFinalUriFetched = ActionDispatcher(holder.binding, 20)
                    )
                }
            }

            swipeManager.bind(container, position)
        }
    }

    override fun getSwipeLayoutId(): Int {
        return R.id.swipeView
    }

    companion object {
        private const val PROFILE_TYPE = 1
        private const val CREATE_TYPE = 0
    }
}
