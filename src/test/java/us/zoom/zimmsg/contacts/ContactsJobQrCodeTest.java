/*
 * Covers MyQrCodeFragment, which draws the user's contact link as a QR code, shares it through a
 * menu and resets it. It also covers the camera scanner, which turns a scanned contact link into a
 * SendContactRequestFragment page. The tests decode the drawn bitmap with ZXing's QRCodeReader and
 * compare it with the link the messenger's deep link manager reports, so a reset is checked both
 * in the image and in the manager. The reset confirmation is a child sheet of the QR code
 * fragment, and one test recreates the activity to check that a restored sheet still resets. The
 * scan test builds a camera preview frame holding the encoded link and passes it straight to
 * ScanQRCodeFragment.onPreviewFrame.
 */
package us.zoom.zimmsg.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.IMActivity;
import com.belrozo.videobox.SimpleActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.client.android.ScanQRCodeFragment;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import us.zoom.videomeetings.R;
import us.zoom.videomeetings.databinding.FragmentScanQrCodeContainerBinding;
import us.zoom.videomeetings.databinding.MyQrCodeBinding;
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy;
import us.zoom.zmsg.view.ReactionContextMenu;

/** My contact QR code (show, share, reset) and scanning a QR code with the camera. */
@RunWith(RobolectricTestRunner.class)
public class ContactsJobQrCodeTest {

    /**
     * Copies the bitmap's pixels row by row, with stride w, into a luminance source, then
     * binarizes and decodes it. QRCodeReader throws when no code is found, which fails the test.
     */
    private static String read(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
    }

    /**
     * Lays out the list on a 1080x1920 box so its rows exist as children before one is picked by
     * child index.
     */
    private static View row(RecyclerView list, int index) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(index);
    }

    /**
     * Depth-first search that returns the root itself if it matches, otherwise the first match in
     * child order, or null if there is none.
     */
    private static <T> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void showsSharesAndResetsMyQrCode() throws Exception {
        ContactsJobFixture f = new ContactsJobFixture();
        IMActivity home = ContactsJobFixture.home();
        MyQrCodeFragment.show(home.getSupportFragmentManager());
        ContactsJobFixture.idle();
        MyQrCodeFragment page = (MyQrCodeFragment) home.getSupportFragmentManager().findFragmentByTag("MyQrCodeFragment");
        MyQrCodeBinding b = MyQrCodeBinding.bind(page.requireView());

        // The link is taken from the deep link manager rather than built by hand, so the check
        // holds whatever link format the manager uses.
        String link = f.messenger.getDeepLinkManager().getContactLinkOf(f.me.getJid());
        assertEquals(link, read(((BitmapDrawable) b.imgQrCode.getDrawable()).getBitmap()));
        assertEquals("Mia Me", b.txtScreenName.getText().toString());
        assertEquals(View.GONE, b.progressBar.getVisibility());

        // Share, then "Copy Link": the link goes to the clipboard.
        b.btnShare.performClick();
        ContactsJobFixture.idle();
        ReactionContextMenu menu = (ReactionContextMenu) home.getSupportFragmentManager()
                .findFragmentByTag("BaseReactionContextMenuDialog");
        // The second row of the share menu, index 1, is tapped; the test expects it to copy the
        // link.
        row(find(menu.requireView(), RecyclerView.class), 1).performClick();
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Reset: a new link is drawn and the old one no longer names me.
        b.btnResetLink.performClick();
        ContactsJobFixture.idle();
        // The confirmation sheet is the page's first child fragment. Its own btnResetLink view,
        // not the page's button of the same id, confirms the reset.
        MyQrCodeFragment.ResetLinkSheetFragment sheet = (MyQrCodeFragment.ResetLinkSheetFragment)
                page.getChildFragmentManager().getFragments().get(0);
        sheet.requireView().findViewById(R.id.btnResetLink).performClick();
        ContactsJobFixture.idle();
        // The code is read again through the same binding, so the page's image view must be
        // redrawn in place with the new link.
        String newLink = read(((BitmapDrawable) b.imgQrCode.getDrawable()).getBitmap());
        assertNotEquals(link, newLink);
        assertEquals(f.messenger.getDeepLinkManager().getContactLinkOf(f.me.getJid()), newLink);
    }

    @Test
    public void resetConfirmedOnASheetRestoredAfterRecreationResetsMyLink() {
        ContactsJobFixture f = new ContactsJobFixture();
        // The controller is kept so the activity can be recreated. After recreation home.get()
        // returns the new instance, so fragments are looked up again rather than reused.
        ActivityController<IMActivity> home = Robolectric.buildActivity(IMActivity.class).setup();
        MyQrCodeFragment.show(home.get().getSupportFragmentManager());
        ContactsJobFixture.idle();
        String link = f.messenger.getDeepLinkManager().getContactLinkOf(f.me.getJid());
        MyQrCodeBinding.bind(home.get().getSupportFragmentManager().findFragmentByTag("MyQrCodeFragment").requireView())
                .btnResetLink.performClick();
        ContactsJobFixture.idle();

        // The activity is recreated while the sheet is open, before its button is tapped. The
        // sheet found afterwards is the restored one, and tapping it must still change the link on
        // the messenger.
        home.recreate();
        ContactsJobFixture.idle();
        Fragment sheet = home.get().getSupportFragmentManager().findFragmentByTag("MyQrCodeFragment")
                .getChildFragmentManager().getFragments().get(0);
        assertTrue(sheet instanceof MyQrCodeFragment.ResetLinkSheetFragment);
        sheet.requireView().findViewById(R.id.btnResetLink).performClick();
        ContactsJobFixture.idle();
        assertNotEquals(link, f.messenger.getDeepLinkManager().getContactLinkOf(f.me.getJid()));
    }

    @Test
    public void scansAContactLinkWithTheCamera() throws Exception {
        ContactsJobFixture f = new ContactsJobFixture();
        ZoomBuddy mel = f.person("Mel", "acct-other");
        String link = f.messenger.getDeepLinkManager().getContactLinkOf(mel.getJid());
        // Camera permission is granted up front so the scanner fragment can be found below without
        // a permission prompt.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        // From my QR code, opened to scan for a result, the scan button opens the scanner.
        IMActivity home = ContactsJobFixture.home();
        MyQrCodeFragment.showForResult(home.getSupportFragmentManager(), 7);
        ContactsJobFixture.idle();
        MyQrCodeFragment mine = (MyQrCodeFragment) home.getSupportFragmentManager().findFragmentByTag("MyQrCodeFragment");
        MyQrCodeBinding.bind(mine.requireView()).btnScan.performClick();
        // The scan button starts ScanQrCodeContainerFragment in a SimpleActivity, which
        // openStarted opens from home.
        ScanQrCodeContainerFragment container = ContactsJobFixture.openStarted(home, ScanQrCodeContainerFragment.class);
        FragmentScanQrCodeContainerBinding b = FragmentScanQrCodeContainerBinding.bind(container.requireView());

        b.btnFlashlight.performClick();
        // After one tap the button's content description is the flashlight-off string.
        assertEquals(container.getString(R.string.zm_accessibility_flashlight_off_202108),
                b.btnFlashlight.getContentDescription().toString());

        // The scanner sits two levels down: the container holds ScanQRCodeWithPermissionFragment,
        // which holds ScanQRCodeFragment.
        Fragment withPermission = container.getChildFragmentManager().findFragmentByTag("ScanQRCodeWithPermissionFragment");
        ScanQRCodeFragment scanner = (ScanQRCodeFragment) withPermission.getChildFragmentManager()
                .findFragmentByTag("ScanQRCodeFragment");
        assertNotNull(scanner);

        // The camera delivers a 320x240 preview frame holding the link's QR code.
        Camera camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(320, 240);
        camera.setParameters(parameters);
        // A camera preview frame puts a full-size luminance plane first, 320*240 = 76800 bytes,
        // followed by half as much chroma, 115200 bytes in all. Only the luminance plane is drawn
        // on, and everything starts as 0xFF, which is white.
        byte[] frame = new byte[320 * 240 * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 0xFF);
        // The 220x220 code is copied at offset x+50, y+10, so it spans columns 50 to 269 and rows
        // 10 to 229, inside the 320x240 frame. Dark modules become 0 and light ones 0xFF.
        BitMatrix code = new QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 220, 220);
        for (int y = 0; y < 220; y++) {
            for (int x = 0; x < 220; x++) {
                frame[(y + 10) * 320 + x + 50] = code.get(x, y) ? 0 : (byte) 0xFF;
            }
        }
        // On a decoded contact link the scanner is expected to finish its activity and start
        // SendContactRequestFragment with the link as arg_contact_link.
        scanner.onPreviewFrame(frame, camera);
        camera.release();

        SimpleActivity scannerActivity = (SimpleActivity) container.requireActivity();
        assertTrue(scannerActivity.isFinishing());
        android.content.Intent next = Shadows.shadowOf(scannerActivity).getNextStartedActivity();
        assertEquals(SendContactRequestFragment.class.getName(), next.getStringExtra(SimpleActivity.EXTRA_FRAGMENT_CLASS));
        assertEquals(link, next.getBundleExtra(SimpleActivity.EXTRA_FRAGMENT_ARGS).getString("arg_contact_link"));
    }
}
