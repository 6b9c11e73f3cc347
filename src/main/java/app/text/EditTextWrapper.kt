package app.text

import android.widget.EditText

/** An edit field handed to a player event handler; no screen in this tree builds it. */
class EditTextWrapper(val editText: EditText)
