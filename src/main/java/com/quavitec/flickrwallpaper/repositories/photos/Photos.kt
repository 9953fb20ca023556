/*
 * Gson maps one page of a photo listing, with page counters and the photo list read from the JSON
 * key photo. Every field is nullable, so a missing key arrives as null.
 */
package com.quavitec.flickrwallpaper.repositories.photos

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Photos (
    @SerializedName("page")
    val page: Int?,
    @SerializedName("pages")
    val pages: Int?,
    @SerializedName("perPage")
    val perPage: Int?,
    @SerializedName("total")
    val total: Int?,
    @SerializedName("photo")
    val photos: ArrayList<Photo>?
)
