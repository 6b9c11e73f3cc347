package compat

import androidx.core.view.WindowInsetsCompat

/** The system-bar insets of a window, per side. */
class InsetsCompat(@JvmField val insets: WindowInsetsCompat) {
    private fun bars() = insets.getInsets(WindowInsetsCompat.Type.systemBars())

    fun leftInset(): Int = bars().left

    fun topInset(): Int = bars().top

    fun rightInset(): Int = bars().right

    fun bottomInset(): Int = bars().bottom
}
