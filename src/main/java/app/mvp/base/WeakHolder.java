/*
 * Keeps a value through a WeakReference, so holding it does not stop it being collected; get
 * returns null before set, after clear, or once the value is collected.
 */
package app.mvp.base;

import java.lang.ref.WeakReference;

public abstract class WeakHolder<V> {
    public WeakReference<V> reference;

    public void set(V v) {
        reference = new WeakReference<>(v);
    }

    public void clear() {
        if (reference != null)
            reference.clear();
    }

    public V get() {
        if (reference != null && reference.get() != null)
            return reference.get();

        return null;
    }
}
