package com.galraro.data.artist.model.response

import G6.b_2
import com.galraro.data.tag.model.TypedTag
import com.galraro.data.util.LocalisedString

/**
 * Identity, Image and Content map from keys of the same name, while TypedTags and Translations
 * bind to differently named fields.
 */
data class ArtistProfile(
    @b_2("Identity") var identity: Identity,
    @b_2("Image") var image: String,
    @b_2("Content") var content: String?,
    @b_2("TypedTags") var tags: List<TypedTag>?,
    @b_2("Translations") var translations: List<LocalisedString>?
) {
    /**
     * The payload nests id and name under Identity rather than at the top level of the profile.
     */
    data class Identity(@b_2("ArtistId") var id: Int, @b_2("Name") var name: String)
}
