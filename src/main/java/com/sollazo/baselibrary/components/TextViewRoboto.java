/*
 * A TextView that adds a String overload of setTypeface, which loads a font file from the assets
 * fonts folder; the three constructors only pass through to TextView.
 */
package com.sollazo.baselibrary.components;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView con una fuente Roboto cargada por nombre desde assets/fonts.
 */
public class TextViewRoboto extends TextView {

    public TextViewRoboto(Context context) {
        super(context);
    }

    public TextViewRoboto(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewRoboto(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The argument is the full file name inside fonts/, e.g. "Roboto-Regular.ttf" becomes
     * "fonts/Roboto-Regular.ttf", and a new Typeface is created from assets on every call.
     */
    public void setTypeface(String fuente) {
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fuente));
    }
}
