/*
 * Gson type token for Links, passed to fromJson by PhotoJsonMapper.parseLinks.
 */
package app.photos;

import com.google.gson.reflect.TypeToken;
import com.quavitec.flickrwallpaper.repositories.photos.Links;

public final class LinksParseToken extends TypeToken<Links> { }
