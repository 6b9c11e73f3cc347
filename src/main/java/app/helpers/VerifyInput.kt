package app.helpers

import android.text.InputType
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/**
 * Sets up a mobile number field for the verify step: a single line of phone digits whose keyboard
 * action is "done", the action the verify screens listen for.
 */
fun TextView.inferVerifyAction() {
    inputType = InputType.TYPE_CLASS_PHONE
    isSingleLine = true
    imeOptions = EditorInfo.IME_ACTION_DONE
}
