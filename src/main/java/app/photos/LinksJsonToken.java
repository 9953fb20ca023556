package app.photos;

import com.quavitec.flickrwallpaper.repositories.photos.Links;

/**
 * A concrete type argument keeps Links recoverable through getGenericSuperclass.
 */
public final class LinksJsonToken extends d.d.d.d0.a<Links> { }
