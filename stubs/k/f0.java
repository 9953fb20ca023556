package k;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * Stand-in: okhttp3.RequestBody under its obfuscated name, with its Companion (a_4) whose
 * a(content, type) is RequestBody.create. It hands on to the real body.
 */
public final class f0 extends RequestBody {
    public static final a a_4 = new a();

    private final RequestBody body;

    private f0(RequestBody body) {
        this.body = body;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        body.writeTo(sink);
    }

    /** RequestBody.Companion. */
    public static final class a {
        /** create(content, contentType). */
        public f0 a(String content, MediaType contentType) {
            return new f0(RequestBody.create(contentType, content));
        }
    }
}
