/*
 * The chat page as other kinds of hosts embed it; it shows and acts as the shared chat page.
 */
package us.zoom.zmsg.fragment;

public abstract class MessageFragmentKind extends BaseMessageFragment {
}
