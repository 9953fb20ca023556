package j.p.b;

/**
 * Stand-in: kotlin.jvm.internal.DefaultConstructorMarker (final in the stdlib) under its
 * obfuscated name. Only ever passed as null to mark a synthetic constructor.
 */
public final class c {
    private c() {}
}
