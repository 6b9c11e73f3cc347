/*
 * Tracks which chip ids are checked, or registers one screen-state receiver, depending on the
 * constructor used; each method casts the shared fields to the types that constructor stored, so
 * calling a method meant for another mode fails at its cast. In chip mode, checkChip and
 * uncheckChip keep the checked-id set and each chip's isChecked in step, and with
 * hasSingleSelection on, checking a chip first unchecks the previous one. In receiver mode,
 * hasSingleSelection is reused as the already-registered flag and host holds the context used for
 * registration.
 */
package app.chip

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import app.ads.AdsClientSettings
import app.chipgroup.ChipGroup
import app.chipgroup.OnCheckedChangeListener
import app.chipholder.ChipGroupHolder
import app.chiplistener.GroupCheckedChangeListener
import app.database.Callback2
import app.feed.receivers.ReceiverDispatcher
import com.google.android.gms.internal.ads.zzbgc
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.WeakHashMap

/**
 * Shared state holder whose fields take a different role depending on the constructor used:
 * checked chip ids of a chip group, the screen state receiver registration, or a plain
 * context / name / callback configuration.
 */
class ChipSelectionTracker {

    /**
     * Holds a HashMap of id to CheckableChip in chip mode, a ReceiverDispatcher in mode 2, or the
     * Context in the five-argument constructor; checkedIds likewise holds a HashSet of ids, a
     * WeakHashMap of receivers, or the name.
     */
    @JvmField
    val chips: Any?

    @JvmField
    val checkedIds: Any?

    @JvmField
    var hasSingleSelection: Boolean = false

    /**
     * Read as a ChipGroupHolder by notifyGroup, set to a Context by registerScreenReceiver, or
     * holds the Callback2 from the five-argument constructor.
     */
    @JvmField
    var host: Any? = null

    /**
     * Set by registerScreenReceiver from a settings flag; while true, unregisterReceiver only
     * drops the receiver from the weak map.
     */
    @JvmField
    var trackReceivers: Boolean = false

    /**
     * Mode 2 selects receiver mode; every other value, including 0 and negatives, selects chip
     * mode.
     */
    constructor(mode: Int) {
        when (mode) {
            2 -> {
                hasSingleSelection = false
                checkedIds = WeakHashMap<BroadcastReceiver, Any>()
                chips = ReceiverDispatcher(this, 17)
            }
            else -> {
                chips = HashMap<Int, CheckableChip>()
                checkedIds = HashSet<Int>()
            }
        }
    }

    /**
     * Returns false with no change when the id is already checked, and true when it is newly
     * added; e.g. in single selection with {3}, checking chip 5 unchecks chip 3 and leaves {5}.
     */
    fun checkChip(chip: CheckableChip): Boolean {
        val id = chip.id
        val ids = checkedIds as HashSet<Int>
        if (ids.contains(id)) {
            return false
        }
        // Uncheck the chip that is currently the single selection, if any.
        val previous = (chips as HashMap<Int, CheckableChip>)[getSingleCheckedId()]
        // With single selection off or nothing checked, the key is -1 and finds nothing unless a
        // chip is mapped under -1; passing false keeps selectionRequired from blocking the
        // previous chip's removal.
        if (previous != null) {
            uncheckChip(previous, false)
        }
        // Adding only after the lookup above ensures getSingleCheckedId still returned the old id
        // rather than this one.
        val add = ids.add(id)
        if (!chip.isChecked) {
            chip.isChecked = true
        }
        return add
    }

    /**
     * Keeps only checked ids that belong to CheckableChip children, in child order; e.g. children
     * 7, 2, 9 with {9, 7} checked give [7, 9].
     */
    fun checkedIdsInGroup(group: ChipGroup): ArrayList<Int> {
        val set = HashSet(checkedIds as HashSet<Int>)
        val list = ArrayList<Int>()
        for (i in 0 until group.childCount) {
            val childAt = group.getChildAt(i)
            if (childAt is CheckableChip && set.contains(childAt.id)) {
                list.add(childAt.id)
            }
        }
        return list
    }

    /**
     * Returns -1 when single selection is off or the set is empty; if the set held several ids,
     * HashSet iteration order would pick one.
     */
    fun getSingleCheckedId(): Int {
        if (hasSingleSelection) {
            val ids = checkedIds as HashSet<Int>
            if (!ids.isEmpty()) {
                return ids.iterator().next()
            }
        }
        return -1
    }

    fun notifyGroup() {
        val holder = host as ChipGroupHolder?
        if (holder != null) {
            HashSet(checkedIds as HashSet<Int>)
            val group = holder.owner as ChipGroup
            val listener: OnCheckedChangeListener? = group.checkedChangeListener
            if (listener != null) {
                group.selectionTracker.checkedIdsInGroup(group)
                val ownerGroup = (listener as GroupCheckedChangeListener).owner as ChipGroup
                if (ownerGroup.selectionTracker.hasSingleSelection) {
                    ownerGroup.checkedChipId
                    throw NullPointerException()
                }
            }
        }
    }

    /**
     * Returns false when the id is not checked, or when selectionRequired and it is the only
     * checked id; e.g. with {4}, unchecking 4 keeps it, while with {4, 6} it is removed and true
     * is returned.
     */
    fun uncheckChip(chip: CheckableChip, selectionRequired: Boolean): Boolean {
        val id = chip.id
        val ids = checkedIds as HashSet<Int>
        if (!ids.contains(id)) {
            return false
        }
        // The last checked chip stays checked when a selection is required.
        if (selectionRequired && ids.size == 1 && ids.contains(id)) {
            // Set back to true so the view agrees with the set, which still holds this id.
            chip.isChecked = true
            return false
        }
        val remove = ids.remove(id)
        if (chip.isChecked) {
            chip.isChecked = false
        }
        return remove
    }

    /**
     * Synchronized with unregisterReceiver on this instance; the flag is set only after
     * registration succeeds, so a call that throws lets a later call try again.
     */
    @Synchronized
    fun registerScreenReceiver(context: Context) {
        if (hasSingleSelection) {
            return
        }
        // Prefers the application context and falls back to the given context when that is null.
        host = context.applicationContext
        if (host == null) {
            host = context
        }
        zzbgc.zza(host as Context)
        val trackFlag = zzbgc.zzdI
        val settings = AdsClientSettings.shared
        trackReceivers = settings.flags.zza(trackFlag) as Boolean
        val filter = IntentFilter()
        filter.addAction("android.intent.action.SCREEN_ON")
        filter.addAction("android.intent.action.SCREEN_OFF")
        filter.addAction("android.intent.action.USER_PRESENT")
        val registerFlag = zzbgc.zzkw
        // Both the flag and API level 33 or later are needed for the first path; otherwise the
        // plain registerReceiver overload is used.
        if (settings.flags.zza(registerFlag) as Boolean && Build.VERSION.SDK_INT >= 33) {
            com.google.firebase.messaging.e_2.r(host as Context, chips as ReceiverDispatcher, filter)
        } else {
            (host as Context).registerReceiver(chips as ReceiverDispatcher, filter)
        }
        hasSingleSelection = true
    }

    /**
     * The trackReceivers branch never calls Context.unregisterReceiver, and neither branch clears
     * hasSingleSelection, so a later registerScreenReceiver still returns at once.
     */
    @Synchronized
    fun unregisterReceiver(context: Context, receiver: BroadcastReceiver) {
        if (trackReceivers) {
            (checkedIds as WeakHashMap<BroadcastReceiver, Any>).remove(receiver)
            return
        }
        context.unregisterReceiver(receiver)
    }

    /**
     * Stores the arguments unchecked; only the fields are set, so none of the chip or receiver
     * methods suit an instance built this way.
     */
    constructor(
        context: Context?,
        name: String?,
        callback: Callback2,
        hasSingleSelection: Boolean,
        trackReceivers: Boolean
    ) {
        this.chips = context
        this.checkedIds = name
        host = callback
        this.hasSingleSelection = hasSingleSelection
        this.trackReceivers = trackReceivers
    }

}
