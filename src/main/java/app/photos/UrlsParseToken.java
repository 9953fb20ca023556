/*
 * Gson type token for URLs, passed to fromJson by PhotoJsonMapper.parseUrls.
 */
package app.photos;

import com.google.gson.reflect.TypeToken;
import com.quavitec.flickrwallpaper.repositories.photos.URLs;

public final class UrlsParseToken extends TypeToken<URLs> { }
