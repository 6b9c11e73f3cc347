package com.galraro.presentation.alarm.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TimePicker

class AlarmTimePicker(
    context: Context,
    attrs: AttributeSet
) : TimePicker(context, attrs) {

    @JvmField
    var onTouchReleaseListener: (() -> Unit)? = null

    fun setOnTouchReleaseListener(listener: (() -> Unit)?) {
        onTouchReleaseListener = listener
    }

    // Down, move and up events stay with the picker and keep the parent from
    // intercepting them; any other action is intercepted here.
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_MOVE,
            MotionEvent.ACTION_POINTER_DOWN,
            MotionEvent.ACTION_POINTER_UP,
            MotionEvent.ACTION_UP -> {
               if (ev.actionMasked == MotionEvent.ACTION_UP) {
                   onTouchReleaseListener?.invoke()
               }
                // Asking the parent not to intercept keeps a scrolling container from taking the
                // drag while the wheels move.
                parent?.requestDisallowInterceptTouchEvent(true)
                return false
            }
        }

        // Returning true for any other action, such as cancel, intercepts it at the picker.
        return true
    }
}
