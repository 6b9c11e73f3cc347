package app.helpers

import android.os.Bundle
import androidx.core.os.bundleOf

/** Puts every pair's value under its key. */
fun Bundle.putPairs(vararg pairs: Pair<String, Any?>) = putAll(bundleOf(*pairs))
