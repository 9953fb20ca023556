package app.photos;

import com.quavitec.flickrwallpaper.repositories.photos.User;

/**
 * A concrete type argument keeps User recoverable through getGenericSuperclass.
 */
public final class UserJsonToken extends d.d.d.d0.a<User> { }
