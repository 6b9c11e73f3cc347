package util

import android.os.Bundle
import android.widget.EditText
import androidx.core.os.bundleOf

/** The text typed into this field, as a String. */
fun EditText.textString(): String = text.toString()

/** Puts one key and value into this bundle, typed as [bundleOf] types it. */
fun Bundle.put(entry: Pair<String, Any?>) = putAll(bundleOf(entry))
