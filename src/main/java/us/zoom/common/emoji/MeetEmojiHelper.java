/*
 * Lazily created singleton that supplies meeting emoji data to the shared emoji helper base. On
 * first access it registers a ready listener and loads frequently used emoji. Downloads are
 * started and cancelled by broadcast, and results come back through the onDownload callbacks,
 * which notify EmojiDownloadNotifier and record progress. getCategories builds the visible list
 * from frequently used, animated, downloaded and custom sources, with the meeting and chat
 * services looked up through ServiceLocator on each use and possibly absent.
 */
package us.zoom.common.emoji;

import com.belrozo.videobox.ModuleLocator;
import com.belrozo.videobox.emoji.DefaultCustomEmojiHandler;
import com.belrozo.videobox.emoji.EmojiBroadcastMessage;
import com.belrozo.videobox.emoji.EmojiDownloadNotifier;
import com.belrozo.videobox.emoji.ZMBasePtEmojiHelper;
import com.belrozo.videobox.emoji.ZmPtEmojiBroadCastReceiver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import us.zoom.business.common.BusinessConfig;
import us.zoom.core.data.emoji.EmojiCategory;
import us.zoom.core.interfaces.emoji.CustomEmojiHandler;
import us.zoom.core.interfaces.emoji.EmojiCategoryProvider;
import us.zoom.libtools.utils.CollectionsUtil;
import us.zoom.module.api.chat.IMeetingChatService;
import us.zoom.module.api.meeting.IZmMeetingService;

public class MeetEmojiHelper extends ZMBasePtEmojiHelper {

    private static MeetEmojiHelper instance;
    private CustomEmojiHandler customEmojiHandler;
    /**
     * Progress returned by getDownloadProgress: -1 before any report and after failure or cancel,
     * the last reported value while downloading, 100 after success.
     */
    private int skinToneIndex = -1;
    /**
     * Holds the category and custom-emoji flag set by setDatabaseInfo; it starts as a default
     * instance, so the getters never dereference null.
     */
    private ConfEmojiDatabaseInfo databaseInfo = new ConfEmojiDatabaseInfo();

    /**
     * Listener setup runs once, inside the same synchronized block that creates the instance, so
     * concurrent first calls cannot register it twice.
     */
    public static synchronized MeetEmojiHelper getInstance() {
        if (instance == null) {
            instance = new MeetEmojiHelper();
            instance.setUpEmojiListeners();
        }
        return instance;
    }

    private MeetEmojiHelper() {
        super(new MeetEmojiDataSource());
        extraCategoryProvider = null;
        animatedCategoryProvider = new MeetAnimatedEmojiProvider();
    }

    private void setUpEmojiListeners() {
        emojiDataManager.addOnReadyListener(new Runnable() {
            @Override
            public void run() {
                // Readiness is checked again here, so a callback while data is still not ready
                // leaves progress and notifiers untouched.
                if (emojiDataManager.isReady()) {
                    onDownloadSuccess();
                }
            }
        });
        frequentlyUsedProvider.load();
    }

    @Override
    public CustomEmojiHandler getCustomEmojiHandler() {
        // The handler is cached after the first successful lookup; a service handler is accepted
        // only if it is a DefaultCustomEmojiHandler, otherwise a new default handler is made, so
        // the result is never null.
        if (customEmojiHandler == null) {
            IMeetingChatService meetingChatService = (IMeetingChatService) ModuleLocator.getService(IMeetingChatService.class);
            if (meetingChatService != null) {
                Object rawEmojiHandler = meetingChatService.getCustomEmojiHandler();
                if (rawEmojiHandler instanceof DefaultCustomEmojiHandler) {
                    this.customEmojiHandler = (CustomEmojiHandler) rawEmojiHandler;
                }
            }
        }
        if (this.customEmojiHandler == null) {
            this.customEmojiHandler = new DefaultCustomEmojiHandler();
        }
        return customEmojiHandler;
    }

    @Override
    protected String getTag() {
        return "ZmMeetEmojiHelper";
    }

    @Override
    public String getEmojiVersion() {
        IZmMeetingService meetingService = (IZmMeetingService) ModuleLocator.getService(IZmMeetingService.class);
        return meetingService != null ? meetingService.getEmojiVersionForSDK() : "";
    }

    @Override
    public void startDownload() {
        ZmPtEmojiBroadCastReceiver.sendBroadcast(new EmojiBroadcastMessage(1, null));
    }

    @Override
    public int getDownloadProgress() {
        return skinToneIndex;
    }

    @Override
    protected boolean isCustomEmojiAvailable() {
        IMeetingChatService meetingChatService = (IMeetingChatService) ModuleLocator.getService(IMeetingChatService.class);
        return meetingChatService != null && meetingChatService.isCustomEmojiEnable();
    }

    @Override
    public void onDownloadFailed() {
        EmojiDownloadNotifier.getInstance().notifyFailed();
        skinToneIndex = -1;
    }

    @Override
    public void onDownloadSuccess() {
        // Data is reloaded and the animated provider refreshed before listeners are notified, so
        // they observe the new emoji set.
        emojiDataManager.reload();
        if (animatedCategoryProvider != null) {
            animatedCategoryProvider.init();
            animatedCategoryProvider.refresh();
        }
        EmojiDownloadNotifier.getInstance().notifySuccess();
        skinToneIndex = 100;
    }

    @Override
    public List<EmojiCategory> getCategories() {
        List<EmojiCategory> categories = emojiDataManager.getEmojiCategories();
        // With no base categories the result is empty, even if frequently used or custom emoji
        // exist.
        if (CollectionsUtil.isEmpty((Collection) categories)) {
            return new ArrayList<>();
        }

        // Final order is frequently used, animated, base categories, then custom; the linked list
        // is copied into an ArrayList for the caller.
        LinkedList<EmojiCategory> listAll = new LinkedList<>();

        EmojiCategory it = frequentlyUsedProvider.getCategory();
        if (it != null) {
            listAll.add(it);
        }
        IZmMeetingService meetingService;
        // The animated category is skipped only in SDK mode when a registered meeting service
        // reports animation disabled; outside SDK mode, or with no service, it is included.
        if (!BusinessConfig.getInstance().isSdkMode() || (meetingService = (IZmMeetingService) ModuleLocator.getService(IZmMeetingService.class)) == null || meetingService.isEmojiAnimationEnabled()) {
            EmojiCategoryProvider it2 = animatedCategoryProvider;
            EmojiCategory animatedCategory = it2 != null ? it2.getCategory() : null;
            if (animatedCategory != null) {
                listAll.add(animatedCategory);
            }
        }
        listAll.addAll(categories);

        if (isCustomEmojiAvailable()) {
            listAll.add(getCustomEmojiHandler().getCategory());
        }
        return new ArrayList<>(listAll);
    }



    public void setDatabaseInfo(ConfEmojiDatabaseInfo.CategoryEnum category, boolean customEnabled) {
        databaseInfo.category = category;
        databaseInfo.customEnabled = customEnabled;
    }

    public ConfEmojiDatabaseInfo.CategoryEnum getDatabaseCategory() {
        return databaseInfo.category;
    }

    public boolean isCustomEmojiEnabled() {
        return databaseInfo.customEnabled;
    }

    @Override
    public void onDownloadProgress(int i) {
        EmojiDownloadNotifier.getInstance().notifyProgress(i);
        // The value is stored unclamped, so callers see whatever number was reported.
        skinToneIndex = i;
    }

    @Override
    public void cancelDownload() {
        ZmPtEmojiBroadCastReceiver.sendBroadcast(new EmojiBroadcastMessage(3, null));
        // Progress resets at once, without waiting for a failure callback.
        skinToneIndex = -1;
    }
}
