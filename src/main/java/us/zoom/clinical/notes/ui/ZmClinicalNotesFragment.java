/*
 * Screen of the route /clinicalnotes/fragment/clinicalNotesMain: RouteCenter.navigate shows it in
 * SimpleActivity. Its nested provider is registered in the services table.
 */
package us.zoom.clinical.notes.ui;

import androidx.fragment.app.Fragment;

import us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService;

public class ZmClinicalNotesFragment extends Fragment {

    /**
     * Provider registered under PathReplaceInterceptorRegisterService at
     * /clinicalnotes/service/pathReplaceForClinicalNotesMain;
     * ZmClinicalNotesServicePathReplaceFactory makes it.
     */
    public static class ZmClinicalNotesService implements PathReplaceInterceptorRegisterService {
    }
}
