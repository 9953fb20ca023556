package app.photos;

import com.quavitec.flickrwallpaper.repositories.photos.User;

/**
 * Subclassing with User fixes the type argument in class metadata.
 */
public final class UserParseToken extends d.d.d.d0.a<User> { }
