/*
 * Plain snapshot of sync state from protobuf: fromProto copies the state, failure count, hasMore
 * flag, page size and last value one-to-one into a new instance, without interpreting them.
 */
package us.zoom.zmsg.model;

import com.belrozo.videobox.ptapp.ZMsgProtos;

public class SyncContext {
    public int failedCnt;
    public boolean hasMore;
    public String lastValue;
    public int pageSize;
    public int state;

    public static SyncContext fromProto(ZMsgProtos.MCCSyncContext mCCSyncContext) {
        SyncContext syncContext = new SyncContext();
        syncContext.state = mCCSyncContext.getState();
        syncContext.failedCnt = mCCSyncContext.getFailedCnt();
        syncContext.hasMore = mCCSyncContext.getHasMore();
        syncContext.pageSize = mCCSyncContext.getPageSize();
        syncContext.lastValue = mCCSyncContext.getLastValue();
        return syncContext;
    }
}
