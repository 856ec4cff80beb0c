/*
 * Hosts a QR-code scanner screen that can also decode a QR code from a picked JPEG or PNG image,
 * toggle the camera torch and open a QR-code page for the user or for a session. onViewCreated
 * adds a ScanQrCodeWithPermissionFragment child under FRAGMENT_TAG, and both the torch toggle and
 * image decoding find that child by this tag to drive it. Picked images come back through
 * onActivityResult, which turns the returned URIs into ContentItems for decodeQrFromSelection. A
 * decoded result goes to the child's onDecodeUrlChanged; a failed decode shows an inline tip for
 * five seconds. An optional "session_id" argument, set by showForSession, decides which QR page
 * the info button opens and how that button is labelled.
 */
package us.zoom.zimmsg.contacts;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.zxing.Result;
import com.google.zxing.client.android.ScanQrCodeWithPermissionFragment;
import com.belrozo.videobox.ModuleLocator;
import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.SingleBundleUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import us.zoom.core.helper.LogHelper;
import us.zoom.libtools.ZmBaseApplication;
import us.zoom.libtools.fragmentmanager.FragmentTransactionHelper;
import us.zoom.libtools.model.zxing.client.android.QrCodeImageReader;
import us.zoom.libtools.utils.StringUtils;
import us.zoom.libtools.utils.ZmDeviceUtils;
import us.zoom.libtools.utils.ZmIntentUtils;
import us.zoom.module.api.zr.IZmZRService;
import us.zoom.uicommon.fragment.BaseDialogFragment;
import us.zoom.videomeetings.R;
import us.zoom.videomeetings.databinding.FragmentScanQrCodeContainerBinding;
import us.zoom.zimmsg.chats.chatinfo.ChannelQrCodeFragment;
import us.zoom.zimmsg.module.ZimMsgModule;
import us.zoom.zmsg.message.send.model.ContentItem;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

public final class ScanQrCodeContainerFragment extends BaseDialogFragment {
    private static final String TAG = "ScanQRCodeContainerFragment";
    /**
     * Tag under which onViewCreated adds the child scanner; updateTorchState and
     * decodeQrFromSelection only reach the scanner after that add has been committed.
     */
    private static final String FRAGMENT_TAG = "ScanQRCodeWithPermissionFragment";

    private FragmentScanQrCodeContainerBinding binding;

    /**
     * Torch state last requested by the user; flipped in onFlashlightClicked and forced back to
     * false in dismiss.
     */
    private boolean isTorchOn;

    /**
     * Sends the wanted torch state to the child scanner, then restyles the flashlight button; the
     * content description names what the next tap will do, so a lit torch is announced as
     * "flashlight off".
     */
    private void updateTorchState(boolean isTorchOn) {
        if (!isAdded()) return;
        FragmentManager fm = getFragmentManagerByType(2);
        Fragment f;
        if (fm != null && (f = fm.findFragmentByTag(FRAGMENT_TAG)) != null) {
            if (f instanceof ScanQrCodeWithPermissionFragment) {
                ((ScanQrCodeWithPermissionFragment) f).setTorch(isTorchOn);
            }
        }

        if (binding != null) {
            binding.btnFlashlight.setContentDescription(getString(isTorchOn
                    ? R.string.zm_accessibility_flashlight_off_202108
                    : R.string.zm_accessibility_flashlight_on_202108));
            binding.btnFlashlight.setImageDrawable(requireContext().getDrawable(isTorchOn
                    ? R.drawable.zm_flashlight_filled_blue
                    : R.drawable.zm_flashlight));
            binding.btnFlashlight.setBackground(requireContext().getDrawable(isTorchOn
                    ? R.drawable.zm_btn_round_white
                    : R.drawable.zm_btn_round_transparent));
        }
    }

    /**
     * Opens the system document picker for a single JPEG or PNG; the result returns to
     * onActivityResult under the same request code 134, so the two numbers must stay equal.
     */
    private void openPhotoPicker() {
        try {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png"});
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
            ZmIntentUtils.startActivityForResult(this, intent, 134);
        } catch (ActivityNotFoundException e) {
            // EMUI may not handle ACTION_OPEN_DOCUMENT,
            // so we catch the exception to avoid crash
            LogHelper.error(TAG, e, "EMUI choosePhoto failed");
        }
    }

    private void choosePhoto() {
        openPhotoPicker();
    }

    /**
     * Without a messenger instance the feature counts as off, which hides the my-QR-code button in
     * onCreateView.
     */
    private boolean isContactRequestViaQrEnabled() {
        ZoomMessenger zoomMessenger = ZimMsgModule.getInstance().getZoomMessenger();
        if (zoomMessenger == null) {
            return false;
        }
        return zoomMessenger.isEnableContactRequestViaQrCode();
    }

    /**
     * Resets the ZR service state when that service is present, then opens this fragment in a
     * SimpleActivity with no arguments, so no session id exists and the info button opens
     * MyQrCodeFragment.
     */
    public static void showForRequestCode(Fragment fragment, final int requestCode) {
        final IZmZRService zrService = (IZmZRService) ModuleLocator.getService(IZmZRService.class);
        if (zrService != null) {
            zrService.resetState();
        }
        SimpleActivity.show(fragment,
            ScanQrCodeContainerFragment.class.getName(), null, requestCode,
            3, false, 0);
    }

    /**
     * Only the first picked item is decoded. On success the text is passed to the child scanner,
     * which handles it like a live camera scan; on any failure, including a decoder exception or a
     * missing child, control falls through to the invalid-image tip.
     */
    private void decodeQrFromSelection(ArrayList<ContentItem> contentItems) {
        if (!isAdded()) {
            return;
        }

        if (contentItems == null || contentItems.isEmpty()) {
            return;
        }

        ContentItem contentItem = contentItems.get(0);
        if (contentItem == null) {
            return;
        }

        LogHelper.info(TAG, "Got image at path %s", contentItem.getPath());

        QrCodeImageReader qrCodecReader = new QrCodeImageReader();
        Result result = null;
        try {
            result = qrCodecReader.decode(requireContext(), contentItem.getPath());
        } catch (Exception ex) {
            LogHelper.error(TAG, ex, "Exception during read QR from image");
        }

        // A blank decode counts as failure, the same as a null result.
        if (result != null && result.getText() != null && !result.getText().isEmpty()) {
            LogHelper.info(TAG, "Decoded string result: %s", result.getText());

            FragmentManager fm = getFragmentManagerByType(2);
            Fragment f;
            if (fm != null && (f = fm.findFragmentByTag(FRAGMENT_TAG)) != null) {
                if (f instanceof ScanQrCodeWithPermissionFragment) {
                    ((ScanQrCodeWithPermissionFragment) f).onDecodeUrlChanged(result.getText());

                    // Returning here skips the invalid-image tip, which is shown only when no
                    // result reached the scanner.
                    return;
                }
            }
        }

        // If we reach this point, then we failed to read a QR from an image.
        if (binding != null) {
            // The delayed hide holds the tip view only weakly, so the callback does nothing if the
            // view is gone after 5000 ms.
            WeakReference<View> invalidImageWeak = new WeakReference<>(binding.invalidImageTip);
            binding.invalidImageTip.setVisibility(View.VISIBLE);
            binding.invalidImageTip.postDelayed(() -> {
                View rootView = invalidImageWeak.get();
                if (rootView != null) {
                    rootView.setVisibility(View.GONE);
                }
            }, 5000);
        }

        LogHelper.info(TAG, "Could not decode a result from file");
    }

    /**
     * Closes the dialog when shown as one; otherwise the hosting activity is finished, as happens
     * when it was opened through SimpleActivity.
     */
    private void onCloseClicked(View view) {
        if (!isAdded()) {
            return;
        }
        if (getShowsDialog()) {
            dismiss();
        } else {
            requireActivity().finish();
        }
    }

    /**
     * A non-empty "session_id" argument opens that session's channel QR page; null or empty opens
     * the user's own QR code.
     */
    private void onSessionInfoClicked(View view) {
        FragmentManager fm = getFragmentManagerByType(2);
        if (fm == null) {
            return;
        }

        String sessionId = null;
        Bundle arguments = getArguments();
        if (arguments != null) {
            sessionId = arguments.getString("session_id");
        }
        if (StringUtils.isEmptyOrNull(sessionId)) {
            MyQrCodeFragment.show(fm);
        } else {
            ChannelQrCodeFragment
                    .show(fm, sessionId);
        }
    }

    private void onPhotoClicked(View view) {
        openPhotoPicker();
    }

    /**
     * The new value is passed before the field flips: with isTorchOn false, updateTorchState
     * receives true, and the field then becomes true.
     */
    private void onFlashlightClicked(View view) {
        updateTorchState(!isTorchOn);
        isTorchOn = !isTorchOn;
    }

    protected boolean allowsBackPress() {
        return true;
    }

    /**
     * Turns the torch off before dismissing so the light does not stay on after the screen closes.
     */
    @Override
    public void dismiss() {
        updateTorchState(false);
        isTorchOn = false;

        super.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 134) {
            // -1 is Activity.RESULT_OK; cancelled or failed picks are ignored.
            if (resultCode != -1) return;

            if (data != null) {
                ArrayList<ContentItem> dataList = new ArrayList<>();
                // The picker may return its selection as ClipData or as a single data URI; both
                // are handled, null items and URIs are skipped, and an empty list makes
                // decodeQrFromSelection return without showing the tip.
                ClipData clipdata = data.getClipData();
                if (clipdata != null) {
                    for (int i = 0; i < clipdata.getItemCount(); i++) {
                        ClipData.Item item = clipdata.getItemAt(i);
                        if (item == null) {
                            continue;
                        }
                        Uri uri = item.getUri();
                        if (uri == null) {
                            continue;
                        }
                        dataList.add(new ContentItem(uri.toString(), 1));
                    }
                } else {
                    Uri uri = data.getData();
                    if (uri != null) {
                        dataList.add(new ContentItem(uri.toString(), 1));
                    }
                }
                decodeQrFromSelection(dataList);
            }
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration paramConfiguration) {
        super.onConfigurationChanged(paramConfiguration);
        try {
            if (getActivity() != null) {
                // The activity is recreated on every configuration change, and any exception is
                // only logged.
                getActivity().recreate();
            }
        } catch (Exception e) {
            LogHelper.error(TAG, e, null);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locks the hosting activity to portrait for as long as this fragment is created.
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentScanQrCodeContainerBinding
                .inflate(inflater, container, false);

        // Tablets get a white title bar with primary-coloured text and a tablet back icon.
        if (ZmDeviceUtils.isTabletNew(ZmBaseApplication.getInstance())) {
            binding.panelTitleBar.setBackgroundColor(requireContext().getColor(R.color.zm_white));
            binding.txtTitle.setTextColor(requireContext().getColor(R.color.zm_v2_txt_primary));
            binding.btnBack.setImageDrawable(requireContext().getDrawable(R.drawable.zm_ic_back_tablet));
        }

        binding.btnBack.setOnClickListener(this::onCloseClicked);
        binding.btnChoosePhoto.setOnClickListener(this::onPhotoClicked);
        binding.btnMyQrCode.setOnClickListener(this::onSessionInfoClicked);
        binding.btnFlashlight.setOnClickListener(this::onFlashlightClicked);

        // Initial visibility follows the contact-request-via-QR setting; onViewCreated forces the
        // button visible when a session id is present.
        binding.btnMyQrCode.setVisibility(isContactRequestViaQrEnabled()
                ? View.VISIBLE
                : View.GONE);

        binding.btnChoosePhoto.setContentDescription(getString(R.string.zm_lbl_choose_photo));
        binding.btnMyQrCode.setContentDescription(getString(R.string.zm_accessibility_button_99142,
                getString(R.string.zm_qr_my_qr_code_580145)));

        binding.btnFlashlight.setContentDescription(getString(R.string.zm_accessibility_flashlight_on_202108));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cleared so later callbacks, such as a picker result after the view is gone, see null;
        // several methods check binding before touching views.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (binding == null) {
            return;
        }
        FragmentManager fm = getFragmentManagerByType(2);
        if (fm == null) {
            return;
        }

        // Adds the camera scanner into the container under FRAGMENT_TAG; the torch and decode
        // paths depend on finding it there.
        new FragmentTransactionHelper(fm)
                .commit(transaction -> transaction.add(binding.scanFragmentContainer
                                .getId(),
                        ScanQrCodeWithPermissionFragment.newInstance(),
                        FRAGMENT_TAG));
        String sessionId = null;
        Bundle arguments = getArguments();
        if (arguments != null) {
            sessionId = arguments.getString("session_id");
        }
        // With a session id, the button is relabelled as the channel invite QR and shown whatever
        // the QR-contact setting is.
        if (!StringUtils.isEmptyOrNull(sessionId)) {
            binding.txtMyQrCode
                    .setText(R.string.zm_mm_share_invite_link_channel_qr_858973);
            binding.btnMyQrCode
                    .setContentDescription(getString(R.string.zm_accessibility_button_99142,
                            getString(R.string.zm_mm_share_invite_link_channel_qr_858973)));
            binding.btnMyQrCode
                    .setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same as showForRequestCode but passes the session id as "session_id" and request code 0.
     */
    public static void showForSession(Fragment fragment, String sessionId) {
        final IZmZRService zrService = (IZmZRService) ModuleLocator.getService(IZmZRService.class);
        if (zrService != null) {
            zrService.resetState();
        }
        Bundle bundle = SingleBundleUtils.makeBundle("session_id", sessionId);

        SimpleActivity.show(fragment,
                ScanQrCodeContainerFragment.class.getName(), bundle, 0,
                3, false, 0);
    }
}
