package j.p.b;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stand-in: kotlin.jvm.internal.Intrinsics under the obfuscated name the app calls.
 * Each overload hands on to the real stdlib check.
 */
public final class e {
    private e() {}

    /** throwParameterIsNullException: a non-null parameter was passed null. */
    public static void a(String parameterName) {
        Intrinsics.checkNotNullParameter(null, parameterName);
    }

    /** throwNpe. */
    public static void a() {
        Intrinsics.throwNpe();
    }

    /** checkExpressionValueIsNotNull. */
    public static void a(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** areEqual. */
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** throwUninitializedPropertyAccessException. */
    public static void b(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
