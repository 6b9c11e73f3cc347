/*
 * Merges unrelated roles into one class, selected by kind, with each role's collaborator kept in
 * target. Gson-style object construction covers unsafe allocation and EnumMap creation. Layout
 * bound lookups read a LayoutManager, apply calls a seven-argument function, accessibility stubs
 * answer with nothing, and the transcoder registry is searched under a lock. A bitmap download
 * runs on an executor with a time limit and falls back to a plain handler. Each method casts
 * target to the type its role needs, so an instance is only usable through the methods of its own
 * kind.
 */
package app.profile

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.SparseArray
import android.view.GestureDetector
import android.view.View
import androidx.recyclerview.widget.RecyclerView.LayoutManager
import app.accessibility.NodeInfo
import app.accessibility.NodeProviderApi26
import app.accessibility.NodeProviderBase
import app.bitmaps.BitmapResults
import app.download.DownloadStatus
import app.network3.DownloadedBitmap
import app.executors.ExecutorFactory
import app.functional.SevenArgFunction
import app.imaging.BitmapRequest
import app.push.DispatchCallable
import app.logging.DebugLog
import app.presenter.BitmapRequestHandler
import app.recycler.BoundsCallback
import app.recycler.ChildLayoutParams
import app.transcode.IdentityTranscoder
import app.transcode.Transcoder
import app.transcode.TranscoderEntry
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumMap
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

/**
 * The kinds of [DispatchAdapter] that are library internals no app file builds (Gson's constructors,
 * RecyclerView's bounds check, accessibility node providers, a gesture detector, Glide's transcoder
 * registry, CleverTap's timed bitmap download, RxJava's seven-argument zip), moved here unchanged.
 */
private class DispatchAdapterLibrary : BoundsCallback, ObjectConstructor<Any?> {
    @JvmField
    val kind: Int

    /**
     * The per-kind collaborator. A method used with an instance of another kind fails on its cast.
     */
    @JvmField
    var target: Any?

    constructor(kind: Int) {
        this.kind = kind
        // Kind 10 stores nothing and kind 21 a node provider chosen by API level 26. Kind 23 gets
        // a SparseArray, and every other kind an empty ArrayList, which the transcoder lookups
        // read as their registry.
        when (kind) {
            10 -> target = null
            21 -> target = if (Build.VERSION.SDK_INT >= 26) NodeProviderApi26(this) else NodeProviderBase(this)
            23 -> target = SparseArray<Any?>()
            else -> target = ArrayList<Any?>()
        }
    }

    /**
     * This always yields kind 13, wrapping a GestureDetector built with a null handler.
     */
    constructor(context: Context, listener: GestureDetector.OnGestureListener) {
        kind = 13
        target = GestureDetector(context, listener, null)
    }

    /**
     * Kind 14 creates an instance without running any constructor. Every other kind builds an
     * EnumMap from a parameterized type held in target.
     */
    override fun construct(): Any? {
        when (kind) {
            14 -> {
                val rawType = target as Class<*>
                try {
                    return UnsafeAllocator.INSTANCE.newInstance(rawType)
                } catch (e: Exception) {
                    // Any allocation failure is rethrown with a hint on registering a creator or
                    // adding a no-args constructor, keeping the cause.
                    throw RuntimeException(
                        "Unable to create instance of " + rawType +
                            ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        e
                    )
                }
            }
            else -> {
                val type = target as Type
                if (type !is ParameterizedType) {
                    throw JsonIOException("Invalid EnumMap type: " + type.toString())
                }
                // The first type argument is the key type, so EnumMap<TimeUnit, String> yields
                // TimeUnit. A raw EnumMap, a type variable or a wildcard key ends in
                // JsonIOException.
                val elementType = type.actualTypeArguments[0]
                if (elementType !is Class<*>) {
                    throw JsonIOException("Invalid EnumMap type: " + type.toString())
                }
                // The key type is only known at runtime; the cast only satisfies the compiler.
                @Suppress("UNCHECKED_CAST")
                return EnumMap<TimeUnit, Any?>(elementType as Class<TimeUnit>)
            }
        }
    }

    override fun getChildStart(view: View): Int {
        val layoutParams = view.layoutParams as ChildLayoutParams
        // The child's start includes its left margin, which is subtracted from the value
        // LayoutManager.N gives for the view.
        return LayoutManager.N(view) - layoutParams.leftMargin
    }

    /**
     * Only kind 8 is accepted; every other kind throws with the kind number as message.
     */
    fun apply(input: Any?): Any? {
        return when (kind) {
            8 -> {
                val values = input as Array<Any?>
                // Exactly seven values are required and passed in order. An array of size 6 throws
                // with "Array of size 7 expected but got 6".
                if (values.size != 7) {
                    throw IllegalArgumentException("Array of size 7 expected but got " + values.size)
                }
                (target as SevenArgFunction).invoke(
                    values[0],
                    values[1],
                    values[2],
                    values[3],
                    values[4],
                    values[5],
                    values[6]
                )
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
    }

    fun createNodeInfo(virtualViewId: Int): NodeInfo? {
        return null
    }

    override fun getParentStart(): Int {
        return (target as LayoutManager).paddingLeft
    }

    override fun getParentEnd(): Int {
        val manager = target as LayoutManager
        // The parent's end is u minus the right padding, matching getParentStart, which uses the
        // left padding.
        return manager.u - manager.paddingRight
    }

    override fun getChildAt(index: Int): View {
        return (target as LayoutManager).H(index)
    }

    override fun getChildEnd(view: View): Int {
        val layoutParams = view.layoutParams as ChildLayoutParams
        // The child's end adds its right margin to LayoutManager.Q's value, mirroring
        // getChildStart.
        return LayoutManager.Q(view) + layoutParams.rightMargin
    }

    fun findFocusedNode(focus: Int): NodeInfo? {
        return null
    }

    /**
     * Synchronized so lookups do not run while another synchronized call is using the shared list.
     */
    @Synchronized
    fun getTranscoder(resourceClass: Class<*>, transcodedClass: Class<*>): Transcoder<*, *> {
        // No conversion is needed when the resource already is the target type. For example,
        // ArrayList requested as List returns the identity transcoder.
        if (transcodedClass.isAssignableFrom(resourceClass)) {
            return IdentityTranscoder.INSTANCE
        }
        @Suppress("UNCHECKED_CAST")
        for (entry in target as ArrayList<TranscoderEntry<*, *>>) {
            if (entry.fromClass.isAssignableFrom(resourceClass) && transcodedClass.isAssignableFrom(entry.toClass)) {
                return entry.transcoder
            }
        }
        throw IllegalArgumentException("No transcoder registered to transcode from " + resourceClass + " to " + transcodedClass)
    }

    @Synchronized
    fun getTranscodeClasses(resourceClass: Class<*>, transcodedClass: Class<*>): ArrayList<Class<*>> {
        val classes = ArrayList<Class<*>>()
        if (transcodedClass.isAssignableFrom(resourceClass)) {
            classes.add(transcodedClass)
            return classes
        }
        @Suppress("UNCHECKED_CAST")
        for (entry in target as ArrayList<TranscoderEntry<*, *>>) {
            // contains keeps each output class once, in the order entries were registered.
            if (entry.fromClass.isAssignableFrom(resourceClass) && transcodedClass.isAssignableFrom(entry.toClass) &&
                !classes.contains(entry.toClass)
            ) {
                classes.add(entry.toClass)
            }
        }
        return classes
    }

    fun downloadWithTimeLimit(request: BitmapRequest): DownloadedBitmap {
        DebugLog.verbose("handling bitmap download request in BitmapDownloadRequestHandlerWithTimeLimit....")
        val config = request.config
        if (config != null) {
            val timeLimit = request.downloadTimeLimitInMillis
            // Only a config together with a limit other than -1 takes the timed path. Anything
            // else goes straight to the handler below.
            if (timeLimit != -1L) {
                val runner = ExecutorFactory.forConfig(config).ioTask()
                val task = DispatchCallable(4, this, request)
                val executor = runner.executor as Executor
                // submit and a timed get need an ExecutorService; a plain Executor is refused.
                if (executor !is ExecutorService) {
                    throw UnsupportedOperationException("Can't use this method without ExecutorService, Use Execute alternatively ")
                }
                var result: Any? = null
                var future: Future<*>? = null
                try {
                    future = executor.submit(task)
                    // get waits at most timeLimit milliseconds, so 5000 waits five seconds before
                    // timing out.
                    result = future.get(timeLimit, TimeUnit.MILLISECONDS)
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (future != null && !future.isCancelled) {
                        future.cancel(true)
                    }
                    DebugLog.verbose("submitAndGetResult :: getNotificationBitmap task timed out")
                }
                // A null result becomes a DOWNLOAD_FAILED bitmap with -1. Both outcomes pass
                // through withFallback with the request's useFallback flag.
                val bitmap = result as DownloadedBitmap?
                    ?: DownloadedBitmap(null, DownloadStatus.DOWNLOAD_FAILED, -1L, null)
                return BitmapResults.withFallback(request.useFallback, request.context, bitmap)
            }
        }
        DebugLog.verbose("either config is null or downloadTimeLimitInMillis is negative.")
        DebugLog.verbose("will download bitmap without time limit")
        // The handler call has no time limit.
        return (target as BitmapRequestHandler).handle(request)
    }

    /**
     * This reports that no action was handled, for any view or action.
     */
    fun performNodeAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }
}
