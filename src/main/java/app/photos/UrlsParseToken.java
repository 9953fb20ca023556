package app.photos;

import com.quavitec.flickrwallpaper.repositories.photos.URLs;

/**
 * Subclassing with URLs fixes the type argument in class metadata.
 */
public final class UrlsParseToken extends d.d.d.d0.a<URLs> { }
