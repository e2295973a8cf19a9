/*
 * Shows a horizontal row of identical star images, sized and spaced from XML attributes. init()
 * reads the RatingBar styleable for spacing, size and the fill drawable. It draws that drawable
 * once into a square bitmap, which setStarCount() reuses for every star it adds. Until
 * setStarCount() is called, the layout has no children.
 */
package com.fenvavel.sxf.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenvavel.sxf.R;

public class MyStarBar extends LinearLayout {

    private Bitmap starFillBitmap;
    private int starSize;
    private int starDistance = 0;
    Context context;

    public MyStarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MyStarBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        this.context = context;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatingBar);
        starDistance = (int) typedArray.getDimension(R.styleable.RatingBar_starDistance, 0);
        // The fallback of 20 is returned unchanged by getDimension, so it is treated as pixels.
        starSize = (int) typedArray.getDimension(R.styleable.RatingBar_starSize, 20);

        // drawableToBitmap sizes its bitmap from starSize, so it must run after starSize is read
        // above.
        starFillBitmap = drawableToBitmap(typedArray.getDrawable(R.styleable.RatingBar_starFill));

        typedArray.recycle();
    }

    public void setStarCount(float score) {
        setOrientation(LinearLayout.HORIZONTAL);
        removeAllViews();
        // Without a fill drawable no stars are added, though any existing ones have already been
        // cleared.
        if (starFillBitmap == null) {
            return;
        }
        // For a positive score the loop runs ceil(score) times: 3.5 adds stars at i = 0, 1, 2, 3,
        // giving four full stars, while zero or a negative score adds none.
        for (int i = 0; i < score; i++) {
            ImageView itemStar = new ImageView(context);
            // Equal padding on all sides leaves 2 * starDistance between neighbouring stars.
            itemStar.setPadding(starDistance, starDistance, starDistance, starDistance);
            itemStar.setImageBitmap(starFillBitmap);
            addView(itemStar);
        }
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // The bitmap is starSize pixels square, and the drawable is scaled to fill it through
        // setBounds.
        Bitmap bitmap = Bitmap.createBitmap(starSize, starSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, starSize, starSize);
        drawable.draw(canvas);
        return bitmap;
    }
}
