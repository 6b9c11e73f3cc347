/*
 * Pairs a shared failure flag with an optional result callback.
 */
package app.image

import callbacks.ResultCallback
import kotlin.jvm.internal.Ref

class LoadTarget(
    @JvmField val flag: Ref.BooleanRef,
    @JvmField val callback: ResultCallback?,
)
