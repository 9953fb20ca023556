/*
 * Holds a group's id and name as an immutable value that can travel through Android Parcels, and
 * both strings are required at construction. writeToParcel writes the id and then the name. The
 * nested Creator reads them back in that same order to rebuild an equal instance, so the two
 * orders must stay in step. equals and hashCode both use the pair of fields together, so instances
 * that are equal also hash equally.
 */
package app.groups;

import android.os.Parcel;
import android.os.Parcelable;

import app.text.TextUtils2;

import kotlin.jvm.internal.Intrinsics;

public final class GroupModel implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Creator();

    public final String groupId;

    public final String groupName;

    /**
     * A null argument makes Intrinsics.checkNotNullParameter throw a NullPointerException that
     * names the parameter, so no instance ever has a null field.
     */
    public GroupModel(String id, String name) {
        if (id == null) {
            Intrinsics.checkNotNullParameter(id, "id");
            throw null;
        }
        if (name == null) {
            Intrinsics.checkNotNullParameter(name, "name");
            throw null;
        }

        this.groupId = id;
        this.groupName = name;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (parcel == null) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            throw null;
        }

        // This field order is the wire format: Creator.createFromParcel reads groupId first, then
        // groupName.
        parcel.writeString(this.groupId);
        parcel.writeString(this.groupName);
    }

    public final String getName() {
        return this.groupName;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only two strings are written and no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        // A match breaks out of the labeled block to the shared return true. The same reference
        // skips the comparison, and any other type or a differing field returns false.
        compare:
        {
            if (this != obj) {
                if (obj instanceof GroupModel) {
                    GroupModel other = (GroupModel) obj;
                    if (Intrinsics.areEqual(this.groupId, other.groupId)
                            && Intrinsics.areEqual(this.groupName, other.groupName)) {
                        break compare;
                    }
                }

                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        String value = this.groupId;
        int nameHash = 0;
        int idHash;
        if (value != null) {
            idHash = value.hashCode();
        } else {
            idHash = 0;
        }

        value = this.groupName;
        if (value != null) {
            nameHash = value.hashCode();
        }

        // Example: id "a" (hash 97) and name "b" (hash 98) give 97 * 31 + 98 = 3105.
        return idHash * 31 + nameHash;
    }

    @Override
    public String toString() {
        return TextUtils2.appendBoth(
                        TextUtils2
                                .newBuilder("GroupModel(id=")
                                .append(this.groupId)
                                .append(", name="),
                        this.groupName,
                        ")");
    }

    public static final class Creator implements Parcelable.Creator {
        public final Object createFromParcel(Parcel in) {
            if (in != null) {
                // Arguments are evaluated left to right, so the first string read becomes the id,
                // matching writeToParcel. A null string read from the parcel makes the constructor
                // throw.
                return new GroupModel(in.readString(), in.readString());
            } else {
                Intrinsics.checkNotNullParameter(in, "in");
                throw null;
            }
        }

        public final Object[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new GroupModel[size];
        }
    }
}
