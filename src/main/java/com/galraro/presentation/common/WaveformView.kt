/*
 * Draws up to four filled waveforms and a playhead thumb: sample heights 0..1 map between a
 * baseline 12dp above the bottom and a 16dp top margin, and time values map to x by width /
 * primaryDuration. The secondary wave starts at transitionStart and spans secondaryDuration; fade
 * and trail waves appear only while fading or showSecondary is set. The two animate methods
 * snapshot start and end sample lists and let a 500 ms ValueAnimator drive the fraction the draw
 * methods blend with. onDraw recomputes playheadX, then draws every wave in black and again in
 * colour, dimmer left of the playhead. stopAnimations jumps each animation to its end and clears
 * pendingActions.
 */
package com.galraro.presentation.common

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import callbacks.ResultCallback
import app.ui.ViewAnimatorListener
import app.ui2.PrimaryWaveSwapListener
import app.ui2.SecondaryWaveSwapListener
import app.helpers.CommonHelpers
import kotlin.math.abs
import kotlin.math.roundToInt

class WaveformView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // PRIMARY WAVE DATA
    var primaryWaveData: List<Float> = emptyList()
        set(value) {
            // Stores a copy, so later edits to the caller's list don't change what is drawn, then
            // requests a redraw.
            field = value.toList()
            invalidate()
        }
    /**
     * True while primaryAnimator runs; drawPrimaryWave then reads primaryStartData and
     * primaryEndData blended by primaryProgress instead of primaryWaveData.
     */
    var primaryTransitioning = false
    /**
     * Fraction 0..1 copied from primaryAnimator on each frame.
     */
    var primaryProgress: Float = 0.0f
    private var primaryAnimator: ValueAnimator? = null

    // Shift of the secondary wave while its start point animates: whole samples, the remainder,
    // and whether the start moves earlier (true) or later (false)
    var trimShift: Int = 0
    /**
     * Remainder of the shift in the same time units as transitionStart, smaller than one sample
     * spacing; drawSecondaryWave turns it into a pixel offset.
     */
    var trimExtra: Float = 0.0f
    /**
     * Null when no shift is running, which selects the plain branch of drawSecondaryWave.
     */
    var trimDirection: Boolean? = null


    /**
     * Start point the secondary wave will have once its animation ends; it is copied into
     * transitionStart when an animation is cut short and is the stretch point startX3 while
     * drawing. -1 means none.
     */
    private var pendingTransitionStart: Float = -1f

    /**
     * While true, onDraw keeps the current playheadX instead of recomputing it, progress changes
     * don't redraw, runNextPending waits, and animateSecondaryWaveData refuses to move the
     * secondary start.
     */
    var transitioning = false
    var transitionStart: Float = -1f
        set(value) {
            // Every assignment also replaces pendingTransitionStart. Values of 0 or less, or of
            // primaryDuration or more, hide the secondary wave.
            field = value
            pendingTransitionStart = value
            // While the secondary animator runs, its update listener already redraws every frame,
            // so no extra invalidate is needed.
            if (!secondaryTransitioning) {
                invalidate()
            }
        }

    /**
     * When true, scale stretches x values around a stretch point and the static x offsets use
     * -startX instead of -width.
     */
    var reversed = false


    /**
     * Playback position in the time units of primaryDuration; updatePlayheadX turns it into
     * playheadX. Example: progress 30, primaryDuration 100 and width 1000 give x 300 with no
     * transition.
     */
    var progress: Int = 0
        set(value) {
            field = value
            // Animators redraw every frame on their own, so a redraw is requested only when none
            // of them is running.
            if (!primaryTransitioning && !secondaryTransitioning && !transitioning) {
                invalidate()
            }
        }

    /**
     * Time span the full view width represents; every x mapping divides by it, so the setter logs
     * and drops values of 0 or less.
     */
    var primaryDuration: Int = 100
        set(value) {
            if (value <= 0) {
                Log.e("WaveformView", "Duration cannot be 0 or negative")
                return
            }
            field = value
            invalidate()
        }

    /**
     * At 0 waves stay in place. Example: primaryDuration 100, secondaryDuration 50 and
     * transitionScale 0.5 give scale1 75 and scaling1 1.5; with reversed true x stretches 1.5
     * times around startX1, with reversed false scale leaves x unchanged and every x only shifts
     * by -0.5 * width.
     */
    var transitionScale = 0f
    /**
     * stopAnimations cancels it; transitionTarget and transitionStartMillis feed
     * getProgressDuringTransition, which adds the milliseconds elapsed since transitionStartMillis
     * to transitionTarget.
     */
    var transitionAnimator: ValueAnimator? = null
    var transitionTarget = 0
    var transitionStartMillis = 0L


    /**
     * Recolours the full and the dim paint; the dim alpha 0x66 is 102 of 255, about 40%. Setting a
     * paint's colour also replaces its alpha, so each alpha is reapplied after the colour.
     */
    var primaryFillColour = Color.GREEN
        set(value) {
            field = value
            primaryPaint.color = value
            primaryPaint.alpha = 0xff
            primaryDimPaint.color = value
            primaryDimPaint.alpha = 0x66
            invalidate()
        }

    // SECONDARY WAVE DATA
    var secondaryWaveData: List<Float> = emptyList()
        set(value) {
            // Stores a copy, like primaryWaveData, and requests a redraw.
            field = value.toList()
            invalidate()
        }

    /**
     * True while secondaryAnimator runs; drawSecondaryWave then blends secondaryStartData toward
     * secondaryEndData by secondaryProgress.
     */
    var secondaryTransitioning = false
    var secondaryProgress: Float = 0.0f
    private var secondaryAnimator: ValueAnimator? = null

    /**
     * Span of the secondary wave in primaryDuration's units; the setter keeps only positive values
     * because scaling1 divides by it.
     */
    var secondaryDuration: Int = 0
        set(value) {
            if (value <= 0) {
                Log.e("WaveformView", "Duration cannot be 0 or negative")
                return
            }
            field = value
            invalidate()
        }

    var secondaryFillColour = Color.BLUE
        set(value) {
            field = value
            secondaryPaint.color = value
            secondaryPaint.alpha = 0xff
            secondaryDimPaint.color = value
            secondaryDimPaint.alpha = 0x66
            invalidate()
        }

    var thumbColour = Color.WHITE
        set(value) {
            // The thumb is drawn last in onDraw, so this colour sits on top of every wave.
            thumbPaint.color = value
            field = value
            invalidate()
        }

    /**
     * Black paints draw each shape in a first pass; the coloured passes then blend with SCREEN,
     * and screening a colour over black yields that colour, so overlapping coloured waves lighten
     * each other instead of mixing with what lay beneath.
     */
    private val blackPaint: Paint
    private val blackDimPaint: Paint
    private val primaryPaint: Paint
    private val primaryDimPaint: Paint
    private val secondaryPaint: Paint
    private val secondaryDimPaint: Paint
    private val thumbPaint: Paint
    private val fadePaint: Paint
    private val fadeDimPaint: Paint
    /**
     * stopAnimations hands tailPaint's colour to secondaryFillColour when it ends a transition.
     */
    val tailPaint: Paint
    val tailDimPaint: Paint

    /**
     * Deferred actions on this view; runNextPending runs the head only while no animation flag is
     * set. Null entries are allowed and are simply removed.
     */
    val pendingActions = mutableListOf<((WaveformView) -> Unit)?>()
    /**
     * Start and end snapshots for the blends in drawPrimaryWave and drawSecondaryWave; they hold
     * data only while the matching animation runs. During a start shift both secondary lists carry
     * trimShift extra zeros.
     */
    var primaryStartData: List<Float> = listOf()
    var primaryEndData: List<Float> = listOf()
    var secondaryStartData: List<Float> = listOf()
    var secondaryEndData: List<Float> = listOf()


    companion object {
        // SCREEN is set on every coloured paint; the black paints keep default drawing.
        private val BLEND_MODE = PorterDuff.Mode.SCREEN

        @JvmStatic
        fun runNextPending(view: WaveformView) {
            if (view.transitioning || view.secondaryTransitioning || view.primaryTransitioning) return
            if (view.pendingActions.isNotEmpty()) {
                view.pendingActions.firstOrNull()?.invoke(view)
                view.pendingActions.removeFirst()
            }
        }
    }

    init {
        // Paints take the initial property colours here, because the colour setters run only on
        // later assignments.
        primaryPaint = Paint().apply {
            color = primaryFillColour
            style = Paint.Style.FILL
            alpha = 0xff
            isAntiAlias = true
            xfermode = PorterDuffXfermode(BLEND_MODE)
        }
        primaryDimPaint = Paint().apply {
            color = primaryFillColour
            style = Paint.Style.FILL
            alpha = 0x66
            isAntiAlias = true
            xfermode = PorterDuffXfermode(BLEND_MODE)
        }
        secondaryPaint = Paint().apply {
            color = secondaryFillColour
            style = Paint.Style.FILL
            alpha = 0xff
            isAntiAlias = true
            xfermode = PorterDuffXfermode(BLEND_MODE)
        }
        secondaryDimPaint = Paint().apply {
            color = secondaryFillColour
            style = Paint.Style.FILL
            alpha = 0x66
            isAntiAlias = true
            xfermode = PorterDuffXfermode(BLEND_MODE)
        }
        blackPaint = Paint().apply {
            color = Color.BLACK
            style = Paint.Style.FILL
            alpha = 0xff
            isAntiAlias = true
        }
        blackDimPaint = Paint().apply {
            color = Color.BLACK
            style = Paint.Style.FILL
            alpha = 0x66
            isAntiAlias = true
        }
        thumbPaint = Paint().apply {
            color = thumbColour
            style = Paint.Style.FILL
            isAntiAlias = true
        }

        // Fade and tail paints start in primaryFillColour; the primaryFillColour setter doesn't
        // touch them.
        fadePaint = Paint().apply {
            color = primaryFillColour
            style = Paint.Style.FILL
            alpha = 0xff
            isAntiAlias = true
            xfermode = PorterDuffXfermode(BLEND_MODE)
        }
        fadeDimPaint = Paint().apply {
            color = primaryFillColour
            style = Paint.Style.FILL
            alpha = 0x66
            isAntiAlias = true
            xfermode = PorterDuffXfermode(BLEND_MODE)
        }

        tailPaint = Paint().apply {
            color = primaryFillColour
            style = Paint.Style.FILL
            alpha = 0xff
            isAntiAlias = true
            xfermode = PorterDuffXfermode(BLEND_MODE)
        }
        tailDimPaint = Paint().apply {
            color = primaryFillColour
            style = Paint.Style.FILL
            alpha = 0x66
            isAntiAlias = true
            xfermode = PorterDuffXfermode(BLEND_MODE)
        }

        // In the layout editor, fills the view with sample data through the normal setters so the
        // paints pick up the preview colours. transitionStart 60 with primaryDuration 100 puts the
        // secondary start at 60% of the width; its span of 150 runs past the right edge, where
        // drawSecondaryWave stops.
        if (isInEditMode) {
            // Provide ghost data for use in Interactive Mode
            this.progress = 30
            primaryDuration = 100
            secondaryDuration = 150
            primaryWaveData = listOf(0.2f, 0.4f, 0.3f, 0.6f, 0.8f, 0.9f, 0.5f, 0.6f, 0.4f, 0.2f)
            secondaryWaveData = listOf(0.2f, 0.9f, 0.8f, 0.6f, 0.8f, 0.9f, 0.5f, 0.6f, 0.4f, 0.2f)
            primaryFillColour = Color.parseColor("#E43A8A")
            secondaryFillColour = Color.parseColor("#BA7B42")
            transitionStart = 60f
        }

        // Runs for real and preview views alike; the transitionStart setter copied its value into
        // pendingTransitionStart, so that is reset to -1 while transitionStart keeps its value.
        pendingActions.clear()

        primaryStartData = listOf()
        primaryEndData = listOf()
        secondaryStartData = listOf()
        secondaryEndData = listOf()
        pendingTransitionStart = -1f
    }

    /**
     * Playhead position in pixels, kept within 0..width by updatePlayheadX; each draw method
     * splits its path here into a dim part and a full part.
     */
    var playheadX: Float = 0f

    /**
     * Animates the primary wave from its current samples to data over 500 ms. Both lists empty
     * does nothing, and a non-empty list of another size is rejected, because the blend pairs
     * samples by index.
     */
    fun animatePrimaryWaveData(data: List<Float>, onComplete: (() -> Unit)? = null) {
        if (primaryWaveData.isEmpty() && data.isEmpty()) {
            Log.e("WaveformView", "No update")
            return
        }
        if (primaryWaveData.isNotEmpty() && data.isNotEmpty() && data.size != primaryWaveData.size) {
            Log.e("WaveformView", "New wave data size needs to match the previous one")
            return
        }
        // A running animation jumps to its end data first, and this call's onComplete is invoked
        // at that point; the new animation then starts from that end data.
        if (primaryTransitioning) {
            primaryAnimator?.cancel()
            primaryTransitioning = false
            primaryWaveData = primaryEndData
            primaryProgress = 0f
            primaryStartData = listOf()
            primaryEndData = listOf()
            onComplete?.invoke()
            invalidate()
        }
        primaryTransitioning = true
        // An empty wave grows from the baseline by starting from zeros of data's size. Example:
        // current empty, data [0.5, 0.7] blends [0, 0] to [0.5, 0.7].
        if (primaryWaveData.isEmpty()) {
            primaryWaveData = data.map { 0f }
        }
        var newData = data
        // Empty data collapses the wave toward zeros of the current size, while the listener still
        // receives the original empty list.
        if (data.isEmpty()) {
            newData = primaryWaveData.map { 0f }
        }
        // The snapshots are copies, so assignments to primaryWaveData during the run don't move
        // the animation's start.
        primaryStartData = primaryWaveData.toList()
        primaryEndData = newData.toList()
        primaryAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 500
            addUpdateListener {
                primaryProgress = it.animatedFraction
                invalidate()
            }
            addListener(PrimaryWaveSwapListener(this@WaveformView, data, onComplete))
        }
        primaryAnimator?.start()
    }

    /**
     * Animates the secondary samples and possibly their start point. A state is visible when it
     * has samples and a start strictly between 0 and primaryDuration; nothing happens unless the
     * current or the new state is visible. The cases below are appearing, disappearing, reshaping
     * in place and moving the start.
     */
    fun animateSecondaryWaveData(
        data: List<Float>,
        newTransitionStart: Float,
        onComplete: (() -> Unit)? = null
    ) {
        // Example: with primaryDuration 100, starts 0.5 or 99 are visible; 0 and 100 are not.
        val currentIsWithinRange = !(transitionStart <= 0) && !(transitionStart >= primaryDuration)
        val newIsWithinRange = !(newTransitionStart <= 0) && !(newTransitionStart >= primaryDuration)
        if ((secondaryWaveData.isNotEmpty() && currentIsWithinRange) || (data.isNotEmpty() && newIsWithinRange)) {
            // Sizes must match because start and end samples are blended by index.
            if (secondaryWaveData.isNotEmpty() && data.isNotEmpty() && data.size != secondaryWaveData.size) {
                Log.e("WaveformView", "New wave data size needs to match the previous one")
                return
            }
            // Cutting a running animation short applies the pending start and cuts the zero
            // padding of a start shift from the end data. Example: 12 end samples and trimShift 2
            // keep the first 10 when trimDirection is true, the last 10 when false.
            if (secondaryTransitioning) {
                secondaryAnimator?.cancel()
                secondaryTransitioning = false
                transitionStart = pendingTransitionStart
                secondaryWaveData = when (trimDirection) {
                    true -> {
                        secondaryEndData.subList(0, secondaryEndData.size - trimShift)
                    }

                    false -> {
                        secondaryEndData.subList(trimShift, secondaryEndData.size)
                    }

                    else -> {
                        secondaryEndData.toList()
                    }
                }
                secondaryProgress = 0f
                trimExtra = 0f
                trimShift = 0
                trimDirection = null
                secondaryStartData = listOf()
                secondaryEndData = listOf()
                // The callback passed to this call runs here, before the new animation starts.
                onComplete?.invoke()
                invalidate()
            }

            // Set before the case checks; the refused case below clears it again.
            secondaryTransitioning = true

            // Appearing: the start jumps to the new value at once and the samples rise from zeros.
            if ((secondaryWaveData.isEmpty() || !currentIsWithinRange) && data.isNotEmpty() && newIsWithinRange) {
                transitionStart = newTransitionStart
                pendingTransitionStart = newTransitionStart
                secondaryWaveData = data.map { 0f }
                secondaryStartData = secondaryWaveData.toList()
                secondaryEndData = data.toList()
            }
            // Disappearing: the start stays put and the samples sink to zeros.
            if (secondaryWaveData.isNotEmpty() && currentIsWithinRange && (data.isEmpty() || !newIsWithinRange)) {
                pendingTransitionStart = transitionStart
                secondaryStartData = secondaryWaveData.toList()
                secondaryEndData = secondaryWaveData.map { 0f }.toList()
            }
            if (secondaryWaveData.isNotEmpty() && currentIsWithinRange && data.isNotEmpty() && newIsWithinRange) {
                // Same start: a plain per-index blend.
                if (transitionStart == newTransitionStart) {
                    pendingTransitionStart = transitionStart
                    secondaryStartData = secondaryWaveData.toList()
                    secondaryEndData = data.toList()
                } else {
                    // A start move can't run while transitioning is set, so the flag set above is
                    // undone and nothing animates.
                    if (transitioning) {
                        secondaryTransitioning = false
                        Log.e(
                            "WaveformView",
                            "TransitionStart change is not supported while doing transition animation"
                        )
                        return
                    }
                    // Splits the move into whole sample slots and a remainder. Example:
                    // secondaryDuration 50 and 11 samples give a slot of 50 / 10 = 5; moving from
                    // 30 to 17 gives diff 13, trimShift 2 and trimExtra 3.
                    val diff = abs(newTransitionStart - transitionStart)
                    trimShift = (diff / (secondaryDuration.toFloat() / secondaryWaveData.lastIndex)).toInt()
                    trimExtra = diff % (secondaryDuration.toFloat() / secondaryWaveData.lastIndex)
                    // Padding with trimShift zeros gives both snapshots the same length, the
                    // original size plus trimShift.
                    val filler = MutableList(trimShift) { 0f }
                    val oldTransitionStart = transitionStart
                    // Moving earlier: the start changes now, the old samples get zeros in front so
                    // they stay trimShift slots to the right, and the new samples get zeros
                    // behind.
                    if (newTransitionStart <= oldTransitionStart) {
                        transitionStart = newTransitionStart
                        pendingTransitionStart = newTransitionStart
                        trimDirection = true
                        secondaryStartData = secondaryWaveData.toMutableList().apply {
                            addAll(0, filler)
                        }
                        secondaryEndData = data.toMutableList().apply {
                            addAll(filler)
                        }
                    } else {
                        // Moving later: transitionStart keeps the old value until the animation
                        // ends, the old samples are padded behind, and the new samples get zeros
                        // in front so they sit trimShift slots to the right.
                        transitionStart = oldTransitionStart
                        pendingTransitionStart = newTransitionStart
                        trimDirection = false
                        secondaryStartData = secondaryWaveData.toMutableList().apply {
                            addAll(filler)
                        }
                        secondaryEndData = data.toMutableList().apply {
                            addAll(0, filler)
                        }
                    }
                }
            }
            // The listener receives the requested start and the unpadded data.
            secondaryAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = AccelerateDecelerateInterpolator()
                duration = 500
                addUpdateListener {
                    secondaryProgress = it.animatedFraction
                    invalidate()
                }
                addListener(
                    SecondaryWaveSwapListener(
                        this@WaveformView,
                        newTransitionStart,
                        data,
                        onComplete
                    )
                )
            }
            secondaryAnimator?.start()
        } else {
            // Neither the current nor the new state is visible, so there is nothing to animate.
            Log.e("WaveformView", "No update")
        }
    }

    /**
     * Fade wave samples; drawFadeWave draws them only while fading is true and fadeStart is above
     * 0.
     */
    var fadeWaveData: List<Float> = listOf()
    var fading = false
    /**
     * When true, fade heights are multiplied by 1 - fadeProgress, reaching the baseline at
     * fraction 1.
     */
    var fadingOut = false
    var fadeProgress = 0f
    /**
     * Takes primaryDuration's value once, when the view is constructed; later primaryDuration
     * changes don't follow.
     */
    var fadeDuration = primaryDuration
    var fadeStart = -1f
    /**
     * Gates drawTrailWave; stopAnimations clears it when it ends a transition.
     */
    var showSecondary = false

    /**
     * Jumps every running animation to its final state in the order primary, secondary,
     * transition, optionally starts the fade-out, then drops all queued actions. The secondary
     * step runs before the transition step, so the secondary samples promoted there are already
     * trimmed.
     */
    fun stopAnimations(caFade: Boolean) {
        if (primaryTransitioning) {
            primaryAnimator?.cancel()
            primaryTransitioning = false
            primaryWaveData = primaryEndData
            primaryProgress = 0f
            primaryStartData = listOf()
            primaryEndData = listOf()
        }
        if (secondaryTransitioning) {
            secondaryAnimator?.cancel()
            secondaryTransitioning = false
            // Same completion as the cut-short path in animateSecondaryWaveData, without a
            // callback.
            transitionStart = pendingTransitionStart
            secondaryWaveData = when (trimDirection) {
                true -> {
                    secondaryEndData.subList(0, secondaryEndData.size - trimShift)
                }

                false -> {
                    secondaryEndData.subList(trimShift, secondaryEndData.size)
                }

                else -> {
                    secondaryEndData
                }
            }
            secondaryProgress = 0f
            trimExtra = 0f
            trimShift = 0
            trimDirection = null
            secondaryStartData = listOf()
            secondaryEndData = listOf()
        }
        // Ending a transition promotes the secondary wave to primary with its data, duration and
        // colour, and the trail wave with its start, duration and tail colour becomes the new
        // secondary.
        if (transitioning) {
            transitionAnimator?.cancel()
            transitioning = false
            transitionScale = 0f
            reversed = false

            primaryWaveData = secondaryWaveData.toList()
            primaryDuration = secondaryDuration
            // Progress at or past transitionTarget is rebased onto the new primary by subtracting
            // transitionStart, floored at 0; transitionStart is read before it is replaced below.
            // Example: progress 70, target 60, transitionStart 60 give 10; progress 50 stays 50.
            progress = progress.let { p ->
                if (p >= transitionTarget) {
                    val remaining = p - transitionStart
                    (if (remaining < 0) 0f else remaining).roundToInt()
                } else {
                    p
                }
            }
            primaryFillColour = secondaryFillColour
            secondaryWaveData = trimWaveData.toList()
            transitionStart = trimStart
            secondaryFillColour = tailPaint.color
            secondaryDuration = trimDuration
            fading = false
            showSecondary = false
        }
        // The fade-out starts only when requested, while a fade is showing and none is already
        // fading out; it animates fadeProgress from 0 to 1 over 500 ms.
        if (caFade && fading && !fadingOut) {
            fadingOut = true
            val fadeAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = AccelerateDecelerateInterpolator()
                duration = 500
                addUpdateListener {
                    fadeProgress = it.animatedFraction
                    invalidate()
                }
                addListener(ViewAnimatorListener(this@WaveformView))
            }
            fadeAnimator.start()
        }

        pendingActions.clear()
        invalidate()
    }

    /**
     * Trail wave: drawTrailWave places it at transitionStart + trimStart and spans trimDuration,
     * which takes fadeDuration's value once, at construction.
     */
    var trimWaveData: List<Float> = listOf()
    var trimDuration = fadeDuration
    var trimStart = -1f

    /**
     * Draws the primary wave as a filled path, sample i at width * i / lastIndex before the
     * transition transform. The segment holding the playhead is split: the path up to playheadX is
     * closed at the baseline and filled dim, and a new path continues from there to the right edge
     * in full paint. usePrimary true selects the black paints.
     */
    private fun drawPrimaryWave(canvas: Canvas, usePrimary: Boolean) {
        // 16dp top margin and 12dp bottom margin in pixels; the local height below is the band
        // between them.
        val padding =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics)
                .toInt()
        val bottomPadding =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics)
                .toInt()
        var path: Path
        val height = height - padding - bottomPadding
        // Baseline y, 12dp above the view bottom, where a height of 0 lands.
        val yOffset = this.height.toFloat() - bottomPadding  // THIS ALLOWS THE VIEW TO BE ANCHORED AT THE BOTTOM

        // Example: width 1000, transitionStart 60 and primaryDuration 100 give startX1 600, the
        // stretch point for scale.
        val startX1 = (width * transitionStart / primaryDuration)
        val scale1 = (primaryDuration - secondaryDuration) * transitionScale + secondaryDuration
        val scaling1 = scale1 / secondaryDuration
        val staticOffsetX = (if (reversed) -startX1 else -width.toFloat()) * transitionScale
        path = Path()
        path.moveTo(scale(0f, startX1, scaling1) + staticOffsetX, yOffset)
        for (i in primaryWaveData.indices) {
            val x1 = scale(
                (width.toFloat() * i / primaryWaveData.lastIndex),
                startX1,
                scaling1
            ) + staticOffsetX
            val x2 = scale(
                (width.toFloat() * (i + 1) / primaryWaveData.lastIndex),
                startX1,
                scaling1
            ) + staticOffsetX
            // Segments entirely left of the view are skipped; moveTo keeps the path's start on the
            // baseline of the next segment.
            if (x2 < 0f) {
                path.moveTo(x2, yOffset)
                continue
            }
            // During an animation each height is start + (end - start) * primaryProgress. Example:
            // 0.2 to 0.8 at 0.5 gives 0.5.
            val y1 = if (primaryTransitioning) {
                primaryStartData[i] + (primaryEndData[i] - primaryStartData[i]) * primaryProgress
            } else {
                primaryWaveData[i]
            }
            // The last sample has no right neighbour, so its neighbour height counts as 0.
            val y2 = if (i + 1 >= primaryWaveData.size) {
                0f
            } else {
                if (primaryTransitioning) {
                    primaryStartData[i + 1] + (primaryEndData[i + 1] - primaryStartData[i + 1]) * primaryProgress
                } else {
                    primaryWaveData[i + 1]
                }
            }
            // Height 1 reaches the top margin and 0 the baseline. Example: band 200, padding 48
            // and y1 0.25 give 198.
            val newY1 = (1 - y1) * height + padding
            val newY2 = CommonHelpers.interpolate(1f, y2, height.toFloat(), padding.toFloat())
            path.lineTo(x1, newY1)
            // Example: width 1000 and 11 samples give 100 px segments; playheadX 250 falls in
            // segment 2, 200..300, at progress 0.5. The last index is excluded because its x2 lies
            // past the final sample.
            if (x1 < playheadX && playheadX <= x2 && i != primaryWaveData.lastIndex) {
                val progress = (playheadX - x1) / (x2 - x1) // Normalized progress between 0 and 1
                val newPlayheadY = CommonHelpers.interpolate(newY2, newY1, progress, newY1)
                // Draw from x1 to playheadX
                path.lineTo(playheadX, newPlayheadY)
                // Dropping to the baseline at playheadX closes the dim part so it fills down to
                // yOffset.
                path.lineTo(playheadX, yOffset)
                canvas.drawPath(
                    path,
                    if (usePrimary) {
                        blackDimPaint
                    } else {
                        primaryDimPaint
                    })
                // With the playhead exactly on the final sample nothing remains to draw in full
                // colour, so drawing stops.
                if (i == primaryWaveData.lastIndex - 1 && playheadX == x2) return
                // Draw from playheadX to x2
                path.reset()
                // The full-colour part restarts at the same playhead point, so the two fills meet
                // without a gap.
                path.moveTo(playheadX, yOffset)
                path.lineTo(playheadX, newPlayheadY)
            }
            // The last sample closes the remaining path on the baseline at the transformed right
            // edge; if the playhead already lies past this sample the whole remainder is dim.
            if (i == primaryWaveData.lastIndex) {
                path.lineTo(scale(width.toFloat(), startX1, scaling1) + staticOffsetX, yOffset)
                if (playheadX > x1) {
                    canvas.drawPath(
                        path,
                        if (usePrimary) {
                            blackDimPaint
                        } else {
                            primaryDimPaint
                        })
                } else {
                    canvas.drawPath(
                        path,
                        if (usePrimary) {
                            blackPaint
                        } else {
                            primaryPaint
                        })
                }
            }
        }
    }

    /**
     * Draws the secondary wave from startX1 with samples width / lastIndex * secondaryDuration /
     * primaryDuration apart, cut off past the right edge. The plain branch handles a fixed start;
     * the other draws a start shift with two points per sample slot. Playhead split and black or
     * coloured pass work as in drawPrimaryWave.
     */
    private fun drawSecondaryWave(canvas: Canvas, usePrimary: Boolean) {
        // Same visibility rule as animateSecondaryWaveData.
        if (transitionStart <= 0 || transitionStart >= primaryDuration) return
        val padding =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics)
                .toInt()
        val bottomPadding =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics)
                .toInt()
        var path: Path
        val height = height - padding - bottomPadding
        val yOffset = this.height.toFloat() - bottomPadding  // THIS ALLOWS THE VIEW TO BE ANCHORED AT THE BOTTOM

        val scale1 = (primaryDuration - secondaryDuration) * transitionScale + secondaryDuration
        val scaling1 = scale1 / secondaryDuration
        val startX1 = (width * transitionStart / primaryDuration)
        // pendingTransitionStart in pixels: the stretch point in the shifting branch and the
        // reversed offset in both branches.
        val startX3 = (width * pendingTransitionStart / primaryDuration)
        val staticOffsetX1 = (if (reversed) -startX3 else -width.toFloat()) * transitionScale
        path = Path()
        // Example for the plain branch: width 1000, primaryDuration 100, secondaryDuration 50, 11
        // samples and start 60 give startX1 600 and 50 px spacing.
        if (trimDirection == null) {
            path.moveTo(scale(startX1, startX1, scaling1) + staticOffsetX1, yOffset)
            for (i in secondaryWaveData.indices) {
                val x1 = scale(
                    (width.toFloat() * i / secondaryWaveData.lastIndex * secondaryDuration / primaryDuration + startX1),
                    startX1,
                    scaling1
                ) + staticOffsetX1
                val x2 = scale(
                    (width.toFloat() * (i + 1) / secondaryWaveData.lastIndex * secondaryDuration / primaryDuration + startX1),
                    startX1,
                    scaling1
                ) + staticOffsetX1
                val y1 = if (secondaryTransitioning) {
                    secondaryStartData[i] + (secondaryEndData[i] - secondaryStartData[i]) * secondaryProgress
                } else {
                    secondaryWaveData[i]
                }
                val y2 = if (i + 1 >= secondaryWaveData.size) {
                    0f
                } else {
                    if (secondaryTransitioning) {
                        secondaryStartData[i + 1] + (secondaryEndData[i + 1] - secondaryStartData[i + 1]) * secondaryProgress
                    } else {
                        secondaryWaveData[i + 1]
                    }
                }
                val newY1 = (1 - y1) * height + padding
                val newY2 = CommonHelpers.interpolate(1f, y2, height.toFloat(), padding.toFloat())
                path.lineTo(x1, newY1)
                if (x1 < playheadX && playheadX <= x2 && i != secondaryWaveData.lastIndex) {
                    val progress = (playheadX - x1) / (x2 - x1) // Normalized progress between 0 and 1
                    val newPlayheadY = CommonHelpers.interpolate(newY2, newY1, progress, newY1)
                    // Draw from x1 to playheadX
                    path.lineTo(playheadX, newPlayheadY)
                    path.lineTo(playheadX, yOffset)
                    canvas.drawPath(
                        path,
                        if (usePrimary) {
                            blackDimPaint
                        } else {
                            secondaryDimPaint
                        })
                    if (i == secondaryWaveData.lastIndex - 1 && playheadX == x2) return
                    // Draw from playheadX to x2
                    path.reset()
                    path.moveTo(playheadX, yOffset)
                    path.lineTo(playheadX, newPlayheadY)
                }
                // Stops at the first sample past the right edge or at the last one, closing on
                // that sample's baseline; in the example sample 9 at 1050 ends the shape.
                if (x1 > width || i == secondaryWaveData.lastIndex) {
                    path.lineTo(x1, yOffset)
                    if (playheadX > x1) {
                        canvas.drawPath(
                            path,
                            if (usePrimary) {
                                blackDimPaint
                            } else {
                                secondaryDimPaint
                            })
                        return
                    } else {
                        canvas.drawPath(
                            path,
                            if (usePrimary) {
                                blackPaint
                            } else {
                                secondaryPaint
                            })
                        return
                    }
                }
            }
        } else {
            // Shift branch: old and new samples sit trimExtra apart, so each slot i has a grid
            // point x1 and a point x2 offset by trimExtra. The curve whose samples fall on a point
            // is read exactly there, the other by linear interpolation between its neighbours, and
            // secondaryProgress blends from the start curve toward the end curve.
            path.moveTo(scale(startX1, startX1, scaling1) + staticOffsetX1, yOffset)
            // trimExtra in pixels, stretched like x. Example: trimExtra 3, primaryDuration 100,
            // width 1000 and scaling1 1 give 30 px.
            val offset = trimExtra / primaryDuration * width * scaling1
            // One slot in pixels, measured on the unpadded sample count. Example: width 1000, 11
            // samples, durations 50 and 100 and scaling1 1 give 50 px.
            val secondDiffX = width.toFloat() / (secondaryWaveData.size - 1) * secondaryDuration / primaryDuration * scaling1
            for (i in secondaryStartData.indices) {
                val x1 = scale(
                    (width.toFloat() * i / (secondaryWaveData.size - 1) * secondaryDuration / primaryDuration + startX1),
                    startX3,
                    scaling1
                ) + staticOffsetX1
                val x2 = scale(
                    trimExtra / primaryDuration * width
                            + (width.toFloat() * i / (secondaryWaveData.size - 1) * secondaryDuration / primaryDuration + startX1),
                    startX3,
                    scaling1
                ) + staticOffsetX1
                val x3 = scale(
                    (width.toFloat() * (i + 1) / (secondaryWaveData.size - 1) * secondaryDuration / primaryDuration + startX1),
                    startX3,
                    scaling1
                ) + staticOffsetX1
                var y1: Float
                var y2: Float
                var y3: Float
                var y4: Float
                var y5: Float
                var y6: Float
                var y7: Float
                // Moving earlier: end samples lie on the grid and padded start samples lie
                // trimExtra later. y1 reads the start curve at x1, secondDiffX - offset past
                // sample i - 1; y4 reads the end curve offset past sample i; slots in the padding
                // read 0.
                if (trimDirection == true) {
                    y1 = if (i <= trimShift) {
                        0f
                    } else {
                        secondaryStartData[i - 1] + (secondDiffX - offset) * ((secondaryStartData[i] - secondaryStartData[i - 1]) / secondDiffX)
                    }
                    y2 = secondaryEndData[i]
                    // y5 is the blended height at x1, y6 at x2 and y7 at x3, the next slot's grid
                    // point.
                    y5 = (y2 - y1) * secondaryProgress + y1
                    y3 = secondaryStartData[i]
                    y4 = if (i >= secondaryEndData.lastIndex - trimShift) {
                        0f
                    } else {
                        secondaryEndData[i] + (secondaryEndData[i + 1] - secondaryEndData[i]) / secondDiffX * offset
                    }
                    y6 = (y4 - y3) * secondaryProgress + y3
                    val nextStart = if (i < trimShift || i + 1 >= secondaryStartData.size) {
                        0f
                    } else {
                        secondaryStartData[i] + (secondDiffX - offset) * ((secondaryStartData[i + 1] - secondaryStartData[i]) / secondDiffX)
                    }
                    y7 = ((if (i + 1 >= secondaryEndData.size) 0f else secondaryEndData[i + 1]) - nextStart) * secondaryProgress + nextStart
                } else {
                    y1 = secondaryStartData[i]
                    y2 = if (i <= trimShift) {
                        0f
                    } else {
                        secondaryEndData[i - 1] + (secondDiffX - offset) * ((secondaryEndData[i] - secondaryEndData[i - 1]) / secondDiffX)
                    }
                    y5 = (y2 - y1) * secondaryProgress + y1
                    y3 = if (i >= secondaryStartData.lastIndex - trimShift) {
                        0f
                    } else {
                        secondaryStartData[i] + (secondaryStartData[i + 1] - secondaryStartData[i]) / secondDiffX * offset
                    }
                    y4 = secondaryEndData[i]
                    y6 = (y4 - y3) * secondaryProgress + y3
                    val nextStart = if (i + 1 >= secondaryStartData.size) {
                        0f
                    } else {
                        secondaryStartData[i + 1]
                    }
                    val nextEnd = if (i < trimShift || i + 1 >= secondaryEndData.size) {
                        0f
                    } else {
                        secondaryEndData[i] + (secondDiffX - offset) * ((secondaryEndData[i + 1] - secondaryEndData[i]) / secondDiffX)
                    }
                    y7 = nextStart + (nextEnd - nextStart) * secondaryProgress
                }

                var newY5 = (1 - y5) * height + padding
                val newY6 = CommonHelpers.interpolate(1f, y6, height.toFloat(), padding.toFloat())
                val newY7 = CommonHelpers.interpolate(1f, y7, height.toFloat(), padding.toFloat())
                path.lineTo(x1, newY5)
                val newY1 = (1 - y1) * height + padding
                val newY2 = CommonHelpers.interpolate(1f, y2, height.toFloat(), padding.toFloat())
                val newY3 = CommonHelpers.interpolate(1f, y3, height.toFloat(), padding.toFloat())
                val newY4 = CommonHelpers.interpolate(1f, y4, height.toFloat(), padding.toFloat())
                // At the last slot holding real samples a vertical edge at x1 moves with
                // secondaryProgress: moving earlier the old tail sinks to the baseline, moving
                // later the new tail rises from it.
                if (i == secondaryEndData.lastIndex - trimShift && trimDirection == true) {
                    path.lineTo(x1, (yOffset - newY1) * secondaryProgress + newY1)
                }
                if (i == secondaryEndData.lastIndex - trimShift && trimDirection == false) {
                    path.lineTo(x1, (newY2 - yOffset) * secondaryProgress + yOffset)
                }
                if (x1 < playheadX && playheadX <= x2) {
                    // Splitting inside x1..x2 uses the same edge heights as the lines drawn at the
                    // first and last real slots, so the dim part follows the drawn outline.
                    var newPlayheadY2 = if (i == trimShift && trimDirection == true) {
                        (newY4 - yOffset) * secondaryProgress + yOffset
                    } else {
                        newY6
                    }
                    if (i == trimShift && trimDirection == false) {
                        newPlayheadY2 = (yOffset - newY3) * secondaryProgress + newY3
                    }
                    if (i == secondaryEndData.lastIndex - trimShift && trimDirection == true) {
                        newY5 = (yOffset - newY1) * secondaryProgress + newY1
                    }
                    if (i == secondaryEndData.lastIndex - trimShift && trimDirection == false) {
                        newY5 = (newY2 - yOffset) * secondaryProgress + yOffset
                    }
                    val progress = (playheadX - x1) / (x2 - x1) // Normalized progress between 0 and 1
                    val newPlayheadY = CommonHelpers.interpolate(newPlayheadY2, newY5, progress, newY5)
                    // Draw from x1 to playheadX
                    path.lineTo(playheadX, newPlayheadY)
                    path.lineTo(playheadX, yOffset)
                    canvas.drawPath(
                        path,
                        if (usePrimary) {
                            blackDimPaint
                        } else {
                            secondaryDimPaint
                        })
                    // Draw from playheadX to x2
                    path.reset()
                    path.moveTo(playheadX, yOffset)
                    path.lineTo(playheadX, newPlayheadY)
                }
                // At slot trimShift, where the padding ends, a vertical edge at x2 follows
                // secondaryProgress: moving earlier the new head rises from the baseline, moving
                // later the old head sinks to it.
                if (i == trimShift && trimDirection == true) {
                    path.lineTo(x2, (newY4 - yOffset) * secondaryProgress + yOffset)
                }
                if (i == trimShift && trimDirection == false) {
                    path.lineTo(x2, (yOffset - newY3) * secondaryProgress + newY3)
                }
                path.lineTo(x2, newY6)
                // Second split point, for a playhead inside x2..x3.
                if (x2 < playheadX && playheadX <= x3 && i != secondaryStartData.lastIndex) {
                    val progress = (playheadX - x2) / (x3 - x2) // Normalized progress between 0 and 1
                    val newPlayheadY = CommonHelpers.interpolate(newY7, newY6, progress, newY6)
                    // Draw from x2 to playheadX
                    path.lineTo(playheadX, newPlayheadY)
                    path.lineTo(playheadX, yOffset)
                    canvas.drawPath(
                        path,
                        if (usePrimary) {
                            blackDimPaint
                        } else {
                            secondaryDimPaint
                        })
                    // Draw from playheadX to x3
                    path.reset()
                    path.moveTo(playheadX, yOffset)
                    path.lineTo(playheadX, newPlayheadY)
                }

                // Ends at x2 once past the right edge or at the last padded slot, drawing the rest
                // dim if the playhead lies beyond x2.
                if (x2 > width || i == secondaryStartData.lastIndex) {
                    path.lineTo(x2, yOffset)
                    if (playheadX > x2) {
                        canvas.drawPath(
                            path,
                            if (usePrimary) {
                                blackDimPaint
                            } else {
                                secondaryDimPaint
                            })
                    } else {
                        canvas.drawPath(
                            path,
                            if (usePrimary) {
                                blackPaint
                            } else {
                                secondaryPaint
                            })
                    }
                    return
                }
            }
        }
    }

    /**
     * Draws the fade wave fadeStart time units left of the view's left edge, spanning
     * fadeDuration. Example: width 1000, primaryDuration 100, fadeStart 40 and fadeDuration 100
     * place it from -400 to 600, so only its last 60% shows.
     */
    private fun drawFadeWave(canvas: Canvas, usePrimary: Boolean) {
        if (fading && !(fadeStart <= 0.0f)) {
            val padding =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    16f,
                    resources.displayMetrics
                ).toInt()
            val bottomPadding =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    12f,
                    resources.displayMetrics
                ).toInt()
            var path: Path
            val height = height - padding - bottomPadding
            val yOffset =
                this.height.toFloat() - bottomPadding  // THIS ALLOWS THE VIEW TO BE ANCHORED AT THE BOTTOM

            val scale1 =
                (primaryDuration - secondaryDuration) * transitionScale + secondaryDuration
            val scaling1 = scale1 / secondaryDuration
            val startX1 = (width * transitionStart / primaryDuration)
            val staticOffsetX = (if (reversed) -startX1 else -width.toFloat()) * transitionScale
            val startX2 = ((-width.toFloat()) / primaryDuration * fadeStart)
            val width2 = ((width.toFloat()) / primaryDuration * fadeDuration)
            path = Path()
            path.moveTo(scale(startX2, startX1, scaling1) + staticOffsetX, yOffset)
            for (i in fadeWaveData.indices) {
                val x1 = scale(
                    (i * width2 / fadeWaveData.lastIndex + startX2),
                    startX1,
                    scaling1
                ) + staticOffsetX
                val x2 = scale(
                    ((i + 1) * width2 / fadeWaveData.lastIndex + startX2),
                    startX1,
                    scaling1
                ) + staticOffsetX
                // Off-screen segments are skipped; if even the second-to-last one is off-screen
                // the fade has left the view, so fading turns off during drawing and nothing is
                // drawn.
                if (x2 < 0) {
                    path.moveTo(x2, yOffset)
                    if (i == fadeWaveData.lastIndex - 1) {
                        path.reset()
                        fading = false
                        return
                    }
                    continue
                }
                // Example: fading out at fadeProgress 0.25 turns a height of 0.6 into 0.45.
                val y1 = if (fadingOut) {
                    fadeWaveData[i] * (1 - fadeProgress)
                } else {
                    fadeWaveData[i]
                }
                val y2 = if (i + 1 < fadeWaveData.size) {
                    if (fadingOut) (1 - fadeProgress) * fadeWaveData[i + 1] else fadeWaveData[i + 1]
                } else {
                    0f
                }
                val newY1 = (1 - y1) * height + padding
                val newY2 = CommonHelpers.interpolate(1f, y2, height.toFloat(), padding.toFloat())
                path.lineTo(x1, newY1)
                if (x1 < playheadX && playheadX <= x2 && i != fadeWaveData.lastIndex) {
                    val progress = (playheadX - x1) / (x2 - x1) // Normalized progress between 0 and 1
                    val newPlayheadY = CommonHelpers.interpolate(newY2, newY1, progress, newY1)
                    // Draw from x1 to playheadX
                    path.lineTo(playheadX, newPlayheadY)
                    path.lineTo(playheadX, yOffset)
                    canvas.drawPath(
                        path,
                        if (usePrimary) {
                            blackDimPaint
                        } else {
                            fadeDimPaint
                        })
                    if (i == fadeWaveData.lastIndex - 1 && playheadX == x2) return
                    // Draw from playheadX to x2
                    path.reset()
                    path.moveTo(playheadX, yOffset)
                    path.lineTo(playheadX, newPlayheadY)
                }
                if (i == fadeWaveData.lastIndex) {
                    // Closes at fadeDuration - fadeStart on the time axis, the fade wave's right
                    // end; 600 px in the example above.
                    path.lineTo(
                        scale(
                            width / primaryDuration.toFloat() * (fadeDuration - fadeStart),
                            startX1,
                            scaling1
                        ) + staticOffsetX, yOffset
                    )
                    if (playheadX > x1) {
                        canvas.drawPath(
                            path,
                            if (usePrimary) {
                                blackDimPaint
                            } else {
                                fadeDimPaint
                            })
                    } else {
                        canvas.drawPath(
                            path,
                            if (usePrimary) {
                                blackPaint
                            } else {
                                fadePaint
                            })
                    }
                }
            }
        }
    }

    /**
     * Draws the trail wave only while showSecondary is set, from transitionStart + trimStart
     * across trimDuration, stopping at the first sample past the right edge. Example: width 1000,
     * primaryDuration 100, transitionStart 60 and trimStart 20 start it at 800 px.
     */
    private fun drawTrailWave(canvas: Canvas, usePrimary: Boolean) {
        if (!showSecondary) return
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            16f,
            resources.displayMetrics
        ).toInt()
        val bottomPadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            12f,
            resources.displayMetrics
        ).toInt()
        var path: Path
        val height = height - padding - bottomPadding
        val yOffset = this.height.toFloat() -
                bottomPadding  // THIS ALLOWS THE VIEW TO BE ANCHORED AT THE BOTTOM

        val scale1 =
            (primaryDuration - secondaryDuration) * transitionScale + secondaryDuration
        val scaling1 = scale1 / secondaryDuration
        val startX1 = (width * transitionStart / primaryDuration)
        val staticOffsetX = (if (reversed) -startX1 else -width.toFloat()) * transitionScale
        val startX2 = (transitionStart + trimStart) * ((width.toFloat()) / primaryDuration)
        val width2 = ((width.toFloat()) / primaryDuration * trimDuration)
        path = Path()
        path.moveTo(scale(startX2, startX1, scaling1) + staticOffsetX, yOffset)
        for (i in trimWaveData.indices) {
            val x1 = scale(
                (i * width2 / trimWaveData.lastIndex + startX2),
                startX1,
                scaling1
            ) + staticOffsetX
            val x2 = scale(
                ((i + 1) * width2 / trimWaveData.lastIndex + startX2),
                startX1,
                scaling1
            ) + staticOffsetX
            val y1 = trimWaveData[i]
            val y2 = if (i + 1 < trimWaveData.size) {
                trimWaveData[i + 1]
            } else {
                0f
            }
            val newY1 = (1 - y1) * height + padding
            val newY2 = CommonHelpers.interpolate(1f, y2, height.toFloat(), padding.toFloat())
            path.lineTo(x1, newY1)
            if (x1 < playheadX && playheadX <= x2 && i != trimWaveData.lastIndex) {
                val progress = (playheadX - x1) / (x2 - x1) // Normalized progress between 0 and 1
                val newPlayheadY = CommonHelpers.interpolate(newY2, newY1, progress, newY1)
                // Draw from x1 to playheadX
                path.lineTo(playheadX, newPlayheadY)
                path.lineTo(playheadX, yOffset)
                canvas.drawPath(
                    path,
                    if (usePrimary) {
                        blackDimPaint
                    } else {
                        tailDimPaint
                    })
                if (i == trimWaveData.lastIndex - 1 && playheadX == x2) return
                // Draw from playheadX to x2
                path.reset()
                path.moveTo(playheadX, yOffset)
                path.lineTo(playheadX, newPlayheadY)
            }
            if (x1 > width || i == trimWaveData.lastIndex) {
                path.lineTo(x1, yOffset)
                if (playheadX > x1) {
                    canvas.drawPath(
                        path,
                        if (usePrimary) {
                            blackDimPaint
                        } else {
                            tailDimPaint
                        })
                } else {
                    canvas.drawPath(
                        path,
                        if (usePrimary) {
                            blackPaint
                        } else {
                            tailPaint
                        })
                }
                break
            }
        }
    }

    // Stretches x around stretchPoint by stretchFactor while reversed
    private fun scale(x: Float, stretchPoint: Float, stretchFactor: Float): Float {
        // Example: reversed, x 800, stretch point 600, factor 1.5 give 900; when not reversed x
        // comes back unchanged.
        return if (reversed) {
            val distanceFromStretchPoint = x - stretchPoint
            val scaledDistance = distanceFromStretchPoint * stretchFactor
            stretchPoint + scaledDistance
        } else {
            x
        }
    }

    private fun getProgressDuringTransition(): Int {
        // During a transition progress comes from the clock: transitionTarget plus milliseconds
        // since transitionStartMillis. Example: transitionTarget 60000, started 250 ms ago, gives
        // 60250. Otherwise it is progress.
        val progressNow = if (transitioning) {
            transitionTarget.toLong() + System.currentTimeMillis() - transitionStartMillis
        } else {
            this.progress.toLong()
        }.toInt()
        return progressNow
    }

    /**
     * Maps the current progress to pixels with the same stretch and offset as the waves, then
     * clamps to 0..width. onDraw calls it only when transitioning is false; otherwise playheadX
     * keeps its value until this is called.
     */
    fun updatePlayheadX() {
        val startX1 = (width * transitionStart / primaryDuration)
        val staticOffsetX = (if (reversed) -startX1 else -width.toFloat()) * transitionScale
        val scale1 = (primaryDuration - secondaryDuration) * transitionScale
        val scaling1 = (scale1 + secondaryDuration) / secondaryDuration
        // Extra time offset scaled by transitionScale, used only while transitioning, with
        // progress still before transitionTarget and transitionTarget at or past transitionStart.
        val staticOffsetX2 = if (this.progress < transitionTarget && transitionTarget >= transitionStart && transitioning) {
            (this.progress - (getProgressDuringTransition() - transitionStart)) * transitionScale
        } else {
            0f
        }
        var x = scale(
            (getProgressDuringTransition() + staticOffsetX2) * width / primaryDuration,
            startX1,
            scaling1
        ) + staticOffsetX
        // Clamping keeps the playhead and every path split within the view.
        if (x < 0f) {
            x = 0f
        } else if (x > width) {
            x = width.toFloat()
        }
        playheadX = x
    }

    /**
     * All black passes come before any coloured pass, so the SCREEN-blended colours of overlapping
     * waves combine with each other over black; the thumb is drawn last, on top.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // During a transition playheadX isn't recomputed here.
        if (!transitioning) {
            updatePlayheadX()
        }

        drawPrimaryWave(canvas, true)
        drawSecondaryWave(canvas, true)
        drawFadeWave(canvas, true)
        drawTrailWave(canvas, true)
        drawPrimaryWave(canvas, false)
        drawSecondaryWave(canvas, false)
        drawFadeWave(canvas, false)
        drawTrailWave(canvas, false)

        // Draw vertical line
        val playheadSize =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics)
                .toInt()
        val padding =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics)
                .toInt()
        // The thumb is 4dp wide, centred on playheadX and runs the view height less 4dp at each
        // end; a corner radius of half its width rounds its ends.
        val thumbRadius = playheadSize / 2f
        val thumbLeft = playheadX - playheadSize / 2
        val thumb = Rect(
            thumbLeft.roundToInt(),
            padding,
            thumbLeft.roundToInt() + playheadSize,
            height - padding
        )
        val roundedRectF = RectF(thumb)
        canvas.drawRoundRect(roundedRectF, thumbRadius, thumbRadius, thumbPaint)
    }
}
