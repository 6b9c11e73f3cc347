package app.push

import android.text.StaticLayout
import android.text.TextPaint

/** StaticLayout.Builder (API 23+) calls for laying out text. */
object StaticLayoutHelper {

    @JvmStatic
    fun obtainBuilder(text: CharSequence, end: Int, paint: TextPaint, width: Int): StaticLayout.Builder =
        StaticLayout.Builder.obtain(text, 0, end, paint, width)

    /** Without extra font padding, as the StaticLayout constructor is used below API 23. */
    @JvmStatic
    fun withDefaults(builder: StaticLayout.Builder): StaticLayout.Builder = builder.setIncludePad(false)
}
