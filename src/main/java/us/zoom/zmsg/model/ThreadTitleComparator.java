/*
 * Orders thread items newest first by timestamp and, for equal timestamps, by title under a locale
 * collator. The collator uses the constructor's locale, while titles are normalized with the app's
 * current locale before comparing.
 */
package us.zoom.zmsg.model;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

import us.zoom.libtools.utils.LocaleHelper;
import us.zoom.libtools.utils.StringHelper;
import us.zoom.zmsg.view.mm.ThreadItem;

public class ThreadTitleComparator implements Comparator<ThreadItem> {

    private final Collator collator;

    public ThreadTitleComparator(Locale locale) {
        Collator collator = Collator.getInstance(locale);
        this.collator = collator;
        // Strength 0 is primary strength, so differences of case and accent count as equal, for
        // example "resume" and "Résumé".
        collator.setStrength(0);
    }

    private String getSortKey(ThreadItem threadItem) {
        String title = threadItem.getTitle();
        return StringHelper.normalize(title, LocaleHelper.getLocale());
    }

    @Override // java.util.Comparator
    public int compare(ThreadItem threadItem, ThreadItem threadItem2) {
        if (threadItem != threadItem2) {
            // The larger timestamp sorts first: 200 against 100 returns -1, which puts the 200
            // item ahead.
            if (threadItem.getTimeStamp() > threadItem2.getTimeStamp()) {
                return -1;
            }
            if (threadItem.getTimeStamp() < threadItem2.getTimeStamp()) {
                return 1;
            }
            String firstKey = getSortKey(threadItem);
            String secondKey = getSortKey(threadItem2);
            return this.collator.compare(firstKey, secondKey);
        }
        return 0;
    }
}
