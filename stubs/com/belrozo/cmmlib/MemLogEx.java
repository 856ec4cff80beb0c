/*
 * Stands in for the native memory log: keeps the latest entries (id, module, level, text) in memory,
 * at most 200, oldest dropped first.
 */
package com.belrozo.cmmlib;

import java.util.ArrayDeque;
import java.util.Deque;

public class MemLogEx {

    private static final Deque<String> sEntries = new ArrayDeque<>();

    public static synchronized void memlog(String id, int module, int level, String text) {
        if (sEntries.size() == 200) {
            sEntries.removeFirst();
        }
        sEntries.addLast(id + " " + module + " " + level + " " + text);
    }
}
