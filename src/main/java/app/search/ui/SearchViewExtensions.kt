package app.search.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.helpers.localise
import com.galraro.data.util.LocalisedString

/** The inflater of the list a search row is created for. */
val ViewGroup.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(context)

/** The text of [values] in the app's language, as [android.content.Context.localise] picks it. */
fun View.localise(values: List<LocalisedString>?): String? = context.localise(values)
