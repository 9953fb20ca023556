package d.c.a.e;

/** Stand-in: c(n), the tag size TextUtils2 adds: the bytes of n << 3 as a varint. */
public final class f_2 {
    private f_2() {}

    public static int c(int fieldNumber) {
        int tag = fieldNumber << 3;
        int size = 1;
        while ((tag & ~0x7F) != 0) {
            tag >>>= 7;
            size++;
        }
        return size;
    }
}
