/*
 * Mutable options holder. prepare selects centre-crop and build returns the same instance, so the
 * two chain in either order.
 */
package imageoptions;

import android.widget.ImageView;

/**
 * How imageloader.ImageLoader fits a loaded image into its view.
 */
public class LoadOptions {
    public ImageView.ScaleType scaleType;

    /** Selects centre-crop fitting. */
    public LoadOptions prepare() {
        scaleType = ImageView.ScaleType.CENTER_CROP;
        return this;
    }

    public LoadOptions build() {
        return this;
    }
}
