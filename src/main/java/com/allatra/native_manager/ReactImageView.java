/*
 * Defines a plain View subclass whose four constructors each pass their arguments straight to the
 * matching View constructor. It adds no drawing, fields or behaviour of its own.
 */
package com.allatra.native_manager;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class ReactImageView extends View{

    public ReactImageView(Context context) {
        super(context);
    }

    public ReactImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ReactImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This four-argument form is the View constructor added in API 21.
     */
    public ReactImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


}
