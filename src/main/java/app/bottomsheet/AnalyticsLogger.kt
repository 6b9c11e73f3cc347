package app.bottomsheet

import app.binding.MultiLayoutBinding
import app.dispatch2.AlbumHost

/** A credit row of [CreditContributorAdapter]: the contributor's name, role and chevron views. */
class AnalyticsLogger(val adapter: CreditContributorAdapter, val binding: MultiLayoutBinding) : AlbumHost(binding.root) {

    /** The row's position in the adapter, which picks its contributor. */
    fun itemPosition(): Int = adapterPosition
}
