/*
 * Each method starts a Glide request bound to the given context and ends in the view. They differ
 * only in what shows while loading, what shows on failure, and which shape transforms are applied;
 * radii are in pixels.
 */
package lanroro.renrenbus.user.com.util.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads images from URLs into views with Glide.
 */
public class ImageLoader {

    /**
     * Shows nothing while loading; the error image is shown when the URL can't be loaded.
     */
    public static void loadImageNoPlaceholder(Context context, String url, ImageView view, int errorRes) {
        // Only a failed load gets errorRes; nothing is set for the loading phase.
        Glide.with(context).load(url).apply(new RequestOptions().error(errorRes)).into(view);
    }

    /**
     * The placeholder shows while loading and stays when the URL can't be loaded.
     * The placeholder shows while loading and when the URL can't be loaded.
     */
    public static void loadImage(Context context, String url, ImageView view, int placeholderRes) {
        // The same resource serves as placeholder and error image, so a failed load leaves the
        // view looking as it did while loading.
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(placeholderRes).error(placeholderRes)).into(view);
    }

    /**
     * The picture with its two top corners rounded by radius pixels; the error image when the URL
     * can't be loaded.
     */
    public static void loadTopRounded(Context context, String url, ImageView view, int errorRes, int radius) {
        // GranularRoundedCorners takes top-left, top-right, bottom-right and bottom-left radii, so
        // only the top two are rounded. With no crop, the rounding follows the picture's own
        // edges, not the view's.
        Glide.with(context).load(url).apply(new RequestOptions().error(errorRes)
                .transform(new GranularRoundedCorners(radius, radius, 0, 0))).into(view);
    }

    /**
     * The picture with all four corners rounded by radius pixels; the error image when the URL
     * can't be loaded.
     */
    public static void loadRoundedAll(Context context, String url, ImageView view, int errorRes, int radius) {
        // The picture is rounded as decoded, without first being cropped to the view.
        Glide.with(context).load(url).apply(new RequestOptions().error(errorRes)
                .transform(new RoundedCorners(radius))).into(view);
    }

    /**
     * Cropped to the view with rounded corners of the given radius (px).
     */
    public static void loadRoundedCorners(Context context, String url, ImageView view, int placeholderRes, int radius) {
        // Order matters here. CenterCrop first fits the picture to the view's size, so the
        // rounding then lands on the view's corners; in the reverse order, the crop could cut the
        // rounded corners away.
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(placeholderRes).error(placeholderRes)
                .transform(new CenterCrop(), new RoundedCorners(radius))).into(view);
    }
}
