/*
 * Provider of IZClinicalNoteService: the bridge's services table registers it at
 * /clinicalnotes/ZClinicalNoteService, and ZmClinicalNoteServiceFactory makes it.
 */
package us.zoom.clinical.notes;

import us.zoom.module.api.clinicalnotes.IZClinicalNoteService;

public class ZmClinicalNoteServiceImpl implements IZClinicalNoteService {
}
