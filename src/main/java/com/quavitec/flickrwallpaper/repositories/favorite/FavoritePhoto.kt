/*
 * Holds a favorite photo as a mutable data record whose fields mirror those of Photo: an id, owner
 * and date metadata, and a URL, height and width for each size suffix, followed by width, height,
 * color, descriptions, links, likes and user. The companion object builds one from a Photo by
 * copying every field across. Only id is required; every other field is nullable and has a
 * default.
 */
package com.quavitec.flickrwallpaper.repositories.favorite

import androidx.annotation.Keep
import com.quavitec.flickrwallpaper.repositories.photos.Links
import com.quavitec.flickrwallpaper.repositories.photos.Photo
import com.quavitec.flickrwallpaper.repositories.photos.URLs
import com.quavitec.flickrwallpaper.repositories.photos.User

/**
 * Keep stops code shrinking from removing or renaming the class. The last nine fields are
 * read-only and default to empty strings, 0 or freshly built URLs, Links and User objects rather
 * than null.
 */
@Keep
data class FavoritePhoto(
    var id: String,
    var owner: String? = null,
    var secret: String? = null,
    var server: String? = null,
    var farm: Int? = null,
    var title: String? = null,
    var isPublic: Int? = null,
    var isFriend: Int? = null,
    var isFamily: Int? = null,
    var dateUpload: String? = null,
    var dateTaken: String? = null,
    var dateTakenGranularity: String? = null,
    var dateTakenUnknown: String? = null,
    var ownerName: String? = null,
    var views: String? = null,
    var urlSq: String? = null,
    var heightSq: Int? = null,
    var widthSq: Int? = null,
    var urlT: String? = null,
    var heightT: String? = null,
    var widthT: String? = null,
    var urlS: String? = null,
    var heightS: String? = null,
    var widthS: String? = null,
    var urlQ: String? = null,
    var heightQ: String? = null,
    var widthQ: String? = null,
    var urlM: String? = null,
    var heightM: String? = null,
    var widthM: String? = null,
    var urlN: String? = null,
    var heightN: String? = null,
    var widthN: String? = null,
    var urlZ: String? = null,
    var heightZ: String? = null,
    var widthZ: String? = null,
    var urlC: String? = null,
    var heightC: String? = null,
    var widthC: String? = null,
    var urlL: String? = null,
    var heightL: String? = null,
    var widthL: String? = null,
    var urlO: String? = null,
    var heightO: String? = null,
    var widthO: String? = null,
    val width: String? = "",
    val height: String? = "",
    val color: String? = "",
    val description: String? = "",
    val alt_description: String? = "",
    val urls: URLs? = URLs(),
    val links: Links? = Links(),
    val likes: Int? = 0,
    val user: User? = User()
) {
    // Nested class for converting photo to this
    companion object PhotoConverter {
        /**
         * Arguments are passed by position up to alt_description, so they must follow the
         * constructor's parameter order exactly. Most of them are String?, so a reordering would
         * still compile but would silently put values in the wrong fields.
         */
        fun fromPhoto(photo: Photo): FavoritePhoto {
            // A null width, height or color becomes "", and a null urls, links or user becomes a
            // new default instance. A photo with a null color and null likes therefore yields
            // color "" and likes 0. Description and alt_description are passed as they are, so
            // they can still be null.
            return FavoritePhoto(
                photo.id,
                photo.owner,
                photo.secret,
                photo.server,
                photo.farm,
                photo.title,
                photo.isPublic,
                photo.isFriend,
                photo.isFamily,
                photo.dateUpload,
                photo.dateTaken,
                photo.dateTakenGranularity,
                photo.dateTakenUnknown,
                photo.ownerName,
                photo.views,
                photo.urlSq,
                photo.heightSq,
                photo.widthSq,
                photo.urlT,
                photo.heightT,
                photo.widthT,
                photo.urlS,
                photo.heightS,
                photo.widthS,
                photo.urlQ,
                photo.heightQ,
                photo.widthQ,
                photo.urlM,
                photo.heightM,
                photo.widthM,
                photo.urlN,
                photo.heightN,
                photo.widthN,
                photo.urlZ,
                photo.heightZ,
                photo.widthZ,
                photo.urlC,
                photo.heightC,
                photo.widthC,
                photo.urlL,
                photo.heightL,
                photo.widthL,
                photo.urlO,
                photo.heightO,
                photo.widthO,
                photo.width.orEmpty(),
                photo.height.orEmpty(),
                photo.color.orEmpty(),
                photo.description,
                photo.alt_description,
                urls = photo.urls ?: URLs(),
                links = photo.links ?: Links(),
                likes = photo.likes ?: 0,
                user = photo.user ?: User(),
            )

        }
    }

}
