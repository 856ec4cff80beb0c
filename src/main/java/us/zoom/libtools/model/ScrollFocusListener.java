/*
 * Gesture listener that, on every scroll, moves focus to a given view and hides the soft keyboard
 * through the anchor view, so scrolling dismisses typing input.
 */
package us.zoom.libtools.model;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import us.zoom.libtools.utils.KeyboardUtils;

public class ScrollFocusListener extends GestureDetector.SimpleOnGestureListener {
    private final View focusView;
    private final View anchorView;

    public ScrollFocusListener(View focusView, View anchorView) {
        this.focusView = focusView;
        this.anchorView = anchorView;
    }
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        // A null focus view turns the handler into a plain pass-through.
        if (null != focusView) {
            focusView.requestFocus();
            KeyboardUtils.hideSoftKeyboard(focusView.getContext(), anchorView, 0);
        }
        return super.onScroll(e1, e2, distanceX, distanceY);
    }
}
