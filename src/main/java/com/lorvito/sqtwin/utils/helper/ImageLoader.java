/*
 * Wraps Glide to load a URL into an ImageView with full disk caching and the same placeholder and
 * error image. The four methods differ only in cropping, fade, thumbnail and circle shaping, and
 * each throws IllegalArgumentException for a null imageView before starting a request.
 */
package com.lorvito.sqtwin.utils.helper;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorvito.sqtwin.R;

public class ImageLoader {

  public static void loadImage(Context context, final ImageView imageView, String url) {
    if (imageView == null) {
      throw new IllegalArgumentException("argument error");
    }

      // centerCrop scales the image to fill the view and cuts off whatever overflows.
      Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop()
              .placeholder(R.mipmap.colleges_icon).error(R.mipmap.colleges_icon).crossFade().into(imageView);

  }

  public static void loadImageOriginal(Context context, final ImageView imageView, String url) {
    if (imageView == null) {
      throw new IllegalArgumentException("argument error");
    }

    // No crop is requested here, unlike loadImage.
    Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.mipmap.colleges_icon).error(R.mipmap.colleges_icon).crossFade().into(imageView);

  }

  public static void loadImageFaded(Context context, final ImageView imageView, String url) {
    if (imageView == null) {
      throw new IllegalArgumentException("argument error");
    }

    // thumbnail(0.5f) first shows a half-size version of the same image while the full one loads.
    Glide.with(context).load(url).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.mipmap.colleges_icon).error(R.mipmap.colleges_icon).
            thumbnail(0.5f).into(imageView);
  }

    public static void loadCircleImage(Context context, final ImageView imageView, String url) {
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }

        // CircleCrop squares the image itself before drawing the circle.
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.colleges_icon).error(R.mipmap.colleges_icon).thumbnail(0.5f).centerCrop().transform(new CircleCrop(context)).into(imageView);

    }

}
