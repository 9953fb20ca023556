/*
 * Pairs an integer id with a file path string for one image.
 */
package com.quavitec.flickrwallpaper.repositories.quadetix

import androidx.annotation.Keep

@Keep
data class QuadeTixImage (
    val id: Int,
    val filePath: String
)
