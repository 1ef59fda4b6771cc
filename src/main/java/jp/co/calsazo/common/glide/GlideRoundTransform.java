/*
 * Glide bitmap transformation that first center-crops the image to the requested size, then
 * redraws it onto a same-sized bitmap. The top corners are rounded, and the lower part is painted
 * as a plain rectangle so the bottom corners stay square.
 */
package jp.co.calsazo.common.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class GlideRoundTransform extends BitmapTransformation {

    /**
     * Corner radius in pixels; for example, the default 4 dp on a screen with density 3 gives 12
     * px.
     */
    private final float radius;

    public GlideRoundTransform() {
        this(4);
    }

    public GlideRoundTransform(int dp) {
        super();
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return roundCrop(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight));
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) {
            return null;
        }

        // Reuses a pooled ARGB_8888 bitmap of the source's size when the pool has one, and
        // otherwise allocates a new one.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);

        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);

        Paint paint = new Paint();

        // With a CLAMP shader, the source pixels are painted at their own coordinates, so each
        // shape drawn below copies the image only inside that shape.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        paint.setAntiAlias(true);

        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // 左下角以及右下角不要圆角
        RectF bottomRect = new RectF(0f, 100f, source.getWidth(), source.getHeight());
        // The plain rectangle starts 100 px from the top and covers the rounded bottom corners
        // drawn just before, so everything below that line keeps square edges.
        canvas.drawRect(bottomRect, paint);

        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}
