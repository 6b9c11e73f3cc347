/*
 * Binds a list of activity-feed entries into a RecyclerView, adding one trailing loading row when
 * paging is on. Each entry row shows a headline, a relative age, an action sentence with a
 * tappable source name, and images for the source and target loaded through the image manager.
 * Taps on the source name reach the host through onTargetClick via SourceNameSpan, while the
 * footer row is given onLoadMore. Callers fill items and set loadingEnabled, then must notify the
 * adapter themselves, since changing either one triggers no refresh here.
 */
package app.feed.receivers

import com.galraro.R
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galraro.data.feed.model.FeedItem
import com.galraro.data.feed.model.FeedItem.Target
import actions.BindAction
import extensions.applyLoadingStyle
import extensions.bindVisibility
import helpers.AppUtils.getStringByName as findStringResource
import app.helpers.inflate
import app.image.ThumborImageManager
import imaging.createRequest
import loading.ImageLoadAction
import res.loadValue
import app.galsalin.AppConfig
import ui.appendWithSpan
import app.helpers.onClick
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class FeedAdapter(
    private val context: Context,
    private val imageManager: ThumborImageManager,
    private val config: AppConfig,
    val onTargetClick: (Target) -> Any?,
    private val onLoadMore: () -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled by the caller. Each position below items.size maps to items[position], and the single
     * index equal to items.size is the footer.
     */
    val items = mutableListOf<FeedItem>()

    /**
     * When true (linkEnabled is fixed at true), getItemCount adds one footer row, so 20 items give
     * 21 rows.
     */
    var loadingEnabled: Boolean = false

    /**
     * Fixed at true, so the relative-time label is computed on every bind.
     */
    private val showTimestamp: Boolean = true

    private val linkEnabled: Boolean = true

    override fun getItemCount(): Int = items.size + if (loadingEnabled && linkEnabled) 1 else 0

    /**
     * Only position items.size is the footer. With loadingEnabled false that position is never
     * requested, so every row is an entry.
     */
    override fun getItemViewType(position: Int): Int = when (position) {
        items.size -> VIEW_TYPE_FOOTER_LOADING
        else -> VIEW_TYPE_FEED_ITEM
    }

    /**
     * Any view type other than the entry type gets a footer holder, which receives onLoadMore.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_FEED_ITEM -> FeedItemViewHolder(parent.inflate(2131558615))
            else -> FooterViewHolder(parent.inflate(2131558714), onLoadMore)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FeedItemViewHolder) {
            val binding = holder.binding
            val item = items[position]

            // When source and target share an id, the entry is about the source itself. The
            // headline then becomes the source name plus a fixed string, and the subtitle and
            // favorite action are hidden.
            val eqSourceAndTarget = item.source.id == item.target.id
            binding.menuAction.text = if (eqSourceAndTarget) {
                item.source.displayName + " " + context.getString(2131951658) + "."
            } else {
                item.target.displayName
            }

            // Age is measured against the clock at bind time, so a label only changes when its row
            // is rebound.
            binding.timeText.bindVisibility(showTimestamp) {
                val now = Date()
                val timeInMillis = now.time - item.date.time
                val timeInMinutes = TimeUnit.MILLISECONDS.toMinutes(timeInMillis)
                val timeInHours = TimeUnit.MILLISECONDS.toHours(timeInMillis)
                // Branches go from the finest unit up. For example, 90 minutes fails both minute
                // tests and gives 1 hour, 30 hours gives 1 day, and 800 days gives 2 years. A date
                // in the future gives a negative difference and lands in the first branch.
                val time = when {
                    timeInMinutes <= 1L -> context.getString(2131951943)

                    timeInMinutes < 60L -> binding.container.resources.getQuantityString(
                        2131820565,
                        timeInMinutes.toInt(),
                        timeInMinutes.toInt()
                    )

                    // Only reached at 60 minutes or more, where timeInHours is at least 1, so this
                    // covers 1 to 23 hours.
                    timeInHours in 1..23L -> binding.container.resources.getQuantityString(
                        2131820564,
                        timeInHours.toInt(),
                        timeInHours.toInt()
                    )

                    else -> {
                        val timeInDays = TimeUnit.MILLISECONDS.toDays(timeInMillis)
                        if (timeInDays < 365L) {
                            binding.container.resources.getQuantityString(
                                2131820563,
                                timeInDays.toInt(),
                                timeInDays.toInt()
                            )
                        } else {
                            // Years are whole 365-day blocks by integer division, so 729 days
                            // still shows 1 year.
                            val timeInYears = timeInDays / 365
                            binding.container.resources.getQuantityString(
                                2131820566,
                                timeInYears.toInt(),
                                timeInYears.toInt()
                            )
                        }
                    }
                }
                binding.timeText.text = time
            }

            binding.subtitleText.bindVisibility(!eqSourceAndTarget) {
                val ssb = SpannableStringBuilder()

                // Looks up a string resource named activity_feed_ plus the lowercased action. When
                // the lookup returns null, the lowercased action itself is shown.
                val action = item.action.lowercase(Locale.getDefault())
                val text = findStringResource(context, "activity_feed_" + action)
                    ?: item.action.lowercase(Locale.getDefault())
                ssb.append("$text ")

                val text2 = item.source.displayName
                val span = ForegroundColorSpan(ContextCompat.getColor(context, 2131100688))
                ssb.appendWithSpan(text2, span)

                // The source name is made clickable after the action text
                val startIndex = ssb.indexOf(text2)
                // The span keeps the entry and this adapter so a tap can call onTargetClick. It
                // covers the name's length, starting from the name's first occurrence in the
                // builder.
                val cs = SourceNameSpan(item, this)
                ssb.setSpan(cs, startIndex, startIndex + item.source.displayName.length, 0)

                binding.subtitleText.text = ssb
            }

            // Set on every bind so the TextView routes touches to the ClickableSpan. Without it,
            // the source name would not respond to taps.
            binding.subtitleText.movementMethod = LinkMovementMethod.getInstance()


            binding.titleText.bindVisibility(item.message != null, block = BindAction(2, binding, item))


            binding.favoriteAction.bindVisibility(!eqSourceAndTarget) {
                val view = binding.favoriteAction
                view.setImageResource(2131231372)
                view.setBackgroundResource(2131100673)

                // Without a source image, the placeholder set just above stays and no download
                // starts.
                val image = item.source.image ?: return@bindVisibility Unit
                val container = binding.container
                val dim = 2131165266.loadValue(container.context)
                val request =
                    createRequest(imageManager, container, image, dim)

                imageManager.buildThumborUrl(request, mode = "smart")
                imageManager.downloadAndLoad(view, onSuccess = ImageLoadAction(view, 4))
            }


            // Artist and profile targets use the round image view and every other type uses
            // iconImage, so exactly one of the two is visible.
            val archiveActionVisible =
                item.target.type == Target.TargetType.ARTIST ||
                        item.target.type == Target.TargetType.PROFILE

            binding.targetImageRound.bindVisibility(archiveActionVisible) {
                binding.targetImageRound.setImageResource(2131231372)
                binding.targetImageRound.setBackgroundResource(2131100673)
            }


            binding.iconImage.bindVisibility(!archiveActionVisible) {
                binding.iconImage.setImageResource(R.drawable.placeholder_station)
                binding.iconImage.setBackgroundResource(R.drawable.bg_image_card_placeholder)
            }


            val targetImage = item.target.image
            val container = binding.container
            if (targetImage != null) {
                val dim = 2131165265.loadValue(container.context)
                val request = createRequest(imageManager, container, targetImage, dim)
                imageManager.buildThumborUrl(request, mode = "smart")
                // Same split as archiveActionVisible: other target types load into iconImage with
                // a placeholder, while artists and profiles load into the round view. A target
                // without an image keeps only the placeholders set above.
                if (item.target.type != Target.TargetType.ARTIST &&
                    item.target.type != Target.TargetType.PROFILE
                ) {
                    imageManager.loadWithPlaceholder(binding.iconImage)
                } else {
                    imageManager.downloadAndLoad(binding.targetImageRound, onSuccess = ImageLoadAction(binding, 3))
                }
            }


            // Handlers are rebuilt on each bind so they capture the current item, not the one a
            // recycled view last showed.
            container.onClick(FeedItemClickHandler(this, item, null))
            binding.favoriteAction.onClick(FeedHeaderClickHandler(this, item, null))
        } else if (holder is FooterViewHolder) {
            // The footer only gets its loading style from config here, because onLoadMore was
            // handed to it when the holder was created.
            holder.binding.loadingView.applyLoadingStyle(config)
        }
    }

    companion object {
        /**
         * onCreateViewHolder treats any type other than this one as the footer.
         */
        private const val VIEW_TYPE_FEED_ITEM = 0
        private const val VIEW_TYPE_FOOTER_LOADING = 1
    }

}
