/*
 * Binds option entries to bottom sheet rows and picks each row's icon, label, colour and enabled
 * look from the option and the app config flags. setItems replaces the whole list and redraws it.
 * Rows made by onCreateViewHolder read this adapter's items on click, so a click always resolves
 * against the current list. Collection labels depend on isOwner and the config's sharing flags.
 * Disabled variants are dimmed and made unclickable.
 */
package app.bottomsheet

import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.galsalin.AppConfig
import app.dispatch2.AlbumHost
import app.dispatch2.RecyclerAdapter
import app.helpers.ViewUtils
import app.model.OptionType as PickerOptions
import com.galraro.R
import java.util.Locale

class PickerOptionsAdapter(val pickerOptions: AppConfig, val isOwner:Boolean, val clickListener: ProductActionHandler) : RecyclerAdapter<AlbumHost>() {
    val lightText = true
    /**
     * View holders read this list on click; change it only through setItems so that the adapter is
     * notified.
     */
    val items = ArrayList<PickerOptions>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: AlbumHost, position: Int) {
        val typedHolder = holder as PickerOptionViewHolder
        val option = items[position]
        // An option without an icon keeps whatever image the recycled row showed last.
        option.resIcon?.let { res ->
            typedHolder.binding.apply {
                (secondView as ImageView).setImageResource(res)
            }
        }
        option.resLabel?.let { res ->
            val ctx = (typedHolder.itemView as LinearLayout).context
            // Both add variants use the same wording. The noun is the subscription label for a
            // non-owner when sharing is off or the config is restricted, and otherwise the
            // lowercased collection string. Example: isOwner false, canShareCollection true and
            // isRestricted true give the subscription label.
            val text = if (option == PickerOptions.ADD_TO_COLLECTION || option == PickerOptions.ADD_TO_COLLECTION_DISABLED) {
                val listType: String
                if (!isOwner && (!pickerOptions.canShareCollection || pickerOptions.isRestricted)) {
                    listType = ViewUtils.getSubscriptionLabel(ctx, true)
                }
                else {
                    listType = ctx.getString(R.string.lib_collection).lowercase(Locale.ROOT)
                }
                ctx.getString(R.string.library_action_add_to_your_collection_item, listType)
            }
            else if (option == PickerOptions.REMOVE_FROM_COLLECTION) {
                val listType: String
                if (!isOwner && (!pickerOptions.canShareCollection || pickerOptions.isRestricted)) {
                    listType = ViewUtils.getSubscriptionLabel(ctx, true)
                }
                else {
                    listType = ctx.getString(R.string.lib_collection).lowercase(Locale.ROOT)
                }
                ctx.getString(R.string.action_remove_from_item, listType)
            }
            else if (pickerOptions.isLimited) {
                if (res == R.string.action_radio) {
                    ctx.getString(R.string.action_featured_station)
                }
                else {
                    ctx.getString(res)
                }
            }
            else {
                ctx.getString(res)
            }
            typedHolder.binding.apply {
                (fourthView as TextView).text = text
            }
        }
        // lightText is a fixed true, so every row's label is drawn in white.
        if (lightText)
            typedHolder.binding.apply {
                (fourthView as TextView).setTextColor(Color.WHITE)
            }
        when (option) {
            // Disabled variants are drawn at half opacity and cannot be clicked; the else branch
            // restores both because rows are recycled.
            PickerOptions.FOLLOW_DISABLED,
            PickerOptions.ADD_TO_COLLECTION_DISABLED,
            PickerOptions.START_STATION_DISABLED,
            PickerOptions.CLEAR_VOTE_DISABLED -> {
                typedHolder.binding.apply {
                    (firstView as LinearLayout).alpha = 0.5f
                    (firstView as LinearLayout).isClickable = false
                }
            }
            PickerOptions.EPISODE_DESCRIPTION -> {
                typedHolder.binding.apply {
                    (thirdView as LinearLayout).setPadding(0, 0, 0, 0)
                    ViewUtils.setImageTintMode(secondView as ImageView, null)
                }
                // The HTML payload replaces the label set above, and a null payload leaves the
                // text null. LinkMovementMethod makes the links in it tappable.
                val textHtml = option.payload?.let {
                    ViewUtils.fromHtml(it)
                }
                typedHolder.binding.apply {
                    (fourthView as TextView).apply {
                        text = textHtml
                        movementMethod = LinkMovementMethod.getInstance()
                        setLineSpacing(0f, 1.25f)
                    }
                }
            }
            else -> {
                typedHolder.binding.apply {
                    (firstView as LinearLayout).alpha = 1.0f
                    (firstView as LinearLayout).isClickable = true
                }
            }
        }
        // Runs after the when, so CLEAR_VOTE_DISABLED gets the disabled style on top of the
        // dimming, and every other row has the enabled style reapplied.
        if (option == PickerOptions.CLEAR_VOTE_DISABLED)
            typedHolder.binding.apply {
                ViewUtils.setDisabledStyle(firstView as LinearLayout)
            }
        else
            typedHolder.binding.apply {
                ViewUtils.setEnabledStyle(firstView as LinearLayout, null)
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumHost {
        // Every row uses the same layout whatever the viewType.
        val itemView = ViewUtils.inflate(parent, R.layout.list_item_bottomsheet)
        return PickerOptionViewHolder(this, itemView, clickListener)
    }

    /**
     * Copies the list into items and redraws every row; later changes to the passed list do not
     * reach the adapter.
     */
    fun setItems(list:List<PickerOptions>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }
}
