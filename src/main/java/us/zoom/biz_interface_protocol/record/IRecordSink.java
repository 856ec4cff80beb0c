/*
 * Receives recording events from an IRecordControl.
 */
package us.zoom.biz_interface_protocol.record;

public interface IRecordSink {
}
