package j.p.a;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in: kotlin.jvm.functions.Function0 under its obfuscated name; b() is invoke().
 */
public interface a<R> extends Function0<R> {
    R b();

    @Override
    default R invoke() {
        return b();
    }
}
