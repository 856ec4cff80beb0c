/*
 * Screen of the route /f2f/transcripts: RouteCenter.navigate shows it in SimpleActivity.
 * Its nested provider is registered in the services table.
 */
package com.belrozo.videobox.confapp.personalmeeting.transcripts;

import androidx.fragment.app.Fragment;

import us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService;

public class ZmTranscriptPage extends Fragment {

    /**
     * Provider registered under PathReplaceInterceptorRegisterService at
     * /f2f/transcriptsPathReplace; ZMTranscriptPathReplaceFactory makes it.
     */
    public static class ZMTranscriptPathReplaceService implements PathReplaceInterceptorRegisterService {
    }
}
