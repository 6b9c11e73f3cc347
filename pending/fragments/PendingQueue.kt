/*
 * A base for several small helpers that keep their state in two untyped slots, target and extra,
 * whose contents depend on the constructor and the methods used. The pairs are a receiver
 * dispatcher with its menu host, an operation state with a completion listener, a context with a
 * class for adapter creation, a context with a lazily built wrapper cache, or sparse arrays.
 * Subclasses supply the intent filter, the item count and the item sizes that the span arithmetic
 * reads. unregister does nothing until register has stored a dispatcher in target.
 */
package fragments

import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.util.SparseIntArray
import android.view.MenuItem
import android.view.View
import app.collections.ArrayMap
import app.compat.CompletionListener
import app.feed.receivers.ReceiverDispatcher
import app.fragment.AdapterFactory
import app.fragment.AnimatorInfo
import app.fragment.FragmentFactory
import app.fragment.state.FragmentOperationState
import app.fragment.state.VisibilityState
import app.menu.MenuHost
import app.menu.compat.MenuItemCompat
import app.menu.wrap.MenuItemWrapper
import app.transition.FragmentTransitionHelper
import java.io.File

abstract class PendingQueue : AdapterFactory {
    var target: Any?
    var extra: Any?

    constructor(target: Any?, extra: Any?) {
        this.target = target
        this.extra = extra
    }
    /**
     * Code 2 fills both slots with SparseIntArrays, which is what clearCache expects of target;
     * any other code puts an ArrayList in target and leaves extra null.
     */
    constructor(i: Int) : this(null, null) {
        if (i != 2) {
            target = ArrayList<Any>()
        } else {
            target = SparseIntArray()
            extra = SparseIntArray()
        }
    }

    public constructor(frSlot: Context) : this(frSlot, null)
    public constructor(menuHost: MenuHost) : this(null, menuHost)

    /**
     * Swallowing unregisterReceiver's IllegalArgumentException means target is cleared even when
     * the receiver was never registered, so the next register builds a fresh dispatcher.
     */
    open fun unregister() {
        val broadcast = target as ReceiverDispatcher?
        broadcast?.apply {
            try {
                val host = extra as MenuHost
                host.context.unregisterReceiver(this)
            } catch (ex: IllegalArgumentException) {
            }
            this@PendingQueue.target = null
        }
    }

    public fun removeCompletionListener() {
        val fragmentOperationState = target as FragmentOperationState
        val listener = extra as CompletionListener
        val pending = fragmentOperationState.pending
        // The state finishes only when this removal emptied the pending collection; removing a
        // listener that is absent changes nothing.
        if (pending.remove(listener)) {
            if (pending.isEmpty()) {
                fragmentOperationState.finish()
            }
        }
    }

    public abstract fun createFilter(): IntentFilter
    public abstract fun refresh()

    /**
     * Reads target as a Context and extra as a Class, and builds one info keyed by File and one
     * keyed by Uri for the transition helper.
     */
    override public fun createAdapter(frSlot: FragmentFactory): AnimatorInfo {
        val handle = frSlot.createInfo(File::class.java, extra as Class<*>)
        val handle2 = frSlot.createInfo(Uri::class.java, extra as Class<*>)
        return FragmentTransitionHelper(target as Context, handle, handle2, extra as Class<*>)
    }

    fun wrapMenuItem(menuItem: MenuItem): MenuItem {
        if (menuItem !is MenuItemCompat) {
            return menuItem
        }
        val value = menuItem
        // The cache is created on first use, so repeated calls with the same compat item return
        // the same wrapper.
        if (extra == null) {
            extra = ArrayMap<MenuItemCompat, MenuItem>()
        }
        val hashMap: ArrayMap<MenuItemCompat, MenuItem> = extra as ArrayMap<MenuItemCompat, MenuItem>
        var containsKey: MenuItem? = hashMap.getOrDefault(value, null)
        if (containsKey == null) {
            containsKey = MenuItemWrapper(target as Context, value)
            hashMap.put(value, containsKey)
        }
        return containsKey
    }

    public abstract fun getItemCount(): Int
    public abstract fun getSize(i: Int): Int
    /**
     * Counts the rows that come before item i's row by packing items greedily into rows of
     * spanCount, where an item that overflows starts the next row. With sizes 3,2 and spanCount 4,
     * i=1 leaves rowSpan at 3, and 3+2 exceeds 4, so the result is 1.
     */
    public fun computeRowCount(i: Int, spanCount: Int): Int {
        var rowSpan = 0
        val position: Int = getSize(i)
        var rows = 0
        var index = 0
        while (index < i) {
            val size: Int = getSize(index)
            rowSpan = rowSpan + size
            if (rowSpan == spanCount) {
                rows += 1
                rowSpan = 0
            } else if (rowSpan > spanCount) {
                rows += 1
                rowSpan = size
            }
            index += 1
        }
        val total: Int = rowSpan + position
        if (total > spanCount) {
            return rows + 1
        }
        return rows
    }

    /**
     * Returns the column where item i starts under the same packing; full-width items and items
     * that would overflow start at 0. With sizes 1,2 and spanCount 4, i=1 gives 1.
     */
    public fun computeSpanOffset(i: Int, spanCount: Int): Int {
        val position: Int = getSize(i)
        if (position == spanCount) {
            return 0
        }
        var spanIndex = 0
        var index = 0
        while (index < i) {
            val size: Int = getSize(index)
            spanIndex = spanIndex + size
            if (spanIndex == spanCount) {
                spanIndex = 0
            } else if (spanIndex > spanCount) {
                spanIndex = size
            }
            index += 1
        }
        val total: Int = spanIndex + position
        if (total > spanCount) {
            return 0
        }
        return spanIndex
    }

    public fun clearCache() {
        val sparseIntArray = target as SparseIntArray
        sparseIntArray.clear()
    }

    /**
     * Fails only when the view's resolved visibility differs from the planned final state and one
     * of the two is VISIBLE; other mismatches pass.
     */
    public fun isValidVisibility(): Boolean {
        val state = target as FragmentOperationState
        val fragment = state.fragment
        val view: View = fragment.mView
        val handle2: VisibilityState = VisibilityState.resolve(view)
        val finalState: VisibilityState = state.finalState
        if (handle2 != finalState) {
            if (handle2 === VisibilityState.VISIBLE || finalState === VisibilityState.VISIBLE) {
                return false
            }
        }
        return true
    }

    fun register() {
        // Dropping any earlier registration also clears target, so a new dispatcher is made here;
        // a filter with no actions leaves nothing registered.
        unregister()
        val intentFilter: IntentFilter = createFilter()
        if (intentFilter.countActions() != 0) {
            if (target == null) {
                target = ReceiverDispatcher(this, 11)
            }
            val host = extra as MenuHost
            host.context.registerReceiver(target as ReceiverDispatcher?, intentFilter)
        }
    }
}
