/*
 * An image view that is always square: its height follows its measured width.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class ZMSquareImageView extends AppCompatImageView {

    public ZMSquareImageView(Context context) {
        super(context);
    }

    public ZMSquareImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass measures first, so the width respects the parent's width constraint; for
        // example, an EXACTLY 240px spec gives 240.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // The height spec is then ignored and replaced by that width, giving 240 by 240.
        setMeasuredDimension(width, width);
    }
}
