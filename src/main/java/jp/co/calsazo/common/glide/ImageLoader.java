/*
 * Static helpers that load local drawables, bitmaps and remote URLs into ImageViews through Glide,
 * each building its own RequestOptions for caching, timeout, placeholder, error image and shape.
 * String URLs given to the plain and no-cache loaders go through getGlideUrl, which attaches a
 * header set built once on first use. The circle loaders and LoadRoundImage pass their model to
 * Glide directly, so those requests carry none of those headers.
 */
package jp.co.calsazo.common.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import jp.co.calsazo.common.R;
import jp.co.calsazo.common.utils.EnvironmentUtils;
import jp.co.calsazo.common.utils.UIUtils;

public class ImageLoader {
    public static final int ERROR_IMG_PIC = R.drawable.ic_launcher_background;
    public static String flavor;

    /**
     * Volatile so that the double-checked lock in getLazyHeaders publishes a fully built header
     * set to other threads.
     */
    private static volatile LazyHeaders lazyHeaders = null;

    private static LazyHeaders getLazyHeaders() {
        if (lazyHeaders == null) {
            synchronized (ImageLoader.class) {
                if (lazyHeaders == null) {
                    // This is decided once: staging builds get a Basic Authorization header from
                    // EnvironmentUtils, others get an empty header set, and the result is kept for
                    // the life of the process.
                    if (EnvironmentUtils.getInstance().isStaging()) {
                        lazyHeaders = new LazyHeaders.Builder()
                                .addHeader("Authorization",
                                        EnvironmentUtils.getInstance().getCredentialBasic())
                                .build();
                    } else {
                        lazyHeaders = new LazyHeaders.Builder().build();
                    }
                }
            }
        }
        return lazyHeaders;
    }

    /**
     * 加载本地图片
     */
    public static void loadImage(Context context, @DrawableRes int resId, ImageView imageView) {
        loadImage(context, resId, imageView, ERROR_IMG_PIC);
    }

    public static void loadImage(Fragment fragment, String url, ImageView imageView) {
        // getActivity() returns null when the fragment is not attached; the context check in the
        // called loader then skips the load.
        loadImage(fragment.getActivity(), url, imageView, ERROR_IMG_PIC);
    }

    public static void loadImageForPerson(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView, ERROR_IMG_PIC);
    }

    public static void loadImage(Context cxt, String url, ImageView imageView, int errorImgPic) {
        // DATA keeps only the downloaded source bytes in the disk cache, the timeout is 30000 ms,
        // and errorImgPic is shown if the load fails; no placeholder is set.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .set(HttpGlideUrlLoader.TIMEOUT, 30 * 1000) // 超时时间 30s
                .error(errorImgPic)
                .dontAnimate();

        // With a null context the method returns quietly, so nothing is loaded and the view keeps
        // its current image.
        if (cxt == null) {
            return;
        }

        // thumbnail(0.2f) first shows a copy at 20% of the target size while the full image is
        // loading.
        Glide.with(cxt)
                .load(getGlideUrl(url))
                .apply(options)
                .thumbnail(0.2f)
                .into(imageView);
    }

    public static void loadNoCacheImage(Context cxt, String url, ImageView imageView, int errorResource) {
        // Skips both the memory and disk caches, so each call downloads the image again; the error
        // resource doubles as the placeholder.
        RequestOptions options = new RequestOptions()
                .set(HttpGlideUrlLoader.TIMEOUT, 30 * 1000) // 超时时间 30s
                .placeholder(errorResource)
                .error(errorResource)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .dontAnimate();

        if (cxt == null) {
            return;
        }

        Glide.with(cxt)
                .load(getGlideUrl(url))
                .apply(options)
                .thumbnail(0.2f)
                .into(imageView);
    }

    public static void loadImage(Context cxt, String url, ImageView imageView) {
        // Same as the four-argument URL loader, except that no error or placeholder image is set.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .set(HttpGlideUrlLoader.TIMEOUT, 30 * 1000) // 超时时间 30s
                .dontAnimate();

        if (cxt == null) {
            return;
        }

        Glide.with(cxt)
                .load(getGlideUrl(url))
                .apply(options)
                .thumbnail(0.2f)
                .into(imageView);
    }

    /**
     * 加载本地图片
     */
    public static void loadImage(Context cxt, @DrawableRes int resId, ImageView imageView, int errorImgPic) {
        // Local drawable loader in which the error image also serves as the placeholder.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .set(HttpGlideUrlLoader.TIMEOUT, 30 * 1000) // 超时时间 30s
                .placeholder(errorImgPic)
                .error(errorImgPic)
                .dontAnimate();

        if (cxt == null) {
            return;
        }

        Glide.with(cxt)
                .load(resId)
                .apply(options)
                .thumbnail(0.2f)
                .into(imageView);
    }

    public static void loadImage(Context cxt, Bitmap bitmap, ImageView imageView) {
        // Loaded with Glide's default options and no thumbnail.
        Glide.with(cxt)
                .load(bitmap)
                .into(imageView);
    }

    /**
     * 加载圆角图片
     */
    public static void LoadRoundImage(Context cxt, Object url, ImageView imageView, int errorRes) {
        // Corners are rounded by UIUtils.dp(6) as a bitmap transform. url is an Object, so any
        // model Glide accepts can be passed, and it is loaded without the shared headers.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp(6)))
                .set(HttpGlideUrlLoader.TIMEOUT, 30 * 1000) // 超时时间 30s
                .placeholder(errorRes)
                .error(errorRes)
                .dontAnimate();

        if (cxt == null) {
            return;
        }

        Glide.with(cxt)
                .load(url)
                .apply(options)
                .thumbnail(0.2f)
                .into(imageView);
    }

    /**
     * 加载圆形图片
     */
    public static void loadCircleImage(Context cxt, String url, ImageView imageView, int errorImgPic) {
        // The plain url string is loaded, so the headers from getLazyHeaders are not attached.
        Glide.with(cxt)
                .load(url)
                .apply(RequestOptions.bitmapTransform(new CircleCrop())
                        .set(HttpGlideUrlLoader.TIMEOUT, 30 * 1000) // 超时时间 30s
                        .placeholder(errorImgPic)
                        .error(errorImgPic)
                        .dontAnimate())
                .into(imageView);
    }

    public static void loadCircleNoCacheImage(Context cxt, String url, ImageView imageView, int errorImgPic) {
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop())
                .set(HttpGlideUrlLoader.TIMEOUT, 30 * 1000) // 超时时间 30s
                .placeholder(errorImgPic)
                .error(errorImgPic)
                .dontAnimate();
        Glide.with(cxt)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载圆形图片
     */
    public static void loadCircleImage(Context cxt, String url, ImageView imageView) {
        // Circle-cropped with the 30000 ms timeout, but no placeholder or error image.
        Glide.with(cxt)
                .load(url)
                .apply(RequestOptions.bitmapTransform(new CircleCrop())
                        .set(HttpGlideUrlLoader.TIMEOUT, 30 * 1000) // 超时时间 30s
                        .dontAnimate())
                .into(imageView);
    }

    /**
     * Every call pairs the url with the one header set cached by getLazyHeaders, so on staging
     * each such request carries the Authorization header.
     */
    public static GlideUrl getGlideUrl(String url) {
        return new GlideUrl(url, getLazyHeaders());
    }


}
