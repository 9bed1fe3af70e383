/*
 * Runnable that appends one cover thumbnail to a StoryVideoCropLayout's cover strip. It wraps the
 * given bitmap in a new ImageView and adds it to the layout's coverView, so each run grows the
 * strip by one frame.
 */
package app.story.crop;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obnotro.vc.func.story.crop.StoryVideoCropLayout;

import kotlin.jvm.internal.Intrinsics;

public final class CoverFrameRunnable implements Runnable {
    public final Bitmap $bitmap;
    public final StoryVideoCropLayout layout;

    @Override // java.lang.Runnable
    public final void run() {
        Bitmap bitmap = this.$bitmap;
        Intrinsics.checkNotNullParameter(layout, "this$0");
        try {
            LinearLayout linearLayout = layout.coverView;
            if (linearLayout != null) {
                ImageView imageView = new ImageView(layout.getContext());
                // Width is edgeMargin truncated to int, so 12.7 becomes 12, and the height fills
                // the strip.
                imageView.setLayoutParams(new LinearLayout.LayoutParams((int) layout.edgeMargin, LinearLayout.LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageBitmap(bitmap);
                linearLayout.addView(imageView);
                return;
            }
            // A null coverView raises Kotlin's uninitialized-property exception, a
            // RuntimeException that the catch below logs, so the frame is simply not added.
            Intrinsics.throwUninitializedPropertyAccessException("coverView");
            throw null;
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public CoverFrameRunnable(StoryVideoCropLayout storyVideoCropLayout, Bitmap bitmap) {
        this.layout = storyVideoCropLayout;
        this.$bitmap = bitmap;
    }
}
