/*
 * Calls static string and Bundle helpers with fixed inputs and compares exact results, so spacing,
 * separators and argument order all count.
 */
package audioroute.device.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.belrozo.videobox.BundleExtras;
import com.belrozo.videobox.BundleUtil;
import com.belrozo.videobox.BundleUtils;
import com.belrozo.videobox.BundleUtils2;
import com.belrozo.videobox.ExceptionMessages;
import com.belrozo.videobox.ListSizeFormatter;
import com.belrozo.videobox.SingleBundleUtils;
import com.belrozo.videobox.StringBuilderUtil;
import com.belrozo.videobox.StringBuilderUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The string and Bundle helpers the app's log lines and screen arguments are built with. */
@RunWith(RobolectricTestRunner.class)
public class StringAndBundleHelpersTest {

    /**
     * Each helper joins its arguments in the order given. For example, IntConcat with "res=", 3,
     * ", n=", 4 gives "res=3, n=4". Helpers that return a StringBuilder are checked by appending
     * more text and calling toString. StringBuilderUtil.buildString appends a long and then a char
     * to the builder passed in, so "grace=" becomes "grace=42}".
     */
    @Test
    public void logStringsAreJoinedInOrder() {
        assertEquals("postMessage => {}", StringPair.concat("postMessage => ", "{}"));
        assertEquals("zVideoApp,share", StringJoiner.concat("zVideoApp", ",", "share"));
        assertEquals("a=1b=2", QuadConcat.concat("a=", "1", "b=", "2"));
        assertEquals("res=3, n=4", IntConcat.concat("res=", 3, ", n=", 4));
        assertEquals("res = 5; more", IntAppender.appendWithInt("res = ", 5, "; ").append("more").toString());
        assertEquals("Ann (me)", StringStarter.startBuilder("Ann").append(" (me)").toString());
        assertEquals("ev 1,src 2,loc 3", StringBuilderUtils.buildLogMessage("ev ", 1, ",src ", 2, ",loc ").append(3).toString());
        assertEquals("grace=42}", StringBuilderUtil.buildString(new StringBuilder("grace="), 42L, '}'));
        assertEquals("size 2", ListSizeFormatter.appendListSize(List.of("x", "y"), new StringBuilder("size ")));
        assertEquals("failed: boom", ExceptionMessages.appendExceptionMessage(new Exception("boom"), new StringBuilder("failed: ")));
    }

    /**
     * Each helper puts its arguments into the Bundle as key and value pairs. putClassAndValue
     * stores the class's name under its first key, so String.class becomes "java.lang.String", and
     * stores the value under the second key.
     */
    @Test
    public void bundlesCarryTheGivenEntries() {
        assertEquals("link", SingleBundleUtils.makeBundle("contact_link", "link").getString("contact_link"));
        Bundle two = BundleUtils.createBundle("label", "Work", "editable", true);
        assertEquals("Work", two.getString("label"));
        assertTrue(two.getBoolean("editable"));
        Bundle strings = BundleUtils2.makeBundle("k1", "v1", "k2", "v2");
        assertEquals("v2", strings.getString("k2"));
        assertTrue(BundleUtil.createBooleanBundle("flag", true).getBoolean("flag"));
        Bundle extras = new Bundle();
        BundleExtras.putClassAndValue(String.class, extras, "cls", "val", "x");
        assertEquals("java.lang.String", extras.getString("cls"));
        assertEquals("x", extras.getString("val"));
    }
}
