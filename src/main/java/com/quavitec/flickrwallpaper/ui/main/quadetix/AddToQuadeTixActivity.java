/*
 * Image cropper screen that turns on dynamic mode before the inherited cropper setup runs, and
 * keeps a lazy id-keyed cache of looked-up views.
 */
package com.quavitec.flickrwallpaper.ui.main.quadetix;

import android.os.Bundle;
import android.view.View;

import com.quavitec.flickrwallpaper.ui.cropper.ImageCropperActivity;

import java.util.HashMap;

public final class AddToQuadeTixActivity
  extends ImageCropperActivity
{
  public HashMap viewCache;
  
  public View findCachedViewById(int id)
  {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    View cachedView = (View)this.viewCache.get(Integer.valueOf(id));
    View result;
    if (cachedView == null)
    {
      cachedView = findViewById(id);
      this.viewCache.put(Integer.valueOf(id), cachedView);
      result = cachedView;
    }
    else
    {
      result = cachedView;
    }
    return result;
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // The flag is set before super.onCreate so it is already in place while the inherited setup
    // runs.
    setDynamic(true);
    super.onCreate(savedInstanceState);
  }
}
