/*
 * Stand-in for CropImageView of the edmodo Android-Image-Cropper library
 * (com.theartofdev.edmodo.cropper), which no registry serves. Written from the app's calls
 * (ImageCropperActivity, CropResultObserver, SaveCroppedImageAction), not from the library.
 *
 * What it does: loads a bitmap from a file:// or content:// URI on a background thread, keeps a
 * crop rect in bitmap pixels (at first the whole image, or the largest centred rect of a fixed
 * aspect ratio), rotates the bitmap by multiples of 90 degrees, and crops the rect as the user
 * left it (optionally scaled to an exact size) to a Bitmap or to a file, again on a background
 * thread. Results reach the listeners on the main thread. It draws the image scaled to fit, the
 * area outside the crop rect dimmed and the crop rect outlined. One finger picks the region: down
 * inside the rect and moving moves it, down near a corner and moving resizes it from that corner
 * (keeping the ratio while it is fixed, never below a small minimum); the rect stays within the
 * image, and a new ratio or a rotation resets it. Guidelines ON draws thirds lines, ON_TOUCH only
 * while the finger is down. No zoom, pan or multi-touch: the autoZoom/progress/multi-touch flags
 * are stored only.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

public class CropImageView extends View {

    public enum RequestSizeOptions { NONE, RESIZE_EXACT }

    public enum Guidelines { OFF, ON_TOUCH, ON }

    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /** Outcome of a crop: the cropped bitmap (getCroppedImageAsync) or the written file's uri (saveCroppedImageAsync). */
    public static class CropResult {
        private final Bitmap bitmap;
        private final Uri uri;
        private final Exception error;

        public CropResult(Bitmap bitmap, Uri uri, Exception error) {
            this.bitmap = bitmap;
            this.uri = uri;
            this.error = error;
        }

        public Bitmap getBitmap() { return bitmap; }

        public Uri getUri() { return uri; }

        public Exception getError() { return error; }

        public boolean isSuccessful() { return error == null; }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dimPaint = new Paint();

    private Bitmap bitmap;                       // the loaded image, rotated as asked
    private final Rect cropRect = new Rect();    // in bitmap pixels
    private int aspectX = 1;
    private int aspectY = 1;
    private boolean fixedAspectRatio;

    private boolean showCropOverlay = true;
    private Guidelines guidelines = Guidelines.ON_TOUCH;
    private boolean autoZoomEnabled = true;
    private boolean showProgressBar = true;
    private boolean multiTouchEnabled;

    private static final int MOVE = 1;
    private static final int RESIZE = 2;
    private int drag;                            // 0, MOVE or RESIZE while a finger is down
    private float grabX, grabY;                  // MOVE: finger minus the rect's top left, bitmap pixels
    private int anchorX, anchorY;                // RESIZE: the corner opposite the dragged one
    private int dirX, dirY;                      // RESIZE: +1 or -1, where the dragged corner lies from the anchor

    private OnSetImageUriCompleteListener setImageUriListener;
    private OnCropImageCompleteListener cropImageListener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(Color.WHITE);
        outlinePaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        dimPaint.setColor(Color.argb(119, 0, 0, 0));
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        setImageUriListener = listener;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        cropImageListener = listener;
    }

    public void setShowCropOverlay(boolean show) { showCropOverlay = show; invalidate(); }

    public void setGuidelines(Guidelines value) { guidelines = value; invalidate(); }

    public void setAutoZoomEnabled(boolean enabled) { autoZoomEnabled = enabled; }

    public void setShowProgressBar(boolean show) { showProgressBar = show; }

    public void setMultiTouchEnabled(boolean enabled) { multiTouchEnabled = enabled; }

    /** Loads the image behind uri off the main thread, then tells the listener (error non-null on failure). */
    public void setImageUriAsync(final Uri uri) {
        runInBackground(() -> {
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                Bitmap decoded = BitmapFactory.decodeStream(in);
                if (decoded == null) throw new IOException("Cannot decode an image from " + uri);
                return decoded;
            }
        }, (loaded, error) -> {
            if (loaded != null) {
                bitmap = loaded;
                resetCropRect();
            }
            if (setImageUriListener != null) setImageUriListener.onSetImageUriComplete(this, uri, error);
        });
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        if (aspectRatioX <= 0 || aspectRatioY <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
        aspectX = aspectRatioX;
        aspectY = aspectRatioY;
        if (fixedAspectRatio) resetCropRect();
    }

    public void setFixedAspectRatio(boolean fixed) {
        fixedAspectRatio = fixed;
        resetCropRect();
    }

    /** Rotates the loaded image by degrees (±90 from the menu) and resets the crop rect. */
    public void rotateImage(int degrees) {
        if (bitmap == null || degrees % 360 == 0) return;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        resetCropRect();
    }

    /** The crop rect in pixels of the (rotated) image; empty while no image is loaded. */
    public Rect getCropRect() {
        return new Rect(cropRect);
    }

    public void getCroppedImageAsync(int reqWidth, int reqHeight, RequestSizeOptions options) {
        startCrop(null, null, 0, reqWidth, reqHeight, options);
    }

    public void saveCroppedImageAsync(Uri saveUri, Bitmap.CompressFormat format, int quality,
                                      int reqWidth, int reqHeight, RequestSizeOptions options) {
        startCrop(saveUri, format, quality, reqWidth, reqHeight, options);
    }

    private void startCrop(final Uri saveUri, final Bitmap.CompressFormat format, final int quality,
                           final int reqWidth, final int reqHeight, final RequestSizeOptions options) {
        final Bitmap source = bitmap;
        final Rect rect = new Rect(cropRect);
        runInBackground(() -> {
            if (source == null || rect.isEmpty()) throw new IllegalStateException("No image loaded to crop");
            Bitmap cropped = Bitmap.createBitmap(source, rect.left, rect.top, rect.width(), rect.height());
            // A whole-image crop can return the shown bitmap itself; callers recycle the result.
            if (cropped == source) cropped = source.copy(Bitmap.Config.ARGB_8888, false);
            if (options == RequestSizeOptions.RESIZE_EXACT) {
                int width = reqWidth > 0 ? reqWidth : cropped.getWidth();
                int height = reqHeight > 0 ? reqHeight : cropped.getHeight();
                if (width != cropped.getWidth() || height != cropped.getHeight()) {
                    cropped = Bitmap.createScaledBitmap(cropped, width, height, true);
                }
            }
            if (saveUri == null) return new CropResult(cropped, null, null);
            try (OutputStream out = "file".equals(saveUri.getScheme())
                    ? new FileOutputStream(saveUri.getPath())
                    : getContext().getContentResolver().openOutputStream(saveUri)) {
                if (!cropped.compress(format, quality, out)) throw new IOException("Cannot write " + saveUri);
            }
            cropped.recycle();
            return new CropResult(null, saveUri, null);
        }, (result, error) -> {
            if (result == null) result = new CropResult(null, saveUri, error);
            if (cropImageListener != null) cropImageListener.onCropImageComplete(this, result);
        });
    }

    /** Crop rect = whole image, or the largest centred rect of aspectX:aspectY when fixed. */
    private void resetCropRect() {
        if (bitmap == null) {
            cropRect.setEmpty();
        } else {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            if (fixedAspectRatio) {
                if ((long) width * aspectY > (long) height * aspectX) {
                    width = Math.max(1, (int) Math.round((double) height * aspectX / aspectY));
                } else {
                    height = Math.max(1, (int) Math.round((double) width * aspectY / aspectX));
                }
            }
            int left = (bitmap.getWidth() - width) / 2;
            int top = (bitmap.getHeight() - height) / 2;
            cropRect.set(left, top, left + width, top + height);
        }
        invalidate();
    }

    /** Where the image is drawn: scaled to fit and centred, in view pixels. */
    private RectF imageBounds() {
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float left = (getWidth() - bitmap.getWidth() * scale) / 2;
        float top = (getHeight() - bitmap.getHeight() * scale) / 2;
        return new RectF(left, top, left + bitmap.getWidth() * scale, top + bitmap.getHeight() * scale);
    }

    /** One finger moves the crop rect (down inside it) or resizes it from a corner (down near one). */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || cropRect.isEmpty() || getWidth() == 0 || getHeight() == 0) return false;
        RectF image = imageBounds();
        float scale = image.width() / bitmap.getWidth();
        float x = (event.getX() - image.left) / scale;   // in bitmap pixels
        float y = (event.getY() - image.top) / scale;
        float radius = 24 * getResources().getDisplayMetrics().density / scale;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                drag = 0;
                for (int corner = 0; corner < 4 && drag == 0; corner++) {
                    int cornerX = corner % 2 == 0 ? cropRect.left : cropRect.right;
                    int cornerY = corner < 2 ? cropRect.top : cropRect.bottom;
                    if (Math.abs(x - cornerX) <= radius && Math.abs(y - cornerY) <= radius) {
                        drag = RESIZE;
                        dirX = corner % 2 == 0 ? -1 : 1;
                        dirY = corner < 2 ? -1 : 1;
                        anchorX = dirX < 0 ? cropRect.right : cropRect.left;
                        anchorY = dirY < 0 ? cropRect.bottom : cropRect.top;
                    }
                }
                if (drag == 0 && cropRect.contains((int) x, (int) y)) {
                    drag = MOVE;
                    grabX = x - cropRect.left;
                    grabY = y - cropRect.top;
                }
                invalidate();
                return drag != 0;
            case MotionEvent.ACTION_MOVE:
                if (drag == MOVE) {
                    int left = Math.max(0, Math.min(Math.round(x - grabX), bitmap.getWidth() - cropRect.width()));
                    int top = Math.max(0, Math.min(Math.round(y - grabY), bitmap.getHeight() - cropRect.height()));
                    cropRect.offsetTo(left, top);
                } else if (drag == RESIZE) {
                    resizeTo(x, y, 2 * radius);
                }
                invalidate();
                return drag != 0;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                drag = 0;
                invalidate();
                return true;
        }
        return drag != 0;
    }

    /** Spans the rect from the anchor to the dragged corner at (x, y): at least min, within the image, of the ratio when fixed. */
    private void resizeTo(float x, float y, float min) {
        float width = Math.max((x - anchorX) * dirX, min);
        float height = Math.max((y - anchorY) * dirY, min);
        float maxWidth = dirX > 0 ? bitmap.getWidth() - anchorX : anchorX;
        float maxHeight = dirY > 0 ? bitmap.getHeight() - anchorY : anchorY;
        if (fixedAspectRatio) {
            float ratio = (float) aspectX / aspectY;
            width = Math.min(Math.max(width, height * ratio), Math.min(maxWidth, maxHeight * ratio));
            height = width / ratio;
        } else {
            width = Math.min(width, maxWidth);
            height = Math.min(height, maxHeight);
        }
        int w = Math.max(1, Math.round(width));
        int h = Math.max(1, Math.round(height));
        int left = dirX > 0 ? anchorX : anchorX - w;
        int top = dirY > 0 ? anchorY : anchorY - h;
        cropRect.set(left, top, left + w, top + h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) return;
        RectF image = imageBounds();
        float scale = image.width() / bitmap.getWidth();
        float left = image.left;
        float top = image.top;
        canvas.drawBitmap(bitmap, null, image, bitmapPaint);
        if (!showCropOverlay || cropRect.isEmpty()) return;
        RectF crop = new RectF(left + cropRect.left * scale, top + cropRect.top * scale,
                left + cropRect.right * scale, top + cropRect.bottom * scale);
        // Dim the image outside the crop rect, then outline it.
        canvas.drawRect(image.left, image.top, image.right, crop.top, dimPaint);
        canvas.drawRect(image.left, crop.bottom, image.right, image.bottom, dimPaint);
        canvas.drawRect(image.left, crop.top, crop.left, crop.bottom, dimPaint);
        canvas.drawRect(crop.right, crop.top, image.right, crop.bottom, dimPaint);
        canvas.drawRect(crop, outlinePaint);
        if (guidelines == Guidelines.ON || (guidelines == Guidelines.ON_TOUCH && drag != 0)) {
            for (int i = 1; i <= 2; i++) {
                float x = crop.left + crop.width() * i / 3;
                float y = crop.top + crop.height() * i / 3;
                canvas.drawLine(x, crop.top, x, crop.bottom, outlinePaint);
                canvas.drawLine(crop.left, y, crop.right, y, outlinePaint);
            }
        }
    }

    private interface Done<T> {
        void run(T value, Exception error);
    }

    /** Runs work on a plain background thread and hands its value or error to done on the main thread. */
    private <T> void runInBackground(final Callable<T> work, final Done<T> done) {
        new Thread(() -> {
            T value = null;
            Exception error = null;
            try {
                value = work.call();
            } catch (Exception e) {
                error = e;
            } catch (OutOfMemoryError e) {
                error = new RuntimeException("Image too large", e);
            }
            final T finalValue = value;
            final Exception finalError = error;
            mainHandler.post(() -> done.run(finalValue, finalError));
        }, "CropImageView").start();
    }
}
