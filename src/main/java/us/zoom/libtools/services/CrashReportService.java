/*
 * The crash-report module's service, looked up by its interface class when a caught exception is
 * to be reported. No module of this build registers one, so lookups find none.
 */
package us.zoom.libtools.services;

public interface CrashReportService {
}
