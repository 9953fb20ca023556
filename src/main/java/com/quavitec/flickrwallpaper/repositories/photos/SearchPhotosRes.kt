/*
 * Search result page carrying a total count, total_pages and the photos listed under results.
 */
package com.quavitec.flickrwallpaper.repositories.photos

import androidx.annotation.Keep

@Keep
data class SearchPhotosRes (
    val total: Int,
    val total_pages: Int,
    val results: ArrayList<Photo>
)
