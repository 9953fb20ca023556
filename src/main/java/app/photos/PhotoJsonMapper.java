package app.photos;

import com.quavitec.flickrwallpaper.repositories.photos.Links;
import com.quavitec.flickrwallpaper.repositories.photos.URLs;
import com.quavitec.flickrwallpaper.repositories.photos.User;

import d.d.d.j_2;

/**
 * Each method maps null to null without creating a j_2. Any other input goes to a new j_2 along
 * with the matching token type.
 */
public final class PhotoJsonMapper {

    public final Links parseLinks(String links) {
        return links == null ? null : new j_2().a(links, new LinksParseToken().b);
    }

    public final String linksToJson(Links links) {
        return links == null ? null : new j_2().a(links, new LinksJsonToken().b);
    }

    public final URLs parseUrls(String urls) {
        return urls == null ? null : new j_2().a(urls, new UrlsParseToken().b);
    }

    public final String urlsToJson(URLs urls) {
        return urls == null ? null : new j_2().a(urls, new UrlsJsonToken().b);
    }

    public final User parseUser(String user) {
        return user == null ? null : new j_2().a(user, new UserParseToken().b);
    }

    public final String userToJson(User user) {
        return user == null ? null : new j_2().a(user, new UserJsonToken().b);
    }
}
