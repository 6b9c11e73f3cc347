/*
 * Feeds a RecyclerView with reward messages from the mutable messages list, plus one trailing
 * footer row while showFooter is set. getItemViewType marks the slot just past the last message as
 * type 0 and every other slot as type 1. onCreateViewHolder turns type 1 into a MessageViewHolder
 * wired to the two click handlers, and anything else into a wrap-content footer holder. Binding
 * styles each row from its status and expiry, writes a relative or formatted creation date, and
 * hands the row's swipe layout to the inherited swipeManager. Other classes edit messages directly
 * and then send the matching notify call themselves.
 */
package reward.list

import swipeadapter.SwipeOwner
import android.graphics.Color
import android.graphics.Typeface
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ads.ViewBindingLambda
import com.galraro.data.reward.model.RewardMessage
import app.helpers.hide
import app.helpers.inflate
import app.helpers.setVisible
import app.helpers.show
import app.helpers.fromHtml as toStyledText
import app.feed.receivers.ItemSizeViewHolder
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * onItemClick and onItemRemove are passed to every message holder. onFooterBound is nullable and
 * runs each time the footer row is bound.
 */
class MessageAdapter(val onItemClick: MessageClickHandler, val onItemRemove: MessageClickHandler, val onFooterBound: (() -> Any?)?) : SwipeOwner<RecyclerView.ViewHolder>() {

    val footerEnabled = true
    /**
     * The footer is counted only while this and footerEnabled are both true, so getItemCount is
     * messages.size plus one or plus zero.
     */
    var showFooter = false
    val messages = ArrayList<RewardMessage>()

    override fun getSwipeLayoutId(): Int = 2131363722

    override fun getItemCount(): Int = messages.size + if (showFooter && footerEnabled) 1 else 0

    /**
     * A position equal to messages.size exists only when the footer is counted. For example, 3
     * messages with the footer give a count of 4, and position 3 is type 0.
     */
    override fun getItemViewType(position: Int): Int = if (position == messages.size) 0 else 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {

        // Any other holder is the footer, and binding it does nothing but invoke onFooterBound.
        if (holder is MessageViewHolder) {
            val message = messages[i]

            val binding = holder.binding
            val swipeLayout = binding.swipeLayout
            val icon = binding.icon
            val content = binding.contentText
            val date = binding.dateText
            val title = binding.titleText
            val redeemed = binding.redeemedLayout
            val expired = binding.expiredLayout
            val container = binding.contentLayout

            title.text = message.title
            // Clears a tint left on a recycled row, because only the expired-unread branch below
            // sets a white filter.
            icon.clearColorFilter()

            content.text = message.content.toStyledText()

            redeemed.setVisible(message.status == RewardMessage.Status.REDEEMED)
            // The expired badge appears only for messages that are not redeemed, so a redeemed
            // message that has also expired shows just the redeemed badge.
            expired.setVisible(message.let { it.isExpired && it.status != RewardMessage.Status.REDEEMED })

            // The branch order sets precedence. Redeemed wins over expired, and expired-unread is
            // tested before plain expired and plain unread. Every expired or redeemed row is
            // dimmed to alpha 0.4.
            when {
                message.status == RewardMessage.Status.REDEEMED -> {
                    icon.hide()
                    title.setTypeface(null, Typeface.NORMAL)
                    container.alpha = .4f
                }
                message.let { it.isExpired && it.status == RewardMessage.Status.UNREAD } -> {
                    icon.show(null)
                    icon.setColorFilter(Color.WHITE)
                    title.setTypeface(null, Typeface.BOLD)
                    content.setTypeface(null, Typeface.NORMAL)
                    container.alpha = .4f
                }
                message.isExpired -> {
                    icon.hide()
                    title.setTypeface(null, Typeface.NORMAL)
                    container.alpha = .4f
                }
                message.status == RewardMessage.Status.UNREAD -> {
                    icon.show(null)
                    title.setTypeface(null, Typeface.BOLD)
                    content.setTypeface(null, Typeface.NORMAL)
                    container.alpha = 1f
                }
                else -> {
                    icon.hide()
                    title.setTypeface(null, Typeface.NORMAL)
                    container.alpha = 1f
                }
            }

            val cal: Calendar = Calendar.getInstance()
            cal.time = message.dateCreated
            val calNow: Calendar = Calendar.getInstance()
            // Whole days elapsed, rounded down, plus one when the creation hour is later than the
            // current hour. For example, created at 23:00 and viewed at 08:00 next morning gives 9
            // hours, so 0 days, and since 23 > 8 the result is 1.
            var days = TimeUnit.MILLISECONDS.toDays(calNow.timeInMillis - cal.timeInMillis).toInt()
            if (cal.get(Calendar.HOUR_OF_DAY) > calNow.get(Calendar.HOUR_OF_DAY)) {
                days++
            }

            // A difference of 0 or 1 uses a resource string with its first letter title-cased in
            // the default locale. Anything else is formatted as day/month/two-digit year without
            // leading zeros.
            date.text = when (days) {
                0 ->
                    holder.itemView.context.getString(2131953161).replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
                1 ->
                    holder.itemView.context.getString(2131953274).replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
                else ->
                    SimpleDateFormat("d/M/yy", Locale.ENGLISH).format(message.dateCreated.time)
            }

            // Binds with the adapter position i, so the swipe state stays tied to positions rather
            // than to messages.
            swipeManager.bind(swipeLayout, i)
        } else
            onFooterBound?.invoke()
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder = when {
        i == 1 -> MessageViewHolder(adapter = this, view = parent.inflate(2131558664), onClickListener = onItemClick, onRemoveListener = onItemRemove)
        else -> ItemSizeViewHolder(parent.inflate(2131558661).apply {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            requestLayout()
        })
    }
}
