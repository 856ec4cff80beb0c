/*
 * Immutable holder for the result of a CMR privilege check: a return code, an edit permission
 * flag, a detail link, an over-use flag and two long date values. Everything is set once in the
 * constructor and exposed by getters, and toString renders it for logs.
 */
package com.belrozo.videobox;

import androidx.annotation.NonNull;

public class CmrPrivilegeResult {
    private final boolean hasCmrEdit;
    private final boolean overUsed;
    private final long gracePeriodDate;
    private final long lastOverUsedDate;
    private final String detailLink;
    private final int ret;

    /**
     * Argument order differs from the field order and has two adjacent longs, lastOverUsedDate
     * then gracePeriodDate. Swapping them compiles silently.
     */
    public CmrPrivilegeResult(int ret, boolean hasCmrEdit, String link, boolean overUsed, long lastOverUsedDate, long gracePeriodDate) {
        this.ret = ret;
        this.hasCmrEdit = hasCmrEdit;
        this.detailLink = link;
        this.overUsed = overUsed;
        this.lastOverUsedDate = lastOverUsedDate;
        this.gracePeriodDate = gracePeriodDate;
    }

    public long getGracePeriodDate() {
        return gracePeriodDate;
    }

    public long getLastOverUsedDate() {
        return lastOverUsedDate;
    }

    public int getRet() {
        return ret;
    }

    public String getDetailLink() {
        return detailLink;
    }

    public boolean hasCmrEdit() {
        return hasCmrEdit;
    }

    public boolean isOverUsed() {
        return overUsed;
    }

    /**
     * Labels use snake_case and the prefix ZmCheckCMRPrivilegeResult. The last field and the
     * closing brace are appended through StringBuilderUtil.buildString.
     */
    @NonNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ZmCheckCMRPrivilegeResult{ret=");
        sb.append(this.ret);
        sb.append(", hasCmrEdit=");
        sb.append(this.hasCmrEdit);
        sb.append(", mDetailLink=");
        sb.append(this.detailLink);
        sb.append(", over_used=");
        sb.append(this.overUsed);
        sb.append(", last_over_used_date=");
        sb.append(this.lastOverUsedDate);
        sb.append(", grace_period_date=");
        return StringBuilderUtil.buildString(sb, this.gracePeriodDate, '}');
    }
}
