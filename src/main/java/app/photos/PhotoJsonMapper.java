package app.photos;

import com.quavitec.flickrwallpaper.repositories.photos.Links;
import com.quavitec.flickrwallpaper.repositories.photos.URLs;
import com.quavitec.flickrwallpaper.repositories.photos.User;

import com.google.gson.Gson;

/**
 * Each method maps null to null without creating a Gson. Any other input goes to a new Gson along
 * with the matching token type.
 */
public final class PhotoJsonMapper {

    public final Links parseLinks(String links) {
        return links == null ? null : new Gson().fromJson(links, new LinksParseToken().b);
    }

    public final String linksToJson(Links links) {
        return links == null ? null : new Gson().toJson(links, new LinksJsonToken().b);
    }

    public final URLs parseUrls(String urls) {
        return urls == null ? null : new Gson().fromJson(urls, new UrlsParseToken().b);
    }

    public final String urlsToJson(URLs urls) {
        return urls == null ? null : new Gson().toJson(urls, new UrlsJsonToken().b);
    }

    public final User parseUser(String user) {
        return user == null ? null : new Gson().fromJson(user, new UserParseToken().b);
    }

    public final String userToJson(User user) {
        return user == null ? null : new Gson().toJson(user, new UserJsonToken().b);
    }
}
