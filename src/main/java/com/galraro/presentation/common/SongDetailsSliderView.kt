/*
 * Builds two side-by-side columns of single-line marquee text in code. The first column holds a
 * title with an optional note icon above an artist line, and the second holds a subtitle above an
 * artist subtitle. Three vertical guidelines at 0, 1 and 2 times the width bound the columns, so
 * the second column lies outside the view's bounds. setSongDetails fills the first column and
 * toggles the icon through setIconVisible, which rebuilds the constraints with a ConstraintSet.
 */
package com.galraro.presentation.common

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import com.galraro.R
import app.helpers.dpToPx
import app.ui2.SongDetailsClickListener

@SuppressLint("SetTextI18n")
class SongDetailsSliderView(
    context: Context,
    attributeSet: AttributeSet
) : ConstraintLayout(context, attributeSet) {

    /**
     * Each child gets a generated id before init runs, because the constraints reference these ids
     * and ConstraintSet.clone in setIconVisible requires every child to have one.
     */
    val topGuideline = Guideline(context).apply {
        id = View.generateViewId()
    }
    val middleGuideline = Guideline(context).apply {
        id = View.generateViewId()
    }
    val bottomGuideline = Guideline(context).apply {
        id = View.generateViewId()
    }
    val titleText = TextView(context).apply {
        id = View.generateViewId()
        // -1 repeats the marquee forever, and isSelected must be true for a single-line marquee to
        // scroll. Scrolling also needs MARQUEE ellipsize, which setSongDetails sets on the title.
        marqueeRepeatLimit = -1
        isSingleLine = true
        isSelected = true

        // The title and subtitle share one text appearance, and the two artist lines share
        // another.
        TextViewCompat.setTextAppearance(this, 2132017512)
    }
    val subtitleText = TextView(context).apply {
        id = View.generateViewId()
        marqueeRepeatLimit = -1
        isSingleLine = true
        isSelected = true

        TextViewCompat.setTextAppearance(this, 2132017512)
    }
    val artistText = TextView(context).apply {
        id = View.generateViewId()
        ellipsize = TextUtils.TruncateAt.MARQUEE
        marqueeRepeatLimit = -1
        isSingleLine = true
        isSelected = true

        TextViewCompat.setTextAppearance(this, 2132017511)
    }
    val artistSubtitleText = TextView(context).apply {
        id = View.generateViewId()
        ellipsize = TextUtils.TruncateAt.MARQUEE
        marqueeRepeatLimit = -1
        isSingleLine = true
        isSelected = true

        TextViewCompat.setTextAppearance(this, 2132017511)
    }
    /**
     * The icon is hidden until setIconVisible(true) or the editor preview shows it.
     */
    private val iconView = ImageView(context).apply {
        id = View.generateViewId()
        visibility = View.GONE
        setImageResource(R.drawable.ic_music_note_small_24dp)
        imageTintList = ColorStateList.valueOf(
            ResourcesCompat.getColor(context.resources, R.color.chroma_200, null)
        )
    }

    /**
     * Stored by setOnClickArtist; other code can read it, but only this class can assign it.
     */
    var artistClickListener: (() -> Unit)? = null
        private set

    init {
        // guidePercent is a fraction of the parent's width, so at 300px wide these guidelines sit
        // at 0, 300 and 600px, giving columns of 0–300 and 300–600.
        addView(topGuideline, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            orientation = LayoutParams.VERTICAL
            guidePercent = 0f
        })
        addView(middleGuideline, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            orientation = LayoutParams.VERTICAL
            guidePercent = 1f
        })
        addView(bottomGuideline, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            orientation = LayoutParams.VERTICAL
            guidePercent = 2f
        })

        // WRAP_CONTENT with constrainedWidth lets the title grow with its text but never past its
        // constraints. Title and icon form a packed chain with bias 0, so the icon sits right
        // after the text and the pair hugs the start guideline.
        addView(titleText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            constrainedWidth = true
            horizontalBias = 0f
            horizontalChainStyle = LayoutParams.CHAIN_PACKED
        })
        // A width of 0 means match constraints, so these lines stretch across their whole column.
        addView(artistText, LayoutParams(0, LayoutParams.WRAP_CONTENT))

        addView(iconView, LayoutParams(
            resources.dpToPx(16),
            resources.dpToPx(16)
        ).apply {
            marginStart = resources.dpToPx(4)
        })

        addView(subtitleText, LayoutParams(0, LayoutParams.WRAP_CONTENT))
        addView(artistSubtitleText, LayoutParams(0, LayoutParams.WRAP_CONTENT))

        // Constraints between guidelines and views within the container.
        titleText.layoutParams = (titleText.layoutParams as LayoutParams).apply {
            startToEnd = topGuideline.id
            endToStart = iconView.id
            topToTop = LayoutParams.PARENT_ID
        }
        artistText.layoutParams = (artistText.layoutParams as LayoutParams).apply {
            startToEnd = topGuideline.id
            endToEnd = middleGuideline.id
            topToBottom = titleText.id
        }

        // The icon is centred vertically on the title, and its end on middleGuideline closes the
        // chain.
        iconView.layoutParams = (iconView.layoutParams as LayoutParams).apply {
            startToEnd = titleText.id
            endToEnd = middleGuideline.id
            topToTop = titleText.id
            bottomToBottom = titleText.id
        }
        // The second column mirrors the first column's layout without an icon.
        subtitleText.layoutParams = (subtitleText.layoutParams as LayoutParams).apply {
            startToEnd = middleGuideline.id
            endToStart = bottomGuideline.id
            topToTop = LayoutParams.PARENT_ID
        }
        artistSubtitleText.layoutParams = (artistSubtitleText.layoutParams as LayoutParams).apply {
            startToEnd = middleGuideline.id
            endToStart = bottomGuideline.id
            topToBottom = subtitleText.id
        }

        artistText.setOnClickListener(SongDetailsClickListener(this, 0))
        artistSubtitleText.setOnClickListener(SongDetailsClickListener(this, 1))

        // The layout editor preview shows sample text and the icon, and SetTextI18n is suppressed
        // for these literals.
        if (isInEditMode) {
            titleText.text = "Song name"
            artistText.text = "Artist"
            iconView.visibility = View.VISIBLE
        }
    }

    fun setIconVisible(visible: Boolean) {
        // clone copies every child's current constraints, and the guideline percents are written
        // with the values from init. applyTo then pushes the set back, including the icon's
        // visibility, so the chain lays out again with or without the icon.
        ConstraintSet().run {
            clone(this@SongDetailsSliderView)

            setGuidelinePercent(topGuideline.id, 0f)
            setGuidelinePercent(middleGuideline.id, 1f)
            setGuidelinePercent(bottomGuideline.id, 2f)
            val visibility = if (visible) View.VISIBLE else View.GONE
            getConstraint(iconView.id).propertySet.visibility = visibility
            applyTo(this@SongDetailsSliderView)
        }
    }

    /**
     * A true isFeaturePlayerUnavailable shows the icon. Only the first column's texts are set
     * here.
     */
    fun setSongDetails(songTitle: String, artist: String, isFeaturePlayerUnavailable: Boolean) {
        setIconVisible(isFeaturePlayerUnavailable)
        titleText.text = songTitle
        artistText.text = artist
        titleText.ellipsize = TextUtils.TruncateAt.MARQUEE
        artistText.ellipsize = TextUtils.TruncateAt.MARQUEE
        titleText.ellipsize = TextUtils.TruncateAt.MARQUEE
        artistSubtitleText.ellipsize = TextUtils.TruncateAt.MARQUEE
    }

    /**
     * Passing null clears the stored callback.
     */
    fun setOnClickArtist(listener: (() -> Unit)?) {
        this.artistClickListener = listener
    }
}
