/*
 * Fluent loader: with or from makes an instance, load and apply set the address and options, and
 * into starts one background thread per call. That thread opens the address (HTTP or HTTPS with
 * timeouts, anything else through the ContentResolver), decodes it and posts the bitmap to the
 * main looper. Instances are mutable, so reusing one for a second request overwrites the first
 * request's address; newRequest gives a fresh instance on the same context.
 */
package imageloader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import imageoptions.LoadOptions;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads an image from an address into an ImageView: the address is opened and decoded off the
 * main thread, and the bitmap is set on the main thread. A failed load is logged and leaves the
 * view as it was.
 */
public final class ImageLoader {
    private static final String TAG = "ImageLoader";
    private static final int TIMEOUT_MS = 15000;

    private final Context context;
    private String address;
    private LoadOptions options;

    private ImageLoader(Context context) {
        // The application context is kept so that a pending load does not hold on to the Activity
        // passed to from.
        this.context = context.getApplicationContext();
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public static ImageLoader from(Activity activity) {
        return new ImageLoader(activity);
    }

    /**
     * Returns a new instance that shares only the context, with no address or options.
     */
    public ImageLoader newRequest() {
        return new ImageLoader(context);
    }

    public ImageLoader load(String address) {
        this.address = address;
        return this;
    }

    public ImageLoader apply(LoadOptions options) {
        this.options = options;
        return this;
    }

    public void into(final ImageView view) {
        // The scale type is set at once on the calling thread, before the image arrives. With no
        // options, or no scale type in them, the view keeps its own scale type.
        if (options != null && options.scaleType != null) {
            view.setScaleType(options.scaleType);
        }
        // Copied to a local so that a later load call on this instance cannot change what this
        // thread fetches.
        final String address = this.address;
        // A Handler on the main looper lets the bitmap be set on the thread that owns the view.
        final Handler mainThread = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final Bitmap bitmap = decode(address);
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            view.setImageBitmap(bitmap);
                        }
                    });
                } catch (IOException | RuntimeException e) {
                    // Catches IOException from opening or decoding and RuntimeException, such as
                    // one from parsing a null or malformed address. The thread then ends without
                    // touching the view.
                    Log.e(TAG, "Could not load " + address, e);
                }
            }
        }, TAG).start();
    }

    private Bitmap decode(String address) throws IOException {
        Uri uri = Uri.parse(address);
        String scheme = uri.getScheme();
        InputStream in;
        HttpURLConnection connection = null;
        // The scheme match ignores case, so HTTPS addresses also go over the network. A null
        // scheme fails both tests and falls through to the content resolver.
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            connection = (HttpURLConnection) new URL(address).openConnection();
            // Connecting and each read time out after 15 seconds, raising an IOException that into
            // logs.
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            in = connection.getInputStream();
        } else {
            in = context.getContentResolver().openInputStream(uri);
        }
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // decodeStream returns null for data it cannot decode. Turning that into an
            // IOException lets into log it like any other failure.
            if (bitmap == null) {
                throw new IOException("Not an image");
            }
            return bitmap;
        } finally {
            // Closed in finally, so the stream and connection are released whether decoding
            // succeeds or fails.
            in.close();
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
