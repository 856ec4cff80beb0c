/*
 * Appends a list's element count to a builder and returns the resulting text.
 */
package com.belrozo.videobox;

import java.util.ArrayList;

public final class ListSizeFormatter {
  public static String appendListSize(ArrayList<?> arrayList, StringBuilder sb) {
    return sb.append(arrayList.size()).toString();
  }
}
