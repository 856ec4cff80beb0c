/*
 * The whiteboard's page numbers changed: the page shown and the page count.
 */
package com.belrozo.videobox.conference.model.data;

import androidx.annotation.NonNull;

public class WBPageEvent {

    private final int mCurrentPage;
    private final int mPageCount;

    public WBPageEvent(int currentPage, int pageCount) {
        mCurrentPage = currentPage;
        mPageCount = pageCount;
    }

    public int getPageCount() {
        return mPageCount;
    }

    @NonNull
    @Override
    public String toString() {
        return "WBPageEvent{" + mCurrentPage + "/" + mPageCount + "}";
    }
}
