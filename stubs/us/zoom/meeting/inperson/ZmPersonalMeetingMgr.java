/*
 * Stands in for the native in-person (face-to-face) meeting engine: whether this client runs an
 * in-person meeting, whether it only records voice, the room speakers' names by jid, and whether the
 * meeting audio was turned off.
 */
package us.zoom.meeting.inperson;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class ZmPersonalMeetingMgr {

    private static final ZmPersonalMeetingMgr sInstance = new ZmPersonalMeetingMgr();

    private volatile boolean mF2fMeeting;
    private volatile boolean mVoiceRecorder;
    private volatile boolean mAudioDisabled;
    private final Map<String, String> mSpeakerNames = new HashMap<>();

    @NonNull
    public static ZmPersonalMeetingMgr getInstance() {
        return sInstance;
    }

    public boolean hasF2fMeeting() {
        return mF2fMeeting;
    }

    public boolean isVoiceRecorder() {
        return mVoiceRecorder;
    }

    public synchronized void handlerRenameSpeaker(@Nullable String newName, @Nullable String jid) {
        if (jid != null) {
            mSpeakerNames.put(jid, newName);
        }
    }

    public void disableMeetingAudio() {
        mAudioDisabled = true;
    }

    public boolean isMeetingAudioDisabled() {
        return mAudioDisabled;
    }
}
