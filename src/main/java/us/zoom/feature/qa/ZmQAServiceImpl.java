/*
 * Provider of IZmQAService: the bridge's services table registers it at /QA/QAService, and
 * ZmQAServiceFactory makes it.
 */
package us.zoom.feature.qa;

import us.zoom.module.api.qa.IZmQAService;

public class ZmQAServiceImpl implements IZmQAService {
}
