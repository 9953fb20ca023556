package app.photos;

import com.quavitec.flickrwallpaper.repositories.photos.Links;

/**
 * Subclassing with Links fixes the type argument in class metadata.
 */
public final class LinksParseToken extends d.d.d.d0.a<Links> { }
