/*
 * The kinds of tip dialogs the docs share shows.
 */
package us.zoom.module.api.zoomdocs;

public enum DocsShareDialogType {
}
