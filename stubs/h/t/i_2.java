package h.t;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

/**
 * Stand-in: androidx.room.RoomOpenHelper under its obfuscated name, with its Delegate (a) and
 * ValidationResult (b).
 */
public class i_2 extends RoomOpenHelper {
    public i_2(DatabaseConfiguration configuration, a delegate, String identityHash, String legacyHash) {
        super(configuration, delegate, identityHash, legacyHash);
    }

    /** RoomOpenHelper.Delegate. */
    public abstract static class a extends RoomOpenHelper.Delegate {
        public a(int version) {
            super(version);
        }
    }

    /** RoomOpenHelper.ValidationResult. */
    public static class b extends RoomOpenHelper.ValidationResult {
        public b(boolean isValid, String expectedFoundMsg) {
            super(isValid, expectedFoundMsg);
        }
    }
}
