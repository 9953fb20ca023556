/*
 * Holds one photo record as Gson reads it from JSON, and rebuilds such a record from a stored
 * FavoritePhoto. Fields marked with SerializedName take their JSON key from the annotation, and
 * the rest match by property name. The companion factory copies a FavoritePhoto field by field, so
 * each constructor parameter here needs a matching property there.
 */
package com.quavitec.flickrwallpaper.repositories.photos

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.quavitec.flickrwallpaper.repositories.favorite.FavoritePhoto

/**
 * Keep stops code shrinking from removing or renaming this class. Gson matches unannotated fields
 * such as id, owner, title and views by their property names, so a rename would silently leave
 * them unfilled. Only id is required. Most other fields default to null, but width, height, color,
 * description and alt_description default to an empty string, urls, links and user default to new
 * objects, and likes defaults to zero. The square size fields are Int, while the other height and
 * width fields are String.
 */
@Keep
data class Photo (
    var id : String,
    var owner : String? = null,
    var secret : String? = null,
    var server : String? = null,
    var farm : Int? = null,
    var title : String? = null,
    @SerializedName("ispublic")
    var isPublic : Int? = null,
    @SerializedName("isfriend")
    var isFriend : Int? = null,
    @SerializedName("isfamily")
    var isFamily : Int? = null,
    @SerializedName("dateupload")
    var dateUpload : String? = null,
    @SerializedName("datetaken")
    var dateTaken : String? = null,
    @SerializedName("datetakengranularity")
    var dateTakenGranularity : String? = null,
    @SerializedName("datetakenunknown")
    var dateTakenUnknown : String? = null,
    @SerializedName("ownername")
    var ownerName : String? = null,
    var views : String? = null,
    @SerializedName("url_sq")
    var urlSq : String? = null,
    @SerializedName("height_sq")
    var heightSq : Int? = null,
    @SerializedName("width_sq")
    var widthSq : Int? = null,
    @SerializedName("url_t")
    var urlT : String? = null,
    @SerializedName("height_t")
    var heightT : String? = null,
    @SerializedName("width_t")
    var widthT : String? = null,
    @SerializedName("url_s")
    var urlS : String? = null,
    @SerializedName("height_s")
    var heightS : String? = null,
    @SerializedName("width_s")
    var widthS : String? = null,
    @SerializedName("url_q")
    var urlQ : String? = null,
    @SerializedName("height_q")
    var heightQ : String? = null,
    @SerializedName("width_q")
    var widthQ : String? = null,
    @SerializedName("url_m")
    var urlM : String? = null,
    @SerializedName("height_m")
    var heightM : String? = null,
    @SerializedName("width_m")
    var widthM : String? = null,
    @SerializedName("url_n")
    var urlN : String? = null,
    @SerializedName("height_n")
    var heightN : String? = null,
    @SerializedName("width_n")
    var widthN : String? = null,
    @SerializedName("url_z")
    var urlZ : String? = null,
    @SerializedName("height_z")
    var heightZ : String? = null,
    @SerializedName("width_z")
    var widthZ : String? = null,
    @SerializedName("url_c")
    var urlC : String? = null,
    @SerializedName("height_c")
    var heightC : String? = null,
    @SerializedName("width_c")
    var widthC : String? = null,
    @SerializedName("url_l")
    var urlL : String? = null,
    @SerializedName("height_l")
    var heightL : String? = null,
    @SerializedName("width_l")
    var widthL : String? = null,
    @SerializedName("url_o")
    var urlO : String? = null,
    @SerializedName("height_o")
    var heightO : String? = null,
    @SerializedName("width_o")
    var widthO : String? = null,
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
    // The companion object lets callers write Photo.fromFavorite(...) without an existing Photo
    // instance.
    companion object {
        /**
         * Builds a Photo whose every constructor field takes the value of the same-named
         * FavoritePhoto property. The urls, links and user references are passed on as they are,
         * not rebuilt, so the new Photo shares those objects with the favorite.
         */
        fun fromFavorite(favoritePhoto:FavoritePhoto):Photo{
            // All arguments are positional, so their order must follow the constructor exactly. If
            // a field is added or moved in the constructor, this call must change too. Two
            // neighbouring parameters of the same type, such as a height and width pair, would
            // still compile if they were swapped, but their values would end up in the wrong
            // fields.
            return Photo(favoritePhoto.id, favoritePhoto.owner, favoritePhoto.secret, favoritePhoto.server, favoritePhoto.farm,
                favoritePhoto.title, favoritePhoto.isPublic, favoritePhoto.isFriend, favoritePhoto.isFamily, favoritePhoto.dateUpload,
                favoritePhoto.dateTaken, favoritePhoto.dateTakenGranularity, favoritePhoto.dateTakenUnknown, favoritePhoto.ownerName,
                favoritePhoto.views, favoritePhoto.urlSq, favoritePhoto.heightSq, favoritePhoto.widthSq, favoritePhoto.urlT, favoritePhoto.heightT, favoritePhoto.widthT,
                favoritePhoto.urlS, favoritePhoto.heightS, favoritePhoto.widthS, favoritePhoto.urlQ, favoritePhoto.heightQ, favoritePhoto.widthQ,
                favoritePhoto.urlM, favoritePhoto.heightM, favoritePhoto.widthM, favoritePhoto.urlN, favoritePhoto.heightN, favoritePhoto.widthN,
                favoritePhoto.urlZ, favoritePhoto.heightZ, favoritePhoto.widthZ, favoritePhoto.urlC, favoritePhoto.heightC, favoritePhoto.widthC,
                favoritePhoto.urlL, favoritePhoto.heightL, favoritePhoto.widthL, favoritePhoto.urlO, favoritePhoto.heightO, favoritePhoto.widthO,
                favoritePhoto.width, favoritePhoto.height, favoritePhoto.color, favoritePhoto.description, favoritePhoto.alt_description,
                favoritePhoto.urls, favoritePhoto.links, favoritePhoto.likes, favoritePhoto.user)
        }
    }

}
