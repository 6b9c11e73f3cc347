/*
 * Returns one child view of a PageLoadFunction picked by selector: the category slider, the view
 * pager, the footer, the header, or, for any selector above 3, the toolbar.
 */
package app.consent

import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.galraro.R
import com.usercentrics.sdk.ui.secondLayer.component.footer.UCSecondLayerFooter
import com.usercentrics.sdk.ui.secondLayer.component.header.UCSecondLayerHeader
import kotlin.jvm.internal.Lambda

/** Looks up one of the second layer's child views, chosen by [selector]. */
class ViewFinder(
    val view: PageLoadFunction,
    val selector: Int
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        // findViewById searches the hierarchy on every call and returns null when no view has that
        // id.
        return when (selector) {
            0 -> view.findViewById<AppBarLayout>(R.id.consent_category_slider_view)
            1 -> view.findViewById<ViewPager>(R.id.view_pager)
            2 -> view.findViewById<UCSecondLayerFooter>(R.id.secondLayerFooter)
            3 -> view.findViewById<UCSecondLayerHeader>(R.id.secondLayerHeader)
            else -> view.findViewById<Toolbar>(R.id.personal_data_toolbar)
        }
    }
}
