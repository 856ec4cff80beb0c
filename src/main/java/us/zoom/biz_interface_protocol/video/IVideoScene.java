/*
 * The video part of a meeting toolbar: my video's button and state, and which video features the
 * meeting offers.
 */
package us.zoom.biz_interface_protocol.video;

public interface IVideoScene {

    boolean handleCommand(int command);

    boolean handleMessage(int msgId, String szInfo, int result);

    boolean isVirtualBackgroundEnabled();

    boolean isVideoSupported();

    boolean toggleVideoMode();

    boolean is3DAvatarEnabled();

    boolean onClickVideo();

    boolean isVideoMuted();

    boolean isVideoFilterEnabled();

    boolean canShow3DAvatar();

    boolean shouldBlockVideo();

    boolean isVideoControlEnabled();

    boolean shouldHideVideoButton();

    boolean shouldShowVideoTip();

    void setListener(IVideoSceneListener listener);

    void init();

    void release();
}
