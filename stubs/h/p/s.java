package h.p;

import androidx.lifecycle.Observer;

/**
 * Stand-in: androidx.lifecycle.Observer under its obfuscated name; a(value) is onChanged.
 */
public interface s<T> extends Observer<T> {
    void a(T value);

    @Override
    default void onChanged(T value) {
        a(value);
    }
}
