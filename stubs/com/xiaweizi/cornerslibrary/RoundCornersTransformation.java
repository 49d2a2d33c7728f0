// Replacement for the corners library's transformation: a Glide BitmapTransformation that rounds
// the corners by the property's radius, with Glide's TransformationUtils doing the work. Not the
// maker's code.
package com.xiaweizi.cornerslibrary;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class RoundCornersTransformation extends BitmapTransformation {
    private final int radius;

    public RoundCornersTransformation(Context context, CornersProperty property) {
        radius = property.radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(("RoundCornersTransformation" + radius).getBytes(StandardCharsets.UTF_8));
    }
}
