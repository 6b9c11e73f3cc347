/*
 * Pairs a page title with a LifecycleFrameLayout subclass and optional argument Bundle.
 */
package app.ui2

import android.os.Bundle
import app.ui.host.LifecycleFrameLayout
import kotlin.reflect.KClass

data class Page(
    val title: String,
    val view: KClass<out LifecycleFrameLayout>,
    val arguments: Bundle? = null
)
