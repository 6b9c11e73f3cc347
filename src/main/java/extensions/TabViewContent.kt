package extensions

import com.google.android.material.tabs.TabLayout

/**
 * Redraws a tab's view from its tab: handing the tab its own text back makes the tab layout
 * update the view's label, icon and badge. A view with no tab is left as it is.
 */
fun TabLayout.TabView.updateContent() {
    val tab = tab ?: return
    tab.text = tab.text
}
