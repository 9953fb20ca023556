/*
 * Record of one downloaded image: id and file URI string, with date taken and size defaulting to
 * empty.
 */
package com.quavitec.flickrwallpaper.repositories.download

import androidx.annotation.Keep

@Keep
data class DownloadedImage (
    val id: String,
    val filePathUriString: String,
    val dateTaken: String? = "",
    val size: String? = "",
)
