package d.d.d.d0;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Stand-in: com.google.gson.reflect.TypeToken under its obfuscated name; b is its type.
 */
public class a<T> extends TypeToken<T> {
    public final Type b = getType();
}
