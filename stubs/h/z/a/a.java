package h.z.a;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Stand-in: androidx.viewpager.widget.PagerAdapter under its obfuscated name; subclasses
 * implement the obfuscated callbacks, which the real ones hand on to.
 */
public abstract class a extends PagerAdapter {
    /** getCount. */
    public abstract int a();

    /** isViewFromObject. */
    public abstract boolean a(View view, Object object);

    /** destroyItem. */
    public abstract void a(ViewGroup container, int position, Object object);

    /** getItemPosition. */
    public abstract int a(Object object);

    /** instantiateItem. */
    public abstract Object a(ViewGroup container, int position);

    @Override
    public int getCount() {
        return a();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return a(view, object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        a(container, position, object);
    }

    @Override
    public int getItemPosition(Object object) {
        return a(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return a(container, position);
    }
}
