package app.network;

import k.y;

public final class MediaTypes {
    /**
     * Built once at class load from the multipart form-data type string.
     */
    public static final y multipartMediaType = y.f.b("multipart/form-data");
    public static final MediaTypes instance = new MediaTypes();

    public final y getMultipartMediaType() {
        return multipartMediaType;
    }
}
