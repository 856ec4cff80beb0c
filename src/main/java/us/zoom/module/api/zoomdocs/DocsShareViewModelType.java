/*
 * The docs share's observable values: the share started or stopped (the doc's id), and signals
 * that its state, the share icon or the toolbar changed.
 */
package us.zoom.module.api.zoomdocs;

public enum DocsShareViewModelType {
    START,
    STOP,
    STATUS_CHANGE,
    REFRESH_SHARE_ICON,
    REFRESH_TOOLBAR
}
