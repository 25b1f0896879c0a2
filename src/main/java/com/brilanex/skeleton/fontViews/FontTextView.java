/*
 * TextView that takes an asset typeface either from the custom font attribute when inflated or
 * from a font name given in code. Both routes go through FontApplier and share FontCache.
 */
package com.brilanex.skeleton.fontViews;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

public class FontTextView extends TextView {

    /**
     * No attributes and no name, so the default typeface stays.
     */
    public FontTextView(Context context) {
        super(context);
    }

    public FontTextView(Context context,
                        AttributeSet attributeSet) {
        super(context,
                attributeSet);
        FontApplier.applyCustomFont(context,
                attributeSet,
                this);
    }

    public FontTextView(Context context,
                        AttributeSet attributeSet,
                        int defaultAttribute) {
        super(context,
                attributeSet,
                defaultAttribute);
        FontApplier.applyCustomFont(context,
                attributeSet,
                this);
    }

    /**
     * Loads the named asset font with NORMAL style. An unknown name or a failed load gives null,
     * leaving a default face.
     */
    public FontTextView(Context context, String fontName) {
        super(context);
        FontApplier.applyCustomFont(context, fontName, this);
    }

    /**
     * Lollipop-only super constructor that also takes a default style resource; the font is still
     * read only from the attribute set.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FontTextView(Context context,
                        AttributeSet attributeSet,
                        int defaultAttribute,
                        int defaultStyleResourceId) {
        super(context,
                attributeSet,
                defaultAttribute,
                defaultStyleResourceId);
        FontApplier.applyCustomFont(context,
                attributeSet,
                this);
    }
}
