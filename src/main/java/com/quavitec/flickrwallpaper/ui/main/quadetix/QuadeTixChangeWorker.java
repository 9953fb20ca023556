/*
 * Background job that moves the rotating wallpaper on to the next stored image. It reads the saved
 * current id, loads every image from the database and picks the entry after the matching one. It
 * saves that id back, then decodes the file and applies it to the lock and/or home screen
 * according to two preferences. It reports success even when nothing was applied.
 */
package com.quavitec.flickrwallpaper.ui.main.quadetix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.quavitec.flickrwallpaper.repositories.AppDB;
import com.quavitec.flickrwallpaper.repositories.quadetix.QuadeTixImage;

import app.core.Preferences;

import app.wallpaper.WallpaperSetTask;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

public final class QuadeTixChangeWorker
  extends Worker
{
  public QuadeTixChangeWorker(Context context, WorkerParameters workerParams)
  {
    super(context, workerParams);
  }
  
  @Override
  public ListenableWorker.Result doWork()
  {
    int currentId = Preferences.companion.getInstance().getInt("currentWallpaperId", -1);
    AppDB.Companion database = AppDB.companion;
    Context context = getApplicationContext();
    List<QuadeTixImage> images = database.getInstance(context).getQuadeTixImageDao().getAll();
    if (!images.isEmpty())
    {
      // Take the image after the current one, wrapping around to the first
      int size = images.size();
      int nextIndex = 0;
      int index = 0;
      // Example: with ids [4,7,9] and current 7, the match is at index 1, so nextIndex is 2 (id
      // 9). With current 9, the match is last, so nextIndex stays 0. An unknown id such as -1
      // scans to the end and also gives 0.
      while (index < size)
      {
        if (images.get(index).getId() != currentId)
        {
          index++;
          continue;
        }
        if (index < images.size() - 1) {
          nextIndex = index + 1;
        }
        break;
      }
      QuadeTixImage image = images.get(nextIndex);
      // The id is stored before the file and decode checks, so a missing or undecodable image is
      // passed over on the next run instead of being retried.
      Preferences.companion.getInstance().setInt("currentWallpaperId", image.getId());
      if (new File(image.getFilePath()).exists())
      {
        Bitmap bitmap = BitmapFactory.decodeFile(image.getFilePath());
        if (bitmap != null)
        {
          WeakReference reference = new WeakReference(getApplicationContext());
          boolean setLock = Preferences.companion.getInstance().getBoolean("set_dynamic_wall_lock", true);
          boolean setHome = Preferences.companion.getInstance().getBoolean("set_dynamic_wall_home", true);
          WallpaperSetTask.applier.applyWallpaper(bitmap, setLock, setHome, reference);
        }
      }
    }
    return ListenableWorker.Result.success();
  }
}
