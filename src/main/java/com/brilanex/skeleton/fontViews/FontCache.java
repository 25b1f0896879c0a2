/*
 * Loads typefaces from app assets once and keeps them in a static map keyed by asset path, shared
 * by every font view.
 */
package com.brilanex.skeleton.fontViews;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

class FontCache {

    private static HashMap<String, Typeface> fontCache = new HashMap<>();

    static Typeface getTypeface(String fontName, Context context) {
        Typeface typeface = fontCache.get(fontName);

        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), 
                        fontName);
            }
            catch (Exception e) {
                // Failed loads are not stored, so a bad name is retried on each call and yields
                // null every time.
                return null; 
            }
            fontCache.put(fontName, 
                    typeface);
        }

        return typeface;
    }
}
