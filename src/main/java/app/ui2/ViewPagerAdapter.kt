package app.ui2

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.galsalin.AppConfig
import callbacks.ResultCallback
import app.ui.host.LifecycleFrameLayout
import com.galraro.application.TunedApplication
import java.util.Locale

class ViewPagerAdapter(
    val context: Context,
    val uppercaseTitles: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var pagerListener: ResultCallback? = null

    /** A change of the adapter's own data (the sub-profile landing reloads its pages on it); not a page attaching. */
    var eventListener: (() -> Unit)? = null

    private val appComponent: AppConfig =
        (context.applicationContext as TunedApplication).applicationComponent.appConfig

    val pages: ArrayList<Page> = ArrayList()

    // Views currently attached, keyed by page index; filled in by PageViewHolder
    val holders: HashMap<Int, LifecycleFrameLayout> = HashMap()


    override fun getItemCount(): Int {
        return pages.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each page class must have a public constructor taking only a Context, or creation
        // throws.
        val c = pages[viewType].view.java.getConstructor(Context::class.java)
        val newView = c.newInstance(context)
        return PageViewHolder(this, newView, viewType)
    }

    /**
     * Nothing to bind; the view was built for its page in onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    /**
     * View type equals position, so every page gets its own holder and view type indexes pages
     * directly.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * A page the pager attaches (pages are built on the pager's first layout, after its host resumed) is handed to
     * [pagerListener] and resumed; a detached page is paused.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        pagerListener?.invoke(holder.itemView)
        (holder.itemView as LifecycleFrameLayout).dispatchResume()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder.itemView as LifecycleFrameLayout).dispatchPause()
    }

    /**
     * Destroys the page view's lifecycle and drops it from holders when the pager recycles it.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder.itemView as LifecycleFrameLayout).dispatchDestroy()
        holders.remove((holder as PageViewHolder).pageIndex)
    }

    fun getPageTitle(position: Int): CharSequence {
        return when (uppercaseTitles) {
            true -> pages[position].title.uppercase(Locale.getDefault())
            else -> pages[position].title
        }
    }


    /**
     * Linear scan of attached views; returns -1 when the view is not currently attached.
     */
    fun indexOfView(view: LifecycleFrameLayout): Int {
        for (i in holders.entries) if (i.value == view) return i.key
        return -1
    }

    fun viewAt(position: Int): LifecycleFrameLayout? = holders[position]

    /** [viewAt] under the name the playlist sheet's page listener uses. */
    fun getPageView(position: Int): LifecycleFrameLayout? = viewAt(position)
    fun getActiveViews(): ArrayList<LifecycleFrameLayout> {
        val ret = ArrayList<LifecycleFrameLayout>(holders.size)
        for (entry in holders) {
            ret.add(entry.value)
        }
        return ret
    }

    /**
     * Full refresh, since page index and view type are tied to position.
     */
    fun addPages(newPages: List<Page>) {
        pages.addAll(newPages)
        notifyDataSetChanged()
    }
}
