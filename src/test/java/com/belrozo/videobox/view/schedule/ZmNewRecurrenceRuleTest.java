/*
 * Checks that one weekly recurrence rule comes back with the same fields after a round trip
 * through an Android Parcel and through Java object serialization, and that the copy still reports
 * its repeat interval. weeklyRule builds a new, identical rule on each call. Each test writes one
 * instance and compares the copy, by toString, against a second freshly built instance.
 */
package com.belrozo.videobox.view.schedule;

import static org.junit.Assert.*;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/** A recurrence rule survives a Parcel and Java serialization; its repeat interval. */
@RunWith(RobolectricTestRunner.class)
public class ZmNewRecurrenceRuleTest {

    /**
     * Builds a rule item from a type string and a value string; the rule stores these as plain
     * strings.
     */
    private static ZmNewRecurrenceRule.ZmRecurrenceRuleItem item(String type, String value) {
        ZmNewRecurrenceRule.ZmRecurrenceRuleItem item = new ZmNewRecurrenceRule.ZmRecurrenceRuleItem();
        item.setmType(type);
        item.setmValue(value);
        return item;
    }

    /**
     * Each call returns a new rule with the same values, so the expected value never shares an
     * object with what was written; the equality checks rely on toString covering these fields.
     */
    private static ZmNewRecurrenceRule weeklyRule() {
        ZmNewRecurrenceRule rule = new ZmNewRecurrenceRule();
        rule.setmRecurrenceRuleTimes(5);
        rule.setmRecurrenceRuleStartTime(1_700_000_000_000L);
        rule.setmRecurrenceRuleEndTime(1_710_000_000_000L);
        rule.setmRecurrenceRuleEndType("COUNT");
        rule.setmRecurringRuleType("WEEKLY");
        List<ZmNewRecurrenceRule.ZmRecurrenceRuleItem> items = new ArrayList<>();
        // The list holds two INTERVAL items, "2" then "3". The tests expect getRepeatEvery to
        // return "2", so the first INTERVAL item wins, and both duplicates must survive the trip.
        items.add(item("COUNT", "5"));
        items.add(item("INTERVAL", "2"));
        items.add(item("INTERVAL", "3"));
        rule.setmZmRecurrenceRuleItem(items);
        return rule;
    }

    @Test
    public void ruleCrossesAParcel() {
        Parcel parcel = Parcel.obtain();
        weeklyRule().writeToParcel(parcel, 0);
        // Rewinds the read position to the start; without it CREATOR would read from the end of
        // the written data and get nothing back.
        parcel.setDataPosition(0);
        ZmNewRecurrenceRule copy = ZmNewRecurrenceRule.CREATOR.createFromParcel(parcel);
        // The copy is fully built before recycle, so returning the parcel to its pool here leaves
        // the copy intact.
        parcel.recycle();

        assertEquals(weeklyRule().toString(), copy.toString());
        // Three items rather than two shows that the duplicate INTERVAL entry was kept.
        assertEquals(3, copy.getmZmRecurrenceRuleItem().size());
        assertEquals("2", copy.getRepeatEvery());
    }

    @Test
    public void ruleCrossesJavaSerialization() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The try block closes the stream, which flushes it, before toByteArray is read, so the
        // buffer holds the whole object.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(weeklyRule());
        }
        ZmNewRecurrenceRule copy;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            // readObject returns Object, so the cast is needed; the round trip only works if the
            // rule and its items are Serializable.
            copy = (ZmNewRecurrenceRule) in.readObject();
        }
        assertEquals(weeklyRule().toString(), copy.toString());
        assertEquals("2", copy.getRepeatEvery());
    }
}
