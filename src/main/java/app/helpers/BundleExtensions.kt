package app.helpers

import android.os.Bundle
import androidx.core.os.bundleOf

/** Puts one key and value into the bundle, whatever the value's type. */
fun Bundle.putPair(pair: Pair<String, Any?>) = putAll(bundleOf(pair))
