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
        return links == null ? null : new Gson().fromJson(links, new LinksParseToken().getType());
    }

    public final String linksToJson(Links links) {
        return links == null ? null : new Gson().toJson(links, new LinksJsonToken().getType());
    }

    public final URLs parseUrls(String urls) {
        return urls == null ? null : new Gson().fromJson(urls, new UrlsParseToken().getType());
    }

    public final String urlsToJson(URLs urls) {
        return urls == null ? null : new Gson().toJson(urls, new UrlsJsonToken().getType());
    }

    public final User parseUser(String user) {
        return user == null ? null : new Gson().fromJson(user, new UserParseToken().getType());
    }

    public final String userToJson(User user) {
        return user == null ? null : new Gson().toJson(user, new UserJsonToken().getType());
    }
}
