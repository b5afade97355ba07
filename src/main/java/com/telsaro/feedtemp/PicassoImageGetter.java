package com.telsaro.feedtemp;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Gives Html.fromHtml an empty drawable for each image at once and has Picasso load the image
 * into it; when the bitmap arrives the drawable takes its size and the TextView redraws.
 */
public class PicassoImageGetter implements Html.ImageGetter {

    private final TextView textView;
    private final Resources resources;
    private final Picasso picasso;

    public PicassoImageGetter(TextView textView, Resources resources, Picasso picasso) {
        this.textView = textView;
        this.resources = resources;
        this.picasso = picasso;
    }

    @Override
    public Drawable getDrawable(String source) {
        ImageDrawable drawable = new ImageDrawable();
        picasso.load(source).into(drawable);
        return drawable;
    }

    /**
     * Picasso holds a target weakly; the span in the TextView's text keeps this one alive.
     */
    private class ImageDrawable extends BitmapDrawable implements Target {

        Drawable image;

        @Override
        public void draw(Canvas canvas) {
            if (image != null) {
                image.draw(canvas);
            }
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            image = new BitmapDrawable(resources, bitmap);
            image.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            textView.setText(textView.getText());
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }
    }
}
