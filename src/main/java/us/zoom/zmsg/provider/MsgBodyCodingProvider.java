/*
 * Provider of MsgBodyCodingService: the bridge's services table registers it at
 * /zmsg/service/messageBodyCoding, and MsgBodyCodingProviderFactory makes it.
 */
package us.zoom.zmsg.provider;

import us.zoom.zmsg.model.msgbody.MsgBodyCodingService;

public class MsgBodyCodingProvider implements MsgBodyCodingService {
}
