/*
 * Reacts to edits of a text field on behalf of a host view, with mMode choosing both the type
 * mHost is cast to and which callback does any work: 0 shows or hides a view of a c_2 host, 1
 * updates a TextInputLayout after each edit, and any other value drives an androidx SearchView and
 * the search screen's query handling. In the search branch each change cancels the pending search
 * timer, then either schedules a delayed search or shows recent searches. The host must have the
 * type its mode casts to, or the cast throws ClassCastException.
 */
package app.ui

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import app.search.SearchQueryListener
import app.search.ui.SearchTimerTask
import app.text.CharacterFilter
import com.google.android.material.search.c_2
import com.google.android.material.textfield.TextInputLayout
import com.galraro.presentation.search.view.SearchActivity
import java.util.Timer

class SearchTextWatcher(
    mHost: ViewGroup,
    mMode: Int
) : TextWatcher {

    val mHost: ViewGroup
    val mMode: Int

    /**
     * No mode reacts before a change; every branch here is empty.
     */
    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
        when (this.mMode) {
            0 -> {
            }
            1 -> {
            }
            2 -> {
            }
        }
    }

    override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
        when (this.mMode) {
            0 -> {
                // Shows r (0, VISIBLE) while the text has at least one character and hides it (8,
                // GONE) when it is empty, so clearing the field hides it.
                val container = this.mHost as c_2
                var visibility = 0
                if (charSequence.length <= 0) {
                    visibility = 8
                }
                container.r.setVisibility(visibility)
            }
            1 -> {
            }
            else -> {
                // Reached for mode 2 and any mode other than 0 and 1; the field's text is copied
                // into h0, and x receives whether that text is non-empty.
                val searchView = this.mHost as SearchView
                val queryText = searchView.w.text
                searchView.h0 = queryText
                val isEmpty = TextUtils.isEmpty(queryText)
                searchView.x(!isEmpty)
                // D becomes visible, and B hidden, only when f0 is set, V is not and the text is
                // empty; in every other case D is GONE and B is left as it was.
                var visibility = 8
                if (searchView.f0 && !searchView.V && isEmpty) {
                    searchView.B.setVisibility(8)
                    visibility = 0
                }
                searchView.D.setVisibility(visibility)
                searchView.t()
                searchView.w()
                // g0 holds the text from the previous call, set at the end of this branch, so
                // repeating the same text skips the listener: after "ab", a second "ab" does
                // nothing.
                if (searchView.R != null && !TextUtils.equals(charSequence, searchView.g0)) {
                    val listener = searchView.R as SearchQueryListener
                    (listener.timer as Timer).cancel()
                    val activity = listener.host as SearchActivity
                    val text: String? = charSequence.toString()
                    if (text != null) {
                        activity.presenter.searchText = text
                    }
                    // Queries with at least two relevant characters are searched after a delay,
                    // shorter ones fall back to the recent searches
                    var scheduled = false
                    // Only non-whitespace characters count toward the two-character minimum, but
                    // the task receives the unfiltered text: "a b" counts as 2 and searches "a b",
                    // while "a " counts as 1 and shows recent searches.
                    if (text != null) {
                        val filtered = StringBuilder()
                        for (ch in text) {
                            if (!CharacterFilter.isWhitespace(ch)) {
                                filtered.append(ch)
                            }
                        }
                        if (filtered.toString().length >= 2) {
                            // The previous timer was cancelled above, so a search runs only if no
                            // further change arrives within 1000 ms; each qualifying change starts
                            // a fresh Timer.
                            val timer = Timer()
                            timer.schedule(SearchTimerTask(activity, text), 1000L)
                            listener.timer = timer
                            scheduled = true
                        }
                    }
                    if (!scheduled) {
                        val presenter = activity.presenter
                        val recentSearches = presenter.repository.getRecentSearches()
                        val view = presenter.getView() as SearchActivity
                        val filters = presenter.selectedFilters
                        view.showRecentSearches(recentSearches, filters)
                    }
                }
                // Updated last, so the comparison above still sees the prior value.
                searchView.g0 = charSequence.toString()
            }
        }
    }
    override fun afterTextChanged(editable: Editable) {
        when (this.mMode) {
            0 -> {
            }
            1 -> {
                val textInputLayout = this.mHost as TextInputLayout

                // Each flag gates its call: n runs only when r is set and v only when z is set,
                // both with the edited text.
                textInputLayout.u(!textInputLayout.G0, false)
                if (textInputLayout.r) {
                    textInputLayout.n(editable)
                }
                if (textInputLayout.z) {
                    textInputLayout.v(editable)
                }
            }
            2 -> {
            }
        }
    }

    init {
        this.mHost = mHost
        this.mMode = mMode
    }
}
