package app.photos;

import com.quavitec.flickrwallpaper.repositories.photos.URLs;

/**
 * A concrete type argument keeps URLs recoverable through getGenericSuperclass.
 */
public final class UrlsJsonToken extends d.d.d.d0.a<URLs> { }
