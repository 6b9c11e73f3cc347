/*
 * Fills a list of credit rows, one per contributor. Each row shows the role split from PascalCase
 * into words, the name with its whitespace collapsed, and a chevron. The holder is built from one
 * inflated layout whose three child views are checked at creation. Binding then decides per row
 * whether it is clickable, from the item type, a config flag and the formatted role. The shared
 * ripple helper sets or clears the row foreground to match.
 */
package app.bottomsheet

import com.galraro.R
import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.galsalin.AppConfig
import app.binding.MultiLayoutBinding
import app.dispatch2.AlbumHost
import app.dispatch2.RecyclerAdapter
import androidx.viewbinding.ViewBindings
import app.helpers.ViewUtils
import app.model.ItemType
import app.player.callbacks.PlayerEventHandler
import app.presentation.intents.IntentConfigurator
import com.galraro.data.credits.model.CreditContributor
import androidx.core.content.ContextCompat
import java.util.ArrayList
import java.util.regex.Pattern

/**
 * Adapter for credit contributors/roles list.
 */
class CreditContributorAdapter(
    private val productPickerType: ItemType,
    private val config: AppConfig,
    private val clickListener: (Any?) -> Any?,
) : RecyclerAdapter<AlbumHost>() {

    /**
     * Backs both getItemCount and onBindViewHolder, so adapter positions index straight into this
     * list.
     */
    var contributors: List<CreditContributor> = ArrayList()

    override fun getItemCount(): Int = contributors.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumHost {
        val layout = LayoutInflater.from(parent.context).inflate(2131558609, parent, false)
        // missingId always holds the id of the view about to be looked up, so the exception names
        // exactly the first view that is absent; the root must also be a LinearLayout for the
        // binding cast.
        var missingId = 2131362252
        val nameView = ViewBindings.findChildViewById(layout, R.id.nameView) as TextView?
        if (nameView != null) {
            missingId = 2131362254
            val chevronView = ViewBindings.findChildViewById(layout, R.id.chevronView) as ImageView?
            if (chevronView != null) {
                missingId = 2131362255
                val roleView = ViewBindings.findChildViewById(layout, R.id.roleView) as TextView?
                if (roleView != null) {
                    val binding = MultiLayoutBinding(layout as LinearLayout, nameView, chevronView, roleView, 5)
                    return AnalyticsLogger(this, binding)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: AlbumHost, position: Int) {
        val viewHolder = holder as AnalyticsLogger
        val contributor = contributors[position]
        
        // Format the role string using regex for PascalCase splitting
        val role = contributor.role
        // The lookahead matches zero width before each capital, so "MainArtist" splits into "",
        // "Main" and "Artist"; a role with no capitals, or an empty role, stays a single piece.
        val pattern = Pattern.compile("(?=[A-Z])")
        val matcher = pattern.matcher(role)
        
        val words = if (!matcher.find()) {
            listOf(role.toString())
        } else {
            val result = ArrayList<String>(10)
            var lastIndex = 0
            do {
                result.add(role.subSequence(lastIndex, matcher.start()).toString())
                lastIndex = matcher.end()
            } while (matcher.find())
            // The text after the last capital is added after the loop, since each match only
            // closes the piece before it.
            result.add(role.subSequence(lastIndex, role.length).toString())
            result
        }
        
        // Pieces are joined with spaces and then trimmed, which drops the leading space left by
        // the empty first piece when the transform keeps it empty.
        val formattedRole = words.joinToString(
            " ",
            transform = { IntentConfigurator(8).invoke(it) as CharSequence }
        ).trim().toString()
        
        (viewHolder.binding.fourthView as TextView).text = formattedRole
        
        // Set contributor name - normalize whitespace to single spaces
        val text = contributor.name.trim().toString()
        // Collapses every run of whitespace, tabs and newlines included, into one space, so "A \n
        // B" shows as "A B".
        val pattern1 = Pattern.compile("\\s+")
        val normalizedName = pattern1.matcher(text).replaceAll(" ")
        (viewHolder.binding.secondView as TextView).text = normalizedName
        
        // Set up click behavior based on content type
        val isAudiobook = (productPickerType == ItemType.AUDIOBOOK)
        val chevron = viewHolder.binding.thirdView
        val contributorLayout = viewHolder.binding.firstView
        
        if (isAudiobook) {
            // Audiobooks don't have clickable contributors
            setRippleForeground(contributorLayout, false)
            contributorLayout.isClickable = false
            ViewUtils.setVisible(chevron, false, null)
        } else {
            // Music content - handle "Main Artist" clicks
            val shouldEnable = config.mainArtistClickable && 
                contributor.id != 0 && 
                formattedRole == "Main Artist"
            
            // A music row is clickable only when the config allows it, the contributor id is
            // nonzero and the formatted role is exactly "Main Artist"; ripple, clickability and
            // chevron all follow this one flag.
            setRippleForeground(contributorLayout, shouldEnable)
            contributorLayout.isClickable = shouldEnable
            ViewUtils.setVisible(chevron, shouldEnable, null)
        }
    }

    companion object {
        @JvmStatic
        fun setRippleForeground(view: View, enabled: Boolean) {
            // View.foreground exists only from API 23, so older devices keep whatever foreground
            // the row already had. When enabled, the resolved theme attribute's resource id gives
            // the ripple drawable; otherwise null clears the foreground.
            if (Build.VERSION.SDK_INT >= 23) {
                val context = view.context
                val typedValue = TypedValue()
                context.theme.resolveAttribute(2130969646, typedValue, true)
                
                val rippleId: Int? = if (enabled) typedValue.resourceId else null
                val drawable = rippleId?.let { ContextCompat.getDrawable(view.context, it) }
                view.foreground = drawable
            }
        }
    }
}
