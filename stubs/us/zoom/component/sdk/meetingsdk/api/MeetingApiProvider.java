/*
 * Stands in for the meeting SDK's API provider. The meeting API reaches the current conference
 * instance; the AI Companion query-setting API keeps the settings the host enables and applies;
 * the start-request API keeps the replies sent to participants' requests, oldest first.
 */
package us.zoom.component.sdk.meetingsdk.api;

import androidx.annotation.NonNull;

import com.belrozo.videobox.conference.jni.confinst.ZmConfInst;
import com.belrozo.videobox.conference.module.confinst.ConfInstManager;

import java.util.ArrayList;
import java.util.List;

import us.zoom.component.sdk.meetingsdk.api.meeting.MeetingComponentApi;

public class MeetingApiProvider {

    private final MeetingApi mMeetingApi = new MeetingApi();
    private final AicApi mAicApi = new AicApi();
    private final RequestApi mRequestApi = new RequestApi();

    public MeetingApi getMeetingApi() {
        return mMeetingApi;
    }

    public AicApi getAicApi() {
        return mAicApi;
    }

    public RequestApi getRequestApi() {
        return mRequestApi;
    }

    public static class MeetingApi {
        private final ConfInstApi mConfInstApi = new ConfInstApi();

        public ConfInstApi getConfInstApi() {
            return mConfInstApi;
        }
    }

    public static class ConfInstApi {
        @NonNull
        public ZmConfInst getCurrentConfInst() {
            return ConfInstManager.getInstance().getCurrentConfInstance();
        }
    }

    public static class AicApi {
        private final QuerySettingApi mQuerySettingApi = new QuerySettingApi();

        public QuerySettingApi getQuerySettingApi() {
            return mQuerySettingApi;
        }
    }

    public static class QuerySettingApi {
        private final List<Integer> mEnabledSettings = new ArrayList<>();
        private final List<Integer> mAppliedSettings = new ArrayList<>();

        public synchronized void enableQuerySettings(MeetingComponentApi confInfo, List<Integer> settingIds) {
            for (Integer id : settingIds) {
                if (!mEnabledSettings.contains(id)) {
                    mEnabledSettings.add(id);
                }
            }
        }

        public synchronized List<Integer> getEnabledQuerySettings() {
            return new ArrayList<>(mEnabledSettings);
        }

        public synchronized void applyQuerySetting(int settingId) {
            mAppliedSettings.add(settingId);
        }

        public synchronized List<Integer> getAppliedQuerySettings() {
            return new ArrayList<>(mAppliedSettings);
        }
    }

    public static class RequestApi {
        private final StartRequestApi mStartRequestApi = new StartRequestApi();

        public StartRequestApi getStartRequestApi() {
            return mStartRequestApi;
        }
    }

    public static class StartRequestApi {

        /** A reply to a participant's start request. */
        public static class Reply {
            public final String reqId;
            public final long sendId;
            public final boolean accepted;

            Reply(String reqId, long sendId, boolean accepted) {
                this.reqId = reqId;
                this.sendId = sendId;
                this.accepted = accepted;
            }
        }

        private final List<Reply> mReplies = new ArrayList<>();

        public synchronized void sendStartRequestReply(MeetingComponentApi confInfo, String reqId, long sendId, boolean accept) {
            mReplies.add(new Reply(reqId, sendId, accept));
        }

        public synchronized List<Reply> getReplies() {
            return new ArrayList<>(mReplies);
        }
    }
}
