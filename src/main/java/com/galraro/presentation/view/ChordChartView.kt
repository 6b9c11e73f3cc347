/*
 * Draws wrapped, centred lyric text and paints chord strings above the character indices they are
 * keyed to. setChordMap stores the text and chords and asks for a new layout. onMeasure then
 * builds the StaticLayout at the view width minus twice horizontalOffset and computes the chord
 * row height. onDraw needs that layout, so it must follow a measure pass. For each chord, onDraw
 * finds the wrapped line that holds the chord's index. If a chord would cross the right edge,
 * onDraw raises the offset by 50 and requests a new layout instead of drawing the lyrics, and this
 * repeats until every chord fits.
 */
package com.galraro.presentation.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import app.push.StaticLayoutHelper
import app.resources.ResourceTypeCache
import com.galraro.R

class ChordChartView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    /**
     * lyricPaint lays out and measures the text; chordPaint draws the chords and sets fontHeight.
     */
    private val lyricPaint: TextPaint
    private val chordPaint: TextPaint
    /**
     * Scratch rects reused on every draw so no Rect is allocated per chord.
     */
    private val chordBounds = Rect()
    private val lineBounds = Rect()

    /**
     * Built in onMeasure; drawing before the first measure throws
     * UninitializedPropertyAccessException from this lateinit.
     */
    lateinit var layout: StaticLayout

    /**
     * Chord font height. onDraw shifts the canvas down by it to leave a chord row above the first
     * line, and onMeasure adds it to wrap-content heights.
     */
    private var fontHeight = 0f

    /**
     * Left inset in pixels. onMeasure narrows the layout by twice this value, and onDraw raises it
     * by 50 for each overflowing chord; nothing in this class lowers it.
     */
    private var horizontalOffset: Int = 0

    private val lineSpacingExtra: Float

    private val lineSpacingMultiplier: Float

    private val backgroundColor: Int

    private var text = ""

    /**
     * Chords keyed by character index into text.
     */
    private var lines = mapOf<Int, String>()

    init {
        val scaledDensity = resources.displayMetrics.scaledDensity

        val typedArray = context.theme
            .obtainStyledAttributes(attrs, R.styleable.ThemeAttributes, 0, 0)

        // The 16sp default in pixels, for example 32px at a scaled density of 2.0.
        val lyricFontDefault = 16 * scaledDensity

        lyricPaint = TextPaint().apply {
            isAntiAlias = true
            textSize = lyricFontDefault
        }

        chordPaint = TextPaint().apply {
            textSize = lyricFontDefault
            isAntiAlias = true
        }

        try {
            // Custom fonts are skipped in the layout editor. A font reference resolves through
            // ResourceTypeCache; otherwise the attribute is read as a family name string.
            if (typedArray.hasValue(R.styleable.ThemeAttributes_customLyricFont) && !isInEditMode) {
                val typefaceFromResId =
                    typedArray.getResourceId(
                        R.styleable.ThemeAttributes_customLyricFont,
                        -1
                    )
                lyricPaint.typeface = if (typefaceFromResId != -1) {
                    ResourceTypeCache.font(typefaceFromResId, context)
                } else {
                    val typefaceFromString =
                        typedArray.getString(R.styleable.ThemeAttributes_customLyricFont)
                    Typeface.create(typefaceFromString, Typeface.NORMAL)
                }
            }

            if (typedArray.hasValue(R.styleable.ThemeAttributes_customChordFont) && !isInEditMode) {
                val typefaceFromResId =
                    typedArray.getResourceId(
                        R.styleable.ThemeAttributes_customChordFont,
                        -1
                    )
                chordPaint.typeface = if (typefaceFromResId != -1) {
                    ResourceTypeCache.font(typefaceFromResId, context)
                } else {
                    val typefaceFromString =
                        typedArray.getString(R.styleable.ThemeAttributes_customChordFont)
                    Typeface.create(typefaceFromString, Typeface.NORMAL)
                }
            }

            lineSpacingExtra =
                typedArray.getDimension(R.styleable.ThemeAttributes_customLineSpacingExtra, 0f)
            // The multiplier defaults to 2, so unthemed text is double spaced.
            lineSpacingMultiplier =
                typedArray.getFloat(R.styleable.ThemeAttributes_customLineMultiplier, 2f)

            // Defaults to 0, which is fully transparent, so drawColor in onDraw adds nothing.
            backgroundColor = typedArray.getColor(R.styleable.ThemeAttributes_android_background, 0)

            // Theme sizes override the 16sp default that was set on both paints.
            lyricPaint.textSize =
                typedArray.getDimension(R.styleable.ThemeAttributes_customLyricFontSize, lyricFontDefault)

            chordPaint.textSize =
                typedArray.getDimension(R.styleable.ThemeAttributes_customChordFontSize, lyricFontDefault)

            val lyricDefaultColor = Color.WHITE
            val chordDefaultColor = Color.WHITE

            val lyricTextColor =
                typedArray.getColor(R.styleable.ThemeAttributes_customLyricTextColor, lyricDefaultColor)

            val chordTextColor =
                typedArray.getColor(R.styleable.ThemeAttributes_customChordTextColor, chordDefaultColor)

            lyricPaint.color = lyricTextColor
            chordPaint.color = chordTextColor

            // The layout editor gets sample text and previewLines so the view shows content there.
            if (isInEditMode) {
                lines = previewLines
                text = "Lorem Ipsum is simply dummy text of the printing and typesetting industry. Lorem Ipsum has been the industry's standard dummy text ever since the 1500s, when an unknown printer took a galley of type and scrambled it to make a type specimen bookx."
            }
        } finally {
            // Recycled in finally so the TypedArray is released even if a font lookup throws.
            typedArray.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(backgroundColor)

        // This shift applies to the chords and the layout drawn below. Moving down by fontHeight
        // puts a chord row above the first text line.
        canvas.translate(horizontalOffset.toFloat(), fontHeight)

        var needsRelayout = false

        val safeLayout = layout
        // Looks for the wrapped line whose range from start up to end holds the chord index. An
        // index at or past the text length matches no line and throws.
        lines.forEach { (position, chord) ->
            val lineNo = (0 until safeLayout.lineCount).firstOrNull { line ->
                val lineStart = safeLayout.getLineStart(line)
                val lineEnd = safeLayout.getLineEnd(line)

                position in lineStart until lineEnd
            } ?: throw IndexOutOfBoundsException("Position: $position exceeds the line range!")

            val substring = text.substring(
                safeLayout.getLineStart(lineNo),
                safeLayout.getLineEnd(lineNo)
            )

            // Width of the line's text before the chord index, which gives the chord's x position
            // from the line's left edge.
            val width = lyricPaint
                .measureText(substring, 0, position - safeLayout.getLineStart(lineNo))

            lyricPaint.getTextBounds(chord, 0, chord.length, chordBounds)

            // A chord running past the right edge shifts the text and triggers another measure pass
            if (safeLayout.getLineLeft(lineNo) + width + chordBounds.width() + horizontalOffset > this.width) {
                // For example, a line left of 20, a prefix width of 300, a chord width of 30 and
                // an offset of 0 in a 340-wide view give 350 > 340, so the offset becomes 50 and
                // this chord is skipped in this pass.
                needsRelayout = true
                horizontalOffset += 50
            } else {
                safeLayout.getLineBounds(lineNo, lineBounds)
                // The chord baseline sits on the line's top, which after the fontHeight shift
                // falls in the space above that line.
                canvas.drawText(
                    chord,
                    safeLayout.getLineLeft(lineNo) + width,
                    lineBounds.top.toFloat(),
                    chordPaint
                )
            }
        }

        // The lyrics are drawn only when every chord fitted. Otherwise the new measure rebuilds a
        // narrower layout and the next draw tries again.
        if (!needsRelayout) {
            safeLayout.draw(canvas)
        } else {
            requestLayout()
        }
    }

    @SuppressLint("NewApi")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        // For example, a 400px spec with an offset of 50 wraps the text at 300px.
        val textWidth = width - horizontalOffset * 2

        // The builder takes the extra spacing before the multiplier, while the constructor used
        // before API 23 takes them the other way round. Both paths receive the same values.
        layout = if (Build.VERSION.SDK_INT >= 23) {
            StaticLayoutHelper.withDefaults(
                StaticLayoutHelper.obtainBuilder(
                    text,
                    text.length,
                    lyricPaint,
                    textWidth
                )
                    .setAlignment(Layout.Alignment.ALIGN_CENTER)
            )
                .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
                .build()
        } else {
            StaticLayout(
                text, 0, text.length, lyricPaint, textWidth, Layout.Alignment.ALIGN_CENTER,
                lineSpacingMultiplier, lineSpacingExtra, false
            )
        }

        // The font metrics top is negative, so this difference is the full chord line height.
        fontHeight = chordPaint.fontMetrics.bottom - chordPaint.fontMetrics.top

        setMeasuredDimension(
            width,
            when (heightMode) {
                // Wrap-content heights fit the laid-out text plus one chord row; EXACTLY keeps the
                // height it was given.
                MeasureSpec.AT_MOST, MeasureSpec.UNSPECIFIED -> (layout.height + fontHeight.toInt())
                else -> height
            }
        )
    }

    /** Shows [text] with the chords of [chordMap] above it, keyed by character index; the text's height may change. */
    fun setChordMap(text: String, chordMap: Map<Int, String>) {
        this.text = text
        lines = chordMap
        // New text or chords change the layout and height, so a measure is needed and not only a
        // redraw.
        requestLayout()
        invalidate()
    }

    fun setLyricTextColor(lyricTextColor: Int) {
        lyricPaint.color = lyricTextColor
        // A colour change does not affect size, so a redraw is enough here and in
        // setChordTextColor.
        invalidate()
    }

    fun setChordTextColor(chordTextColor: Int) {
        chordPaint.color = chordTextColor
        invalidate()
    }

    companion object {
        /**
         * Sample chords for the layout editor, keyed by indices into the sample text set in init.
         */
        val previewLines = mapOf(
            3 to "ABC",
            10 to "F",
            16 to "C",
            37 to "C",
            41 to "C",
            51 to "F",
            67 to "ABC"
        )
    }
}
