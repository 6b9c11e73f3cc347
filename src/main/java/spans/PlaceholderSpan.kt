package spans

import android.text.style.ReplacementSpan

/** A span drawn in place of the characters it covers; deleting next to it removes it whole. */
abstract class PlaceholderSpan : ReplacementSpan()
