/*
 * Told by the annotation's drawing view: draw onto this canvas, clear, and show or hide the
 * annotation toolbar.
 */
package com.belrozo.annotate;

import android.graphics.Canvas;

public interface DrawViewListener {

    void draw(Canvas canvas);

    void clear();

    void doShowToolbar();

    void doHideToolbar();
}
