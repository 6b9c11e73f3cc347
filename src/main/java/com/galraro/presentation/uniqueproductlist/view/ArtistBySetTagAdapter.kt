/*
 * Holds the artist rows in profiles and, while compact is set, one spinner row after them. View
 * type 1 marks any position inside profiles and 0 the position past it, so the spinner can only be
 * last. Binding an artist row loads its image and sets its click; binding the spinner calls
 * onLoadMore, so paging follows scrolling.
 */
package com.galraro.presentation.uniqueproductlist.view

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.helpers.ViewUtils
import app.image.ThumborImageManager
import com.galraro.R
import com.galraro.data.artist.model.response.ArtistProfile

/**
 * The artists found for the chosen set tags, one row each (image and name). While [compact] is set
 * (the last page came back full) a spinner row follows, and binding it asks for the next page.
 */
class ArtistBySetTagAdapter(
    val imageManager: ThumborImageManager,
    val onArtistClick: ((ArtistProfile) -> Any?)?,
    val onLoadMore: (() -> Any?)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var compact = false

    val profiles: List<ArtistProfile> = ArrayList()

    class ArtistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.image)
        val title: TextView = itemView.findViewById(R.id.title)
    }

    class SpinnerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * With 3 profiles and compact set this is 4: positions 0 to 2 are artists and 3 is the
     * spinner.
     */
    override fun getItemCount() = profiles.size + if (compact) 1 else 0

    override fun getItemViewType(position: Int) = if (position < profiles.size) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 1) ArtistViewHolder(ViewUtils.inflate(parent, R.layout.item_profile))
        else SpinnerViewHolder(ViewUtils.inflate(parent, R.layout.progress_spinner))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ArtistViewHolder) {
            val profile = profiles[position]
            holder.title.text = profile.identity.name
            // The placeholder goes in first so a recycled row doesn't keep the previous artist's
            // image while the new one loads.
            holder.image.setImageResource(R.drawable.ic_unknown_artist)
            // One image manager serves every row and is set up per bind: the row view, then the
            // URL, then the target image.
            imageManager.bindView(holder.itemView)
            imageManager.setUrl(profile.image)
            imageManager.load(holder.image)
            holder.itemView.setOnClickListener { onArtistClick?.invoke(profile) }
        } else {
            // Runs whenever the spinner row is bound, as it scrolls into view; with a null
            // callback no further page is asked for.
            onLoadMore?.invoke()
        }
    }
}
