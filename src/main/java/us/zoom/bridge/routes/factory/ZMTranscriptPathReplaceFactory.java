/*
 * Supplies ZmTranscriptPage.ZMTranscriptPathReplaceService objects through ServiceFactory,
 * constructing a new one per newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import com.belrozo.videobox.confapp.personalmeeting.transcripts.ZmTranscriptPage;
import us.zoom.model.ServiceFactory;

public class ZMTranscriptPathReplaceFactory implements ServiceFactory<ZmTranscriptPage.ZMTranscriptPathReplaceService> {

    @Override
    public ZmTranscriptPage.ZMTranscriptPathReplaceService newInstance() {
        return new ZmTranscriptPage.ZMTranscriptPathReplaceService();
    }
}
