/*
 * Holds a user's self link string, which defaults to empty.
 */
package com.quavitec.flickrwallpaper.repositories.photos

import androidx.annotation.Keep

@Keep
data class UserLinks (
    val self: String? = ""
)
