/*
 * CheckBox whose label typeface comes from the custom font attribute. FontApplier applies it after
 * CheckBox has built itself from the same attributes.
 */
package com.brilanex.skeleton.fontViews;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class FontCheckBox extends CheckBox {

    /**
     * Code-only constructor: with no attribute set there is no font name to read, so the default
     * typeface stays.
     */
    public FontCheckBox(Context context) {
        super(context);
    }

    public FontCheckBox(Context context,
                        AttributeSet attributeSet) {
        super(context,
                attributeSet);
        FontApplier.applyCustomFont(context,
                attributeSet,
                this);
    }

    public FontCheckBox(Context context,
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
     * The four-argument super constructor exists only from Lollipop, so this constructor is marked
     * for API 21 and up.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FontCheckBox(Context context,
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
