/*
 * Parcelable value that holds one download's progress, photo id, url, local file path, two flags,
 * description and a download location string. The main constructor rejects any null string, the
 * mask constructor first replaces selected arguments with defaults, and the no-argument
 * constructor builds an all-default state. writeToParcel and DownloadStateCreator must use the
 * same field order, and equals, hashCode and toString cover all eight fields.
 */
package app.download;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadState implements Parcelable {
    /**
     * Android looks up this Creator by the field name CREATOR when it unparcels the class.
     */
    public static final Parcelable.Creator CREATOR = new DownloadStateCreator();
    /**
     * Not range-checked here; DownloadDialogFragment treats any value of 100 or more as complete.
     */
    public final int progressPercent;
    public final String photoId;
    public final String url;
    public final String downloadedFilePath;
    public final boolean isSetWallpaper;
    public final boolean isAddToQuadeTix;
    public final String description;
    public final String unsplashPhotoDownloadLocation;

    public final String getDescription() {
        return this.description;
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    public int describeContents() {
        // Nothing written here is a file descriptor, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (dest == null) {
            Intrinsics.checkNotNullParameter(dest, "parcel");
            throw null;
        }
        // Booleans are written as the ints 1 or 0. The order must match the reads in
        // createFromParcel exactly, because swapping two strings would silently swap those fields.
        dest.writeInt(this.progressPercent);
        dest.writeString(this.photoId);
        dest.writeString(this.url);
        dest.writeString(this.downloadedFilePath);
        dest.writeInt(this.isSetWallpaper ? 1 : 0);
        dest.writeInt(this.isAddToQuadeTix ? 1 : 0);
        dest.writeString(this.description);
        dest.writeString(this.unsplashPhotoDownloadLocation);
    }

    /**
     * A null in any of the five strings throws; progressPercent and the two flags accept any
     * value.
     */
    public DownloadState(int progressPercent, String photoId, String url, String downloadedFilePath, boolean isSetWallpaper, boolean isAddToQuadeTix, String description, String unsplashPhotoDownloadLocation) {
        if (photoId == null) {
            Intrinsics.checkNotNullParameter(photoId, "photoId");
            throw null;
        }

        if (url == null) {
            Intrinsics.checkNotNullParameter(url, "url");
            throw null;
        }

        if (downloadedFilePath == null) {
            Intrinsics.checkNotNullParameter(downloadedFilePath, "downloadedFilePath");
            throw null;
        }

        if (description == null) {
            Intrinsics.checkNotNullParameter(description, "description");
            throw null;
        }

        if (unsplashPhotoDownloadLocation == null) {
            Intrinsics.checkNotNullParameter(unsplashPhotoDownloadLocation, "unsplashPhotoDownloadLocation");
            throw null;
        }
        this.progressPercent = progressPercent;
        this.photoId = photoId;
        this.url = url;
        this.downloadedFilePath = downloadedFilePath;
        this.isSetWallpaper = isSetWallpaper;
        this.isAddToQuadeTix = isAddToQuadeTix;
        this.description = description;
        this.unsplashPhotoDownloadLocation = unsplashPhotoDownloadLocation;
    }

    // Each set bit in defaultsMask replaces the matching argument with its default value.
    public DownloadState(int progressPercent, String photoId, String url, String downloadedFilePath, boolean isSetWallpaper, boolean isAddToQuadeTix, String description, String unsplashPhotoDownloadLocation, int defaultsMask) {
        // Bits: 1 progress, 2 photoId, 4 url, 8 path, 16 isSetWallpaper, 32 isAddToQuadeTix, 64
        // description, 128 location. E.g. mask 6 replaces only photoId and url with "".
        this((defaultsMask & 1) != 0 ? 0 : progressPercent,
                (defaultsMask & 2) != 0 ? "" : photoId,
                (defaultsMask & 4) != 0 ? "" : url,
                (defaultsMask & 8) != 0 ? "" : downloadedFilePath,
                (defaultsMask & 16) != 0 ? false : isSetWallpaper,
                (defaultsMask & 32) != 0 ? false : isAddToQuadeTix,
                (defaultsMask & 64) != 0 ? "" : description,
                (defaultsMask & 128) != 0 ? "" : unsplashPhotoDownloadLocation);
    }

    public DownloadState() {
        // Mask 255 sets all eight bits, so every null here becomes 0, "" or false before the null
        // checks run; the result is progress 0, empty strings and both flags false.
        this(0, (String)null, (String)null, (String)null, false, false, (String)null, (String)null, 255);
    }

    @Override
    public boolean equals(Object o) {
        // The same instance returns true at once; otherwise all eight fields must match, with
        // strings compared null-safely through areEqual.
        if (this != o) {
            if (o instanceof DownloadState) {
                DownloadState other = (DownloadState) o;
                if (this.progressPercent == other.progressPercent && Intrinsics.areEqual(this.photoId, other.photoId)
                    && Intrinsics.areEqual(this.url, other.url) && Intrinsics.areEqual(this.downloadedFilePath, other.downloadedFilePath)) {
                    if (this.isSetWallpaper == other.isSetWallpaper && this.isAddToQuadeTix == other.isAddToQuadeTix && Intrinsics.areEqual(this.description, other.description) && Intrinsics.areEqual(this.unsplashPhotoDownloadLocation, other.unsplashPhotoDownloadLocation)) {
                        return true;
                    }
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // The constructor rejects null strings, so the null branches are only a guard. For
        // example, an all-default state hashes every field to 0, so the result is 0.
        int progressHash = Integer.hashCode(this.progressPercent);
        String value = this.photoId;
        int photoIdHash = value != null?value.hashCode():0;
        value = this.url;
        int urlHash = value != null?value.hashCode():0;
        value = this.downloadedFilePath;
        int pathHash = value != null?value.hashCode():0;
        int setWallpaperHash = this.isSetWallpaper ? 1 : 0;
        int addToQuadeTixHash = this.isAddToQuadeTix ? 1 : 0;
        value = this.description;
        int descriptionHash = value != null?value.hashCode():0;
        value = this.unsplashPhotoDownloadLocation;
        int locationHash = value != null?value.hashCode():0;
        // A 31-based fold in field order; int overflow just wraps, which is fine for a hash.
        return ((((((progressHash * 31 + photoIdHash) * 31 + urlHash) * 31 + pathHash) * 31 + setWallpaperHash) * 31 + addToQuadeTixHash) * 31 + descriptionHash) * 31 + locationHash;
    }

    @Override
    public String toString() {
        return "DownloadState(progressPercent=" + this.progressPercent + ", photoId=" + this.photoId + ", url=" + this.url + ", downloadedFilePath=" + this.downloadedFilePath + ", isSetWallpaper=" + this.isSetWallpaper + ", isAddToQuadeTix=" + this.isAddToQuadeTix + ", description=" + this.description + ", unsplashPhotoDownloadLocation=" + this.unsplashPhotoDownloadLocation + ")";
    }

    public static final class DownloadStateCreator implements Parcelable.Creator {
        @Override
        public final DownloadState createFromParcel(Parcel in) {
            if (in == null) {
                Intrinsics.checkNotNullParameter(in, "in");
                throw null;
            }
            // Java evaluates arguments left to right, so the reads follow writeToParcel's order; a
            // null string in the parcel fails the constructor's null check.
            return new DownloadState(in.readInt(), in.readString(), in.readString(), in.readString(), in.readInt() != 0, in.readInt() != 0, in.readString(), in.readString());
        }

        @Override
        public final DownloadState[] newArray(int size) {
            // Returns an array of the requested size with every element null.
            return new DownloadState[size];
        }
    }
}
