package j.p.b;

import kotlin.jvm.internal.Lambda;

/**
 * Stand-in: kotlin.jvm.internal.Lambda under its obfuscated name.
 */
@SuppressWarnings("rawtypes")
public abstract class f_2 extends Lambda {
    public f_2(int arity) {
        super(arity);
    }
}
