/*
 * Shows a channel's invite QR code in a dialog (a ContainerDialogFragment hosts it): the channel's
 * invite link, from the engine, drawn as a QR code. A channel the engine doesn't know shows no code.
 */
package us.zoom.zimmsg.chats.chatinfo;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import us.zoom.libtools.utils.DisplayUtils;
import us.zoom.uicommon.fragment.ContainerDialogFragment;
import us.zoom.zimmsg.module.ZimMsgModule;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

public class ChannelQrCodeFragment extends Fragment {

    private static final String ARG_SESSION_ID = "session_id";

    public static void show(@NonNull FragmentManager fm, @NonNull String sessionId) {
        Bundle args = new Bundle();
        args.putString(ARG_SESSION_ID, sessionId);
        // The fragment is passed by class name for the container to create, and the session id
        // travels in its arguments, which survive the fragment being recreated.
        ContainerDialogFragment.show(fm, ChannelQrCodeFragment.class.getName(), args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The layout is built in code: a vertical LinearLayout holding one ImageView for the code.
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView qrCode = new ImageView(inflater.getContext());
        root.addView(qrCode);
        String sessionId = getArguments() == null ? null : getArguments().getString(ARG_SESSION_ID);
        ZoomMessenger messenger = ZimMsgModule.getInstance().getZoomMessenger();
        // With no messenger the link stays null, and the image is left empty.
        String link = messenger == null ? null : messenger.getDeepLinkManager().getChannelLink(sessionId);
        if (link != null) {
            // The code is drawn square at 212 dp converted to pixels for this screen; at a density
            // of 2 that is 424 px a side.
            qrCode.setImageBitmap(drawQrCode(link, DisplayUtils.dpToPx(inflater.getContext(), 212)));
        }
        return root;
    }

    @Nullable
    private static Bitmap drawQrCode(@NonNull String text, int size) {
        BitMatrix matrix;
        try {
            // Asking for size by size gives a matrix the loop below reads at the same x and y as
            // the bitmap's pixels.
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        } catch (WriterException e) {
            // An encoding failure returns null, which leaves the image view empty.
            return null;
        }
        // RGB_565 is enough for a black-and-white image and takes two bytes a pixel instead of
        // four.
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
        for (int x = 0; x < size; x++) {
            for (int y = 0; y < size; y++) {
                // Pixels are set one at a time, so a 424 px code takes 424 × 424 = 179,776
                // setPixel calls.
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }
}
