package util

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.extensions.setPaddingLeft
import com.galraro.R

/**
 * Static helpers of the app's views. Where a call passes a context followed by "getContext(...)"
 * and the context again, those trailing arguments are what was left of a null check on the
 * context; they are not used.
 */
object ViewHelpers {
    /** A product's tile path: its id followed by the path of its type, e.g. 12 and "/stations/" give "12/stations/". */
    @JvmStatic
    fun concat(id: Int, path: String): String = "$id$path"

    /** Tells the user that explicit content is turned off for this profile. */
    @JvmStatic
    fun showExplicitContentDialog(context: Context, vararg unused: Any?) {
        AlertDialog.Builder(context)
            .setTitle(R.string.explicit_content_title)
            .setMessage(R.string.explicit_not_allowed)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    @JvmStatic
    fun showExplicitWarning(context: Context, vararg unused: Any?) = showExplicitContentDialog(context)

    @JvmStatic
    fun showExplicitNotice(context: Context, vararg unused: Any?) = showExplicitContentDialog(context)

    @JvmStatic
    fun showMessage(context: Context, vararg unused: Any?) = showExplicitContentDialog(context)

    @JvmStatic
    fun setPaddingLeft(view: View, left: Int) = view.setPaddingLeft(left)

    /** "[prefix][count][middle][name][suffix]", e.g. "saved: 12 tracks, type X, index ". */
    @JvmStatic
    fun joinParts(count: Int, prefix: String, middle: String, name: String, suffix: String): StringBuilder =
        StringBuilder().append(prefix).append(count).append(middle).append(name).append(suffix)

    /** [message] followed by [value], e.g. "capacity > 0 required but it was 0". */
    @JvmStatic
    fun withValue(value: Int, message: String): String = message + value

    /** Gives [list] its [adapter], and the layout manager and decoration when they are given. */
    @JvmStatic
    fun setupRecyclerView(
        list: RecyclerView,
        adapter: RecyclerView.Adapter<*>,
        layoutManager: RecyclerView.LayoutManager?,
        decoration: RecyclerView.ItemDecoration?,
        mask: Int
    ) {
        if (layoutManager != null) list.layoutManager = layoutManager
        if (decoration != null) list.addItemDecoration(decoration)
        list.adapter = adapter
    }

    @JvmStatic
    fun setupAdapter(list: RecyclerView, adapter: RecyclerView.Adapter<*>) {
        list.adapter = adapter
    }

    @JvmStatic
    fun getSystemService(view: View, unused: String, name: String): Any? = view.context.getSystemService(name)
}
