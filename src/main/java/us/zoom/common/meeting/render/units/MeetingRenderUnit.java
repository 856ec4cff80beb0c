/*
 * A meeting video tile: the render view it is drawn in and its own area there.
 */
package us.zoom.common.meeting.render.units;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.common.render.units.RenderHostUnit;
import us.zoom.common.render.units.RenderUnitArea;
import us.zoom.common.render.views.RenderView;

public class MeetingRenderUnit implements RenderHostUnit {

    @Nullable
    private final RenderView mAttachedView;
    @NonNull
    private RenderUnitArea mArea;

    public MeetingRenderUnit(@Nullable RenderView attachedView, @NonNull RenderUnitArea area) {
        mAttachedView = attachedView;
        mArea = area;
    }

    @Nullable
    public RenderView getAttachedView() {
        return mAttachedView;
    }

    @NonNull
    public RenderUnitArea getRenderUnitArea() {
        return mArea;
    }

}
