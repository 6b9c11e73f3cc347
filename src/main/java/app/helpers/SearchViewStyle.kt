package app.helpers

import androidx.appcompat.widget.SearchView

/**
 * The search screen's field style: the field stays expanded (no collapsed icon state), takes the
 * full toolbar width and drops the search plate's underline, so only the field's own background
 * shows.
 */
fun SearchView.applySearchStyle() {
    setIconifiedByDefault(false)
    maxWidth = Int.MAX_VALUE
    findViewById<android.view.View>(androidx.appcompat.R.id.search_plate)?.background = null
}
