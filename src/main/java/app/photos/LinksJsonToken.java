/*
 * Gson type token for Links, passed to toJson by PhotoJsonMapper.linksToJson.
 */
package app.photos;

import com.google.gson.reflect.TypeToken;
import com.quavitec.flickrwallpaper.repositories.photos.Links;

public final class LinksJsonToken extends TypeToken<Links> { }
