/*
 * Gson type token for User, passed to toJson by PhotoJsonMapper.userToJson.
 */
package app.photos;

import com.google.gson.reflect.TypeToken;
import com.quavitec.flickrwallpaper.repositories.photos.User;

public final class UserJsonToken extends TypeToken<User> { }
