/*
 * View pager that lets a zoomable image page keep horizontal drags while it can still pan, so the
 * page swipe happens only once the image reaches its edge.
 */
package com.quavitec.flickrwallpaper.ui.viewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;
import androidx.viewpager.widget.ViewPager;

import com.ortiz.touchview.TouchImageView;

@Keep
public final class ExtendedViewPager
  extends ViewPager
{
  public ExtendedViewPager(Context context)
  {
    super(context);
  }
  
  public ExtendedViewPager(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }
  
  @Override
  public boolean canScroll(View view, boolean checkView, int dx, int x, int y)
  {
    if ((view instanceof TouchImageView)) {
      // The sign is flipped as in the base ViewPager check: a drag delta of dx means scrolling the
      // content in the -dx direction.
      return ((TouchImageView)view).canScrollHorizontally(-dx);
    }
    return super.canScroll(view, checkView, dx, x, y);
  }
}
