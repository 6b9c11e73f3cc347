/*
 * Forwards each lifecycle call to every lifecycleComponents entry in list order, so a component
 * added after dispatchCreate misses onCreate; an empty list makes each dispatch do nothing.
 */
package app.ui.host

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A view whose components follow the lifecycle its host hands on through the dispatch calls.
 */
open class LifecycleFrameLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

  val lifecycleComponents = ArrayList<LifecycleComponent>()

  /**
   * PageViewHolder hands in its page's arguments here, not a saved state.
   */
  open fun dispatchCreate(savedInstanceState: Bundle?) {
    lifecycleComponents.forEach { it.onCreate(savedInstanceState) }
  }

  open fun dispatchResume() {
    lifecycleComponents.forEach { it.onResume() }
  }

  open fun dispatchPause() {
    lifecycleComponents.forEach { it.onPause() }
  }

  open fun dispatchDestroy() {
    lifecycleComponents.forEach { it.onDestroy() }
  }
}
