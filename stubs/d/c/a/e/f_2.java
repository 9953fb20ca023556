package d.c.a.e;

/**
 * Stand-in: the crash kit's protobuf encoder (CodedOutputStream) under its obfuscated name.
 */
public final class f_2 {
    private f_2() {}

    /** computeTagSize: bytes of the varint tag of a field number (wire type 0). */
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
