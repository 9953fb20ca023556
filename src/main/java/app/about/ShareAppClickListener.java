/*
 * One stateless click listener, reused through INSTANCE, that hands the clicked view's context to
 * the shared app-sharing helper.
 */
package app.about;

import android.content.Context;
import android.view.View;

import app.core.WallpaperUtils;

import kotlin.jvm.internal.Intrinsics;

/** Instance of a share click listener
 *
 *  @see WallpaperUtils.Helper#shareApp
 */
public final class ShareAppClickListener implements View.OnClickListener {
    public static final ShareAppClickListener INSTANCE = new ShareAppClickListener();

    @Override
    public final void onClick(View it) {
        WallpaperUtils.Helper helper = WallpaperUtils.Companion;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // The context comes from the clicked view rather than from a fragment, which is why a
        // single instance can serve every row it is attached to.
        Context context = it.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "it.context");
        helper.shareApp(context);
    }
}
