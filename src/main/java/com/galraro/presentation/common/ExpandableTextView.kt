/*
 * Shows one piece of text in a collapsed or an expanded form inside an inflated
 * MultiLayoutBinding. The collapsed form puts the text in fourthView and the expanded form puts it
 * in secondView. Setting expanded picks the form, setting text re-renders in whichever form is
 * current, and collapsing with null or empty text falls through to the expanded form. The three
 * constructors do identical work.
 */
package com.galraro.presentation.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import app.binding.MultiLayoutBinding
import app.bottomsheet.ViewBindingFactory
import callbacks.ResultCallback
import extensions.bindExpandToggle
import app.helpers.hide as applyTextStyle
import app.helpers.onLayoutReady as bindLayoutListener
import app.helpers.show as clearTextStyle
import app.helpers.hide as resetTextStyle
import app.ui2.ExpandToggleListener

class ExpandableTextView : FrameLayout {

    /**
     * Property initializers write the backing field without calling the setter, so nothing is
     * rendered until expanded or text is assigned. The show call runs before the field is stored,
     * so code reached from it still reads the previous value.
     */
    var expanded: Boolean = false
        set(value) {
            if (value) showExpanded() else showCollapsed()
            field = value
        }
    var text: CharSequence? = null
        set(value) {
            // Assigning an equal value, such as null twice, returns without re-rendering.
            if (field == value) {
                return // prevents doing the below work
            }

            field = value

            if (expanded) showExpanded() else showCollapsed()
        }

    companion object {
        const val INITIAL_INDEX = 0
    }

    val binding: MultiLayoutBinding
    private val textViews: List<TextView>

    //<editor-fold desc="Constructors">
    constructor(context: Context) : super(context) {
        // The binding is inflated into this FrameLayout, and the map casts each of the three views
        // to TextView, so a view of another type throws ClassCastException here.
        val inflater = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = MultiLayoutBinding.inflate(inflater, this)
        textViews = listOf(binding.fourthView, binding.thirdView, binding.secondView).map { it as TextView }

        // Toggle listeners go on fourthView and thirdView only, with 0 and 1 as the last argument,
        // and are skipped in the layout editor preview.
        if (!isInEditMode) {
            binding.fourthView.bindExpandToggle(ExpandToggleListener(this, null, 0))
            binding.thirdView.bindExpandToggle(ExpandToggleListener(this, null, 1))
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = MultiLayoutBinding.inflate(inflater, this)
        textViews = listOf(binding.fourthView, binding.thirdView, binding.secondView).map { it as TextView }

        if (!isInEditMode) {
            binding.fourthView.bindExpandToggle(ExpandToggleListener(this, null, 0))
            binding.thirdView.bindExpandToggle(ExpandToggleListener(this, null, 1))
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        val inflater = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = MultiLayoutBinding.inflate(inflater, this)
        textViews = listOf(binding.fourthView, binding.thirdView, binding.secondView).map { it as TextView }

        if (!isInEditMode) {
            binding.fourthView.bindExpandToggle(ExpandToggleListener(this, null, 0))
            binding.thirdView.bindExpandToggle(ExpandToggleListener(this, null, 1))
        }
    }
    //</editor-fold>

    private fun showCollapsed(): Unit = with(binding) {
        // Per the imports, applyTextStyle and resetTextStyle are aliases of app.helpers.hide, and
        // clearTextStyle is an alias of app.helpers.show.
        fourthView.clearTextStyle(null)
        thirdView.clearTextStyle(null)
        secondView.resetTextStyle()

        // Null and zero-length text both render the expanded form instead, so secondView rather
        // than fourthView receives the text.
        if (this@ExpandableTextView.text == null || this@ExpandableTextView.text?.isEmpty() == true)
            showExpanded()
        else (fourthView as TextView).apply {

            // Inside apply, the bare text is fourthView's, while the qualified one is this view's
            // property.
            text = this@ExpandableTextView.text

            bindLayoutListener(
                ViewBindingFactory(
                    this@ExpandableTextView,
                    2
                )
            )
        }
    }

    fun showExpanded(): Unit = with(binding) {
        fourthView.applyTextStyle(null)
        thirdView.applyTextStyle(null)
        (secondView as TextView).apply {
            clearTextStyle(null)

            text = this@ExpandableTextView.text
        }
    }

    /**
     * Runs the lambda on fourthView, thirdView and secondView in that order; for example,
     * setTextViewProperties { textSize = 14f } sets all three.
     */
    fun setTextViewProperties(properties: TextView.() -> Unit) = textViews.forEach { properties.invoke(it) }

}
