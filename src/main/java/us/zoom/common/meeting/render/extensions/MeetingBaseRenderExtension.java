/*
 * Base meeting render extension that hides itself when the conference context asks for extensions
 * to be hidden, and decides from the host unit's size and the device class whether the smart name
 * tag count image should appear.
 */
package us.zoom.common.meeting.render.extensions;

import android.content.Context;

import com.belrozo.videobox.conference.module.confinst.ConfInstManager;

import us.zoom.common.meeting.render.units.MeetingRenderUnit;
import us.zoom.common.render.extensions.BaseRenderExtension;
import us.zoom.common.render.units.RenderHostUnit;
import us.zoom.core.helper.ZmLog;
import us.zoom.libtools.utils.ZmBrowserUtils;
import us.zoom.libtools.utils.ZmDeviceUtils;

public class MeetingBaseRenderExtension extends BaseRenderExtension implements MeetingRenderExtension {
    private static final String TAG = "ZmBaseMeetingRenderUnit";

    public MeetingBaseRenderExtension(int priority, BaseRenderExtension.Listener listener) {
        super(priority, listener);
    }

    @Override
    protected boolean allowShowExtension() {
        // Logs at error level on every visibility check.
        ZmLog.e(TAG, "allowShowExtension() called");
        return !ConfInstManager.getInstance().getConfContext().shouldHideExtensions();
    }


    protected boolean isNeedShowSmartNameTagCountImage() {
        RenderHostUnit hostUnit = this.mHostUnit;
        // A host that is not a MeetingRenderUnit, or one without an attached view or context,
        // never shows the image.
        MeetingRenderUnit renderUnit = hostUnit instanceof MeetingRenderUnit ? (MeetingRenderUnit) hostUnit : null;

        if (renderUnit == null ||
                renderUnit.getAttachedView() == null ||
                renderUnit.getAttachedView().getContext() == null) {
            return false;
        }

        Context context = renderUnit.getAttachedView().getContext();
        int unitHeight = renderUnit.getRenderUnitArea().getHeight();
        int parentHeight = renderUnit.getAttachedView().getGLViewArea().getHeight();
        // shown when the unit takes at most a quarter of the GL view, or on a phone-sized screen
        if (parentHeight / 4 < unitHeight &&
                (ZmDeviceUtils.isTabletNew() || ZmBrowserUtils.isLargeScreen(context))) {
            return false;
        }
        return true;
    }
}
