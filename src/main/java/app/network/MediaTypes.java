/*
 * Holds one multipart/form-data media type, parsed once when the class loads and handed out by its
 * getter.
 */
package app.network;

import okhttp3.MediaType;

public final class MediaTypes {
    public static final MediaType multipartMediaType = MediaType.get("multipart/form-data");
    public static final MediaTypes instance = new MediaTypes();

    public final MediaType getMultipartMediaType() {
        return multipartMediaType;
    }
}
