/*
 * Top-level response wrapper: stat is declared non-null, while message, code and the photos page
 * may come back null.
 */
package com.quavitec.flickrwallpaper.repositories.photos

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PhotosResModel (
    @SerializedName("stat")
    val stat: String,
    val message: String?,
    val code: Int?,
    @SerializedName("photos")
    val photos: Photos?
)
