/*
 * The view video render units draw into; its GL area is its own size.
 */
package us.zoom.common.render.views;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import us.zoom.common.render.units.RenderUnitArea;

public class RenderView extends FrameLayout {

    public RenderView(@NonNull Context context) {
        super(context);
    }

    @NonNull
    public RenderUnitArea getGLViewArea() {
        return new RenderUnitArea(getWidth(), getHeight());
    }
}
