/*
 * Checks the plain state holders behind video effects, clips and markup: confirm options resolve
 * to their title strings, and the global state starts with the panel hidden and no dialog and
 * keeps the values set on it. A fresh clip limitation forbids recording, and a spanned model keeps
 * each span under its key.
 */
package us.zoom.feature.videoeffects.ui;

import static org.junit.Assert.*;

import android.content.Context;

import androidx.compose.runtime.Composer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import us.zoom.business.model.markup.SingleSpannedBean;
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage;
import us.zoom.business.model.markup.SpannedModel;
import us.zoom.zclips.ui.ZClipsRecordingLimitation;

/** The UI state holders of video effects, clips and markup. */
@RunWith(RobolectricTestRunner.class)
public class VideoEffectsUiStateTest {

    @Test
    public void confirmOptionsTitleTheirQuestionAndGlobalStateCarriesUpdates() {
        Context context = RuntimeEnvironment.getApplication();
        // Titles resolve through the app's string resources, so these assertions follow the
        // English text.
        assertEquals("Mirror my video", context.getString(ZmVideoEffectsConfirmOption.MirrorMyVideo.INSTANCE.getTitleResId()));
        assertEquals("Apply background to all future meetings",
                context.getString(ZmVideoEffectsConfirmOption.ApplyBackgroundToAll.INSTANCE.getTitleResId()));
        assertEquals(3, ZmVideoEffectsRequestCodes.INSTANCE.getRequestCodeThree());

        // A fresh global state starts with the panel hidden and a dialog state holding no dialog.
        ZmVideoEffectsGlobalState state = new ZmVideoEffectsGlobalState();
        assertFalse(state.getIsPanelShowing().getValue());
        assertNull(state.getDialogState().getValue().getSomeDialog());
        state.getIsPanelShowing().setValue(true);
        // An empty page is enough, since it is only compared by identity after passing through the
        // dialog state.
        ZmAbsComposePage page = new ZmAbsComposePage() {
            @Override
            public void MainPage(Composer composer, int changed) {
            }
        };
        state.getDialogState().setValue(new ZmVideoEffectsDialogUIState(page));
        assertEquals(Boolean.TRUE, state.getIsPanelShowing().getValue());
        assertSame(page, state.getDialogState().getValue().getSomeDialog());

        // A clip may not be recorded until the server allows it; markup keeps each span's range.
        assertFalse(new ZClipsRecordingLimitation().getCanRecordNewClip());
        // The span map is keyed by 7, and the bean at that key keeps start 2 and end 9.
        SpannedModel markup = new SpannedModel(1L, java.util.Map.of(7L, new SingleSpannedBean(2, 9, "bold")));
        assertEquals(9, markup.getSpannedStringCollection().get(7L).getEndPos());
    }
}
