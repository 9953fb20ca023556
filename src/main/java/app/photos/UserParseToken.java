/*
 * Gson type token for User, passed to fromJson by PhotoJsonMapper.parseUser.
 */
package app.photos;

import com.google.gson.reflect.TypeToken;
import com.quavitec.flickrwallpaper.repositories.photos.User;

public final class UserParseToken extends TypeToken<User> { }
