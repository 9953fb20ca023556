/*
 * Gson type token for URLs, passed to toJson by PhotoJsonMapper.urlsToJson.
 */
package app.photos;

import com.google.gson.reflect.TypeToken;
import com.quavitec.flickrwallpaper.repositories.photos.URLs;

public final class UrlsJsonToken extends TypeToken<URLs> { }
