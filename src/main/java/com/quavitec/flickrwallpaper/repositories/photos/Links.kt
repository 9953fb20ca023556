/*
 * Holds an optional download location string, which defaults to empty when not supplied.
 */
package com.quavitec.flickrwallpaper.repositories.photos

import androidx.annotation.Keep

@Keep
data class Links (
    val download_location: String? = "",
)
