package app.download;

import androidx.viewpager.widget.ViewPager;

/**
 * Gives empty bodies for scrolling and scroll-state changes, so subclasses implement only the remaining method.
 */
public abstract class PageChangeAdapter implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
