/*
 * Username and name default to empty, while links and profile_image default to new empty nested
 * objects.
 */
package com.quavitec.flickrwallpaper.repositories.photos

import androidx.annotation.Keep

@Keep
data class User (
    val username: String? = "",
    val name: String? = "",
    val links: UserLinks? = UserLinks(),
    val profile_image: UserProfileImages? = UserProfileImages()
)
