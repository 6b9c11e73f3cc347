/*
 * Request body that carries the ids of the tags the user prefers, under TagIds.
 */
package com.galraro.data.user.model.request

import com.google.gson.annotations.SerializedName

data class UpdatePreferredTags(@SerializedName("TagIds") val tagIds: ArrayList<Int>)
