package h.p;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * Stand-in: androidx.lifecycle.MutableLiveData under its obfuscated name, with the obfuscated
 * members the app calls.
 */
public class r<T> extends MutableLiveData<T> {

    /** getValue. */
    public T a() {
        return getValue();
    }

    /** postValue: the callers run on worker threads. */
    public void a(T value) {
        postValue(value);
    }

    /** setValue. */
    public void b(T value) {
        setValue(value);
    }

    /** observe. */
    public void a(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
