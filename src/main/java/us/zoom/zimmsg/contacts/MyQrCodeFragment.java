/*
 * Shows the signed-in user's contact invite link as a QR code inside a dialog fragment, along with
 * their avatar and screen name. A `ContactLinkViewModel` shared across the activity supplies the
 * link and a loading flag. `setLoadingState` clears the image while loading, and `showQrCode`
 * draws a fresh bitmap and stores the link in `qrContent`. The share menu and the reset bottom
 * sheet act on that stored link. A share action does nothing until a non-null link has arrived.
 */
package us.zoom.zimmsg.contacts;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Telephony;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.client.android.ScanQRCodeFragment;
import com.google.zxing.client.android.ScanQrCodeWithPermissionFragment;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.belrozo.videobox.utils.ZmFeatureUtils;
import com.belrozo.videobox.view.AvatarView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import us.zoom.core.helper.LogHelper;
import us.zoom.libtools.utils.DisplayUtils;
import us.zoom.libtools.utils.StringUtils;
import us.zoom.libtools.utils.ZmBitmapUtils;
import us.zoom.libtools.utils.ZmExceptionReporter;
import us.zoom.libtools.utils.ZmFileUtils;
import us.zoom.libtools.utils.ZmIntentUtils;
import us.zoom.libtools.utils.ZmMimeTypeUtils;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.adapter.BaseMenuAdapter;
import us.zoom.uicommon.fragment.ZMDialogFragment;
import us.zoom.uicommon.utils.ZmMediaUtils;
import us.zoom.uicommon.utils.ZmPermissionUIUtils;
import us.zoom.uicommon.widget.ToastUtils;
import us.zoom.videomeetings.R;
import us.zoom.videomeetings.databinding.MyQrCodeBinding;
import us.zoom.videomeetings.databinding.ResetLinkSheetBinding;
import us.zoom.zimmsg.module.ZimMsgModule;
import us.zoom.zmsg.ChatItemFormatter;
import us.zoom.zmsg.model.ZmBuddyMetaInfo;
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;
import us.zoom.zmsg.view.ReactionContextMenu;
import us.zoom.zmsg.view.mm.message.MessageActionItem;

/**
 * Can be hosted under a scanner parent fragment or shown alone; `isParentScanner` picks how the
 * scan button and close action behave.
 */
public final class MyQrCodeFragment extends ZMDialogFragment {
    private static final String TAG = "MyQrCodeFragment";
    /**
     * Side of the square QR bitmap in dp; it is converted to pixels for each encode, so the
     * bitmap's pixel size follows the device.
     */
    private static final int QR_SIZE_DP = 212;

    /**
     * Argument key for the request code; an absent key reads back as 0, the same value `show`
     * passes.
     */
    private static final String ARG_SCAN_REQUEST_CODE = "arg_scan_request_code";

    private static final String RESET_SHEET_TAG = "ResetLinkSheetFragment";

    private MyQrCodeBinding binding;
    /**
     * Held weakly so this fragment does not keep a dismissed menu alive; `dismissShareMenu` uses
     * it to close the menu.
     */
    private WeakReference<ReactionContextMenu> shareMenuRef;

    /**
     * Taken from the activity's `ViewModelProvider`, so it is shared with other fragments in the
     * same activity and outlives this fragment's view.
     */
    private ContactLinkViewModel viewModel;
    /**
     * A value of 0 hides the scan button unless the parent is a scanner; it is also passed on when
     * opening the scanner.
     */
    private int scanRequestCode;
    /**
     * Last non-null link drawn as a QR code. Every share action and the copy action read this
     * field, not the view model.
     */
    private String qrContent;

    /**
     * Uses `shouldShow` with `TAG` to decide whether to add a new instance; the request code
     * travels in the arguments so it survives recreation.
     */
    public static void showForResult(
            @NonNull FragmentManager fm,
            int requestCode
    ) {
        if (shouldShow(fm, TAG, null)) {
            MyQrCodeFragment fragment = new MyQrCodeFragment();

            Bundle args = new Bundle();
            args.putInt(ARG_SCAN_REQUEST_CODE, requestCode);
            fragment.setArguments(args);

            fragment.show(fm, TAG);
        }
    }

    /**
     * Same as `showForResult` with request code 0, which hides the scan button when the parent is
     * not a scanner.
     */
    public static void show(@NonNull FragmentManager fm) {
        showForResult(fm, 0);
    }

    /**
     * Observer for the view model's invite link. A null value only logs and leaves any earlier
     * image and `qrContent` in place.
     */
    private void showQrCode(String inviteLink) {
        if (binding == null) {
            return;
        }
        if (inviteLink != null) {
            LogHelper.info(TAG, "Contact Link for Connect via QR Code received");
            this.qrContent = inviteLink;
            binding.imgQrCode.setImageBitmap(createQrBitmap(inviteLink));
            // `createQrBitmap` returns null for an empty or unencodable link, so the logo is shown
            // only when a real code is on screen.
            if (binding.imgQrCode.getDrawable() != null) {
                binding.qrCodeLogo.setVisibility(View.VISIBLE);
            } else {
                binding.qrCodeLogo.setVisibility(View.GONE);
            }
        } else {
            LogHelper.warn(TAG, "Contact Link for Connect via QR Code was null");
        }
    }

    private void onShareButtonClick(View view) {
        showShareMenu();
    }

    /**
     * Returns null when no messenger is available; `onViewCreated` then skips the avatar and name.
     */
    private ZoomBuddy getMyBuddy() {
        ZoomMessenger zoomMessenger = ZimMsgModule.getInstance().getZoomMessenger();
        return zoomMessenger != null ? zoomMessenger.getMyself() : null;
    }

    /**
     * Dismisses the menu and clears the reference only when the menu is still reachable.
     */
    public void dismissShareMenu() {
        if (shareMenuRef != null && shareMenuRef.get() != null) {
            shareMenuRef.get().dismiss();
            shareMenuRef = null;
        }
    }

    private int getQrSizePx() {
        return DisplayUtils.dpToPx(this.requireContext(), QR_SIZE_DP);
    }

    /**
     * A random UUID name keeps repeated saves from overwriting one another in the cache directory.
     */
    private File createTempJpgFile() {
        File file = new File(ZmFileUtils.getCacheDirectory(requireContext()), UUID.randomUUID().toString() + ".jpg");
        ZmFileUtils.createFile(file.getAbsolutePath(), true);
        return file;
    }

    /**
     * True when the parent is any of the three scanner fragment types. This shows the scan button
     * and makes closing simply return to that scanner.
     */
    private boolean isParentScanner() {
        return getParentFragment() instanceof ScanQrCodeContainerFragment
                || getParentFragment() instanceof ScanQRCodeFragment
                || getParentFragment() instanceof ScanQrCodeWithPermissionFragment;
    }

    /**
     * When hosted as a plain fragment rather than a dialog, closing finishes the whole activity.
     */
    private void dismissOrFinish() {
        if (getShowsDialog()) {
            dismiss();
        } else {
            this.requireActivity().finish();
        }
    }

    /**
     * Saves a snapshot of the whole QR panel view, not just the generated bitmap, then inserts the
     * file into the gallery.
     */
    private void saveQrCodeToAlbum() {
        if (this.binding == null) {
            return;
        }
        View layout = binding.qrCodePanel;
        layout.setDrawingCacheEnabled(true);

        // Copies the drawing cache before the next line turns caching off, because turning it off
        // discards the cached bitmap.
        Bitmap bitmap = Bitmap.createBitmap(layout.getDrawingCache());
        layout.setDrawingCacheEnabled(false);

        File file = createTempJpgFile();
        // Written as a JPEG at quality 100. The gallery is updated only when the write succeeds;
        // either outcome shows a toast.
        if (ZmBitmapUtils.saveBitmapToFile(bitmap, file.getAbsolutePath(), 100)) {
            ZmMediaUtils.insertImageToGallery(this, file);
            ToastUtils.showToast(R.string.zm_mm_msg_saved_to_album, Toast.LENGTH_LONG);
        } else {
            ToastUtils.showToast(R.string.zm_mm_msg_saved_to_album_failed_102727, Toast.LENGTH_LONG);
        }

        // The bitmap is recycled once it is written to the file, since nothing else holds it.
        if (bitmap != null) {
            bitmap.recycle();
        }
    }

    /**
     * Builds the share menu. Its action codes must match the `switch` in `onShareItemSelected`:
     * 600 send, 603 copy, 606 email, 609 SMS, 27 save image.
     */
    private void showShareMenu() {
        if (!(isAdded())) {
            return;
        }
        // Closes any menu that is already open so only one is ever on screen.
        dismissShareMenu();

        ArrayList<MessageActionItem> items = new ArrayList<>();
        BaseMenuAdapter<MessageActionItem> menuAdapter = new BaseMenuAdapter<MessageActionItem>(requireContext()) {
            @Override
            protected String resolveIconPath(Object item) {
                return ChatItemFormatter.format(ZimMsgModule.getInstance(), item);
            }
        };

        MessageActionItem action = new MessageActionItem(getString(R.string.zm_mm_share_invite_link_invite_send_invite_459929), 600);
        items.add(action);

        MessageActionItem action1 = new MessageActionItem(getString(R.string.zm_mm_share_invite_link_invite_copy_invite_459929), 603);
        items.add(action1);

        MessageActionItem action2 = new MessageActionItem(getString(R.string.zm_mm_share_invite_link_invite_invite_by_email_459929), 606);
        items.add(action2);

        MessageActionItem action3 = new MessageActionItem(getString(R.string.zm_mm_share_invite_link_invite_invite_by_contact_459929), 609);
        items.add(action3);

        MessageActionItem action4 = new MessageActionItem(getString(R.string.zm_mm_btn_save_image), 27);
        items.add(action4);

        menuAdapter.addAll(items);

        FragmentActivity activity = requireActivity();
        // The menu needs the `ZMActivity` fragment manager; with any other activity the mismatch
        // is reported and no menu is shown.
        if (!(activity instanceof ZMActivity)) {
            ZmExceptionReporter.report(
                    new ClassCastException("MyQrCodeFragment-> showSelectContextDialog: " + activity)
            );
            return;
        }

        FragmentManager fm = ((ZMActivity) activity).getSupportFragmentManager();


        // A tap maps the row position back to its `MessageActionItem`; null items are ignored.
        ReactionContextMenu shareMenu = new ReactionContextMenu.ReactionContextMenuBuilder(requireContext())
                .setAdapter(
                        menuAdapter, (view, position) -> {
                            MessageActionItem item = menuAdapter.getItem(position);
                            if (item != null) {
                                onShareItemSelected(item);
                            }
                        }).build();
        shareMenu.show(fm, "BaseReactionContextMenuDialog");
        shareMenuRef = new WeakReference<>(shareMenu);
    }

    @Override
    protected View onGetContentView(@NonNull LayoutInflater inflater, ViewGroup container) {
        this.binding = MyQrCodeBinding.inflate(inflater, container, false);
        if (getArguments() != null) {
            this.scanRequestCode = getArguments().getInt(ARG_SCAN_REQUEST_CODE, 0);
        }
        // Observers are bound to the view lifecycle, so updates stop when the view is destroyed
        // even though the view model lives on.
        this.viewModel = new ViewModelProvider(requireActivity()).get(ContactLinkViewModel.class);
        this.viewModel.getLoadingState().observe(this.getViewLifecycleOwner(), this::setLoadingState);
        this.viewModel.getInviteLink().observe(this.getViewLifecycleOwner(), this::showQrCode);

        binding.btnResetLink.setOnClickListener(this::onResetClick);
        binding.btnShare.setOnClickListener(this::onShareButtonClick);
        binding.btnScan.setOnClickListener(this::onCloseClick);

        // Checks run in order of priority: the "meta" feature always hides the scan button, then a
        // scanner parent shows it, then request code 0 hides it. Otherwise the layout's own
        // visibility is kept.
        if (ZmFeatureUtils.isSupported("meta")) {
            binding.btnScan.setVisibility(View.GONE);
        } else if (isParentScanner()) {
            binding.btnScan.setVisibility(View.VISIBLE);
        } else if (scanRequestCode == 0){
            binding.btnScan.setVisibility(View.GONE);
        }
        binding.extraPanel.setVisibility(View.GONE);

        return binding.getRoot();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Must match the request code 124 passed by the save-image action. The permission is
        // re-checked with -1 before saving.
        if (requestCode == 124) {
            if (ZmPermissionUIUtils.checkPermission(this, -1, ZmPermissionUIUtils.StorageType.READ_AND_WRITE)) {
                saveQrCodeToAlbum();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (binding == null) {
            return;
        }

        // With `ZmBuddyMetaInfo` the avatar uses full formatting; without it, the avatar falls
        // back to the buddy's screen name and JID.
        ZoomBuddy buddy = getMyBuddy();
        if (buddy != null) {
            ZmBuddyMetaInfo metaInfo = ZmBuddyMetaInfo.fromZoomBuddy(buddy, ZimMsgModule.getInstance());

            if (metaInfo != null) {
                binding.avatarView.show(ChatItemFormatter.createAvatarParams(metaInfo, null));
            } else {
                binding.avatarView.show(new AvatarView.Params(0, true).setNameAndJid(buddy.getScreenName(), buddy.getJid()));
            }

            this.binding.txtScreenName.setText(buddy.getScreenName());
        }

        Fragment resetSheet = getChildFragmentManager().findFragmentByTag(RESET_SHEET_TAG);
        if (resetSheet instanceof ResetLinkSheetFragment) {
            ((ResetLinkSheetFragment) resetSheet).setOnClickResetLinkListener(this::onResetLinkConfirmed);
        }

        // Registers the callback only after the view and its observers exist, so the link results
        // reach `showQrCode`.
        if (this.viewModel != null) {
            this.viewModel.registerContactLinkCallback();
        }
    }

    /**
     * While loading, the share button is disabled and the old image and logo are cleared, so a
     * stale code is never shown beside a spinner.
     */
    private void setLoadingState(boolean isLoading) {
        if (binding == null) return;
        binding.progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        binding.btnShare.setEnabled(!isLoading);
        if (isLoading) {
            binding.imgQrCode.setImageBitmap(null);
            binding.qrCodeLogo.setVisibility(View.GONE);
        }
    }

    // returns null if the string is empty or the QR code cannot be encoded
    private Bitmap createQrBitmap(String qrDataExtra) {
        if (StringUtils.isEmpty(qrDataExtra)) {
            LogHelper.warn(TAG, "getQrCodeAsBitmap got an empty string");
            return null;
        }

        // The matrix is requested at exactly this pixel size, so the loop below can copy it one
        // module cell per pixel with no scaling.
        int dimens = getQrSizePx();
        BitMatrix matrix;
        try {
            HashMap<EncodeHintType, Object> hints = new HashMap<>();
            // Level H is zxing's highest error correction, which keeps the code readable even if
            // part of it is hidden.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            QRCodeWriter writer = new QRCodeWriter();
            matrix = writer.encode(qrDataExtra, BarcodeFormat.QR_CODE, dimens, dimens, hints);
        } catch (WriterException e) {
            LogHelper.info(TAG, e.getMessage());
            matrix = null;
        }
        if (matrix == null) return null;

        // create bitmap and set individual pixels
        Bitmap bitmap = Bitmap.createBitmap(dimens, dimens, Bitmap.Config.RGB_565);
        // `i` is the x coordinate and `j` the y coordinate for both the matrix and `setPixel`. Set
        // cells become black and the rest white, filling all `dimens * dimens` pixels.
        for (int i = 0; i < dimens; i++) {
            for (int j = 0; j < dimens; j++) {
                if (matrix.get(i, j)) {
                    bitmap.setPixel(i, j, Color.BLACK);
                } else {
                    bitmap.setPixel(i, j, Color.WHITE);
                }
            }
        }
        return bitmap;
    }

    /**
     * Bottom sheet asking the user to confirm a link reset. It only reports the confirmation to
     * its listener and never touches the link itself.
     */
    public static class ResetLinkSheetFragment extends BottomSheetDialogFragment
            implements View.OnClickListener {

        private ResetLinkSheetBinding binding;

        public interface OnResetLinkClickListener {
            /**
             * Notifies when the user confirms the contact link reset.
             */
            void onResetLinkConfirmed();
        }

        private OnResetLinkClickListener resetListener;

        @Override
        public void onClick(View view) {
            // Confirm notifies the listener, if one is set, before dismissing; cancel only
            // dismisses.
            if (view == binding.btnResetLink) {
                if (resetListener != null) {
                    resetListener.onResetLinkConfirmed();
                }
                dismiss();
            } else if (view == binding.btnCancel) {
                dismiss();
            }
        }

        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            return super.onCreateDialog(savedInstanceState);
        }

        @Nullable
        @Override
        public View onCreateView(
                @NonNull LayoutInflater inflater,
                @Nullable ViewGroup container,
                @Nullable Bundle savedInstanceState
        ) {
            binding = ResetLinkSheetBinding.inflate(inflater, container, false);

            // The dialog already exists when the view is created. The sheet is opened fully
            // expanded and skips the collapsed state when dragged down.
            BottomSheetDialog dialog = (BottomSheetDialog) this.getDialog();
            if (dialog != null) {
                BottomSheetBehavior<FrameLayout> behavior = dialog.getBehavior();
                behavior.setSkipCollapsed(true);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }

            binding.btnResetLink.setOnClickListener(this);
            binding.btnCancel.setOnClickListener(this);

            return binding.getRoot();
        }

        /**
         * @param listener The listener to be notified when the user confirms the contact link
         *                 reset.
         */
        public void setOnClickResetLinkListener(@Nullable OnResetLinkClickListener listener) {
            this.resetListener = listener;
        }
    }

    /**
     * With a scanner parent this just closes. Otherwise it first opens the scanner on the parent,
     * or on this fragment when there is no parent, passing `scanRequestCode`, then closes.
     */
    private void onCloseClick(View view) {
        if (isParentScanner()) {
            dismissOrFinish();
        } else {
            ScanQrCodeContainerFragment.showForRequestCode(
                    getParentFragment() != null ? getParentFragment() : this,
                    scanRequestCode);
            dismissOrFinish();
        }
    }

    private void onResetClick(View view) {
        this.showResetLinkDialog();
    }

    /**
     * Runs the chosen share action on `qrContent`. It returns early when the fragment is detached
     * or no link has arrived yet.
     */
    private void onShareItemSelected(MessageActionItem item) {
        if (!(isAdded())) {
            return;
        }
        if (item == null) return;
        if (qrContent == null) return;
        int iconType = item.getAction();

        switch (iconType) {
            case 600:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, qrContent);
                intent.setType("text/plain");
                ZmIntentUtils.startIntent(requireContext(), intent);
                // Only the generic send action closes this dialog after starting its intent; the
                // other actions leave it open.
                dismiss();
                break;

            case 603:
                if (!StringUtils.isEmpty(qrContent)) {
                    ZmMimeTypeUtils.copyText(requireContext(), qrContent);
                    ToastUtils.showToast(R.string.zm_mm_share_invite_link_invite_share_link_copied_459929, Toast.LENGTH_LONG);
                } else {
                    LogHelper.warn(TAG, "Error copying share invite link");
                }
                break;

            case 606:

                // Uses `ACTION_SENDTO` with a bare "mailto:" URI so only email apps match. Any
                // exception while starting is logged instead of thrown.
                try {
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:"));
                    emailIntent.putExtra(Intent.EXTRA_TEXT, qrContent);
                    ZmIntentUtils.startIntent(requireContext(), emailIntent);
                } catch (Exception ex) {
                    LogHelper.error(TAG, ex.getMessage());
                }
                break;
            case 609:

                // With no default SMS app, the user gets a toast and no intent is started.
                if (Telephony.Sms.getDefaultSmsPackage(requireContext()) != null) {
                    Intent smsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:"));
                    smsIntent.putExtra("sms_body", qrContent);
                    ZmIntentUtils.startIntent(requireContext(), smsIntent);
                } else {
                    ToastUtils.showToast(
                            requireContext().getString(R.string.zm_mm_share_invite_link_adding_a_new_email_sms_app_not_found_459929)
                    );
                }
                break;
            case 27:
                // Saves at once if storage access is already granted. Otherwise the save waits for
                // `onRequestPermissionsResult` with request code 124.
                if (ZmPermissionUIUtils.checkPermission(this, 124, ZmPermissionUIUtils.StorageType.READ_AND_WRITE)) {
                    saveQrCodeToAlbum();
                }
                break;
        }
    }

    /**
     * Shown in the child fragment manager; on confirmation the lambda asks the shared view model
     * to reset the link, and the new link then reaches `showQrCode` through the observer.
     */
    public void showResetLinkDialog() {
        ResetLinkSheetFragment dialog = new ResetLinkSheetFragment();
        dialog.setOnClickResetLinkListener(this::onResetLinkConfirmed);
        dialog.show(getChildFragmentManager(), RESET_SHEET_TAG);
    }

    private void onResetLinkConfirmed() {
        if (this.viewModel != null) {
            this.viewModel.resetContactLink2();
        }
    }
}
