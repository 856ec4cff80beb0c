/*
 * Appends a list's element count to a builder and returns the resulting text.
 */
package com.belrozo.videobox;

import java.util.List;

public final class ListSizeFormatter {
  public static String appendListSize(List<?> arrayList, StringBuilder sb) {
    return sb.append(arrayList.size()).toString();
  }
}
