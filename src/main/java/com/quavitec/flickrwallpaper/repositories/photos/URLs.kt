/*
 * Five optional URL strings, raw through thumb, each defaulting to an empty string.
 */
package com.quavitec.flickrwallpaper.repositories.photos

import androidx.annotation.Keep

@Keep
data class URLs (
    val raw: String? = "",
    val full: String? = "",
    val regular: String? = "",
    val small: String? = "",
    val thumb: String? = ""
)
