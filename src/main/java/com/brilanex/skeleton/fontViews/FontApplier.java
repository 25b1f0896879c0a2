/*
 * Gives text views a typeface loaded from an app asset, named by a custom layout attribute or by a
 * string passed in code. Loading goes through FontCache, and when no name is given, null is handed
 * to the view, which then falls back to a default face.
 */
package com.brilanex.skeleton.fontViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bravedex.skeleton.R;

public class FontApplier {

    private static final String ANDROID_SCHEMA = "http://schemas.android.com/apk/res/android";

    static void applyCustomFont(Context context, AttributeSet attrs, TextView textView) {

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FontTextView);

        String customFont = typedArray.getString(R.styleable.FontTextView_font_new);
        // Read from the raw layout attributes only, so a textStyle given just by a style or theme
        // is missed and NORMAL is used.
        int textStyle = attrs.getAttributeIntValue(ANDROID_SCHEMA, "textStyle", Typeface.NORMAL);

        Typeface typeface = selectTypeface(context, customFont, textStyle);
        textView.setTypeface(typeface, textStyle);

        // Recycled only after the font name is read, since a recycled TypedArray must not be read.
        typedArray.recycle();

    }

    static void applyCustomFont(Context context, String fontName, TextView textView) {
        Typeface typeface = selectTypeface(context, fontName, Typeface.NORMAL);
        textView.setTypeface(typeface);
    }

    private static Typeface selectTypeface(Context context, String fontName, int textStyle) {
        if (fontName == null) {
            return null;
        }
        else {
            return FontCache.getTypeface(fontName, context);
        }
    }
}
