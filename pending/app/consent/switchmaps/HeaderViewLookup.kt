/*
 * Returns one header child view per kind, so each instance acts as a supplier for a single view.
 * Kinds 1, 5, 6 and 8 search inside A_3, and all other kinds search the header's own hierarchy.
 * Kinds 0 to 10 each map to a fixed view id, and any other kind falls back to the last id.
 * findViewById returns null when no view has the id, and the requested type must match the view's
 * real class.
 */
package app.consent.switchmaps

import android.view.View
import android.view.ViewStub
import android.widget.ProgressBar
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.tabs.TabLayout
import com.usercentrics.sdk.ui.components.UCImageView
import com.usercentrics.sdk.ui.components.UCTextView
import com.usercentrics.sdk.ui.secondLayer.component.header.UCSecondLayerHeader

class HeaderViewLookup(
    val header: UCSecondLayerHeader,
    val kind: Int,
) : Function0<Any?> {

    // some views live in the inflated stub instead of the header itself
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                header.findViewById<ViewStub>(2131364345)
            }
            1 -> {
                // The lookup goes through A_3 rather than the header, so it fails if A_3 does not
                // contain this id.
                header.A_3.findViewById<UCImageView>(2131364330)
            }
            2 -> {
                header.findViewById<UCImageView>(2131364331)
            }
            3 -> {
                header.findViewById<View>(2131364332)
            }
            4 -> {
                header.findViewById<UCTextView>(2131364333)
            }
            5 -> {
                header.A_3.findViewById<UCImageView>(2131364337)
            }
            6 -> {
                header.A_3.findViewById<ProgressBar>(2131364338)
            }
            7 -> {
                header.findViewById<FlexboxLayout>(2131364340)
            }
            8 -> {
                header.A_3.findViewById<UCImageView>(2131364341)
            }
            9 -> {
                header.findViewById<UCTextView>(2131364342)
            }
            10 -> {
                header.findViewById<TabLayout>(2131364346)
            }
            else -> {
                header.findViewById<UCTextView>(2131364347)
            }
        }
    }
}
