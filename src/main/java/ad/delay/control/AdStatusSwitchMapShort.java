/*
 * Two lookup tables, indexed by AdStatus.ordinal(), that give SHOW_SUCCESS, ERROR and CLOSE the
 * case numbers 1, 2 and 3, filled once in the static initializer.
 */
package ad.delay.control;

import com.vellafen.api.biz.ad.entity.ad.AdStatus;

/**
 * AdStatus 到 switch 分支序号的映射表
 */
public final class AdStatusSwitchMapShort {
    /**
     * Any status not assigned below, for example CLICK, stays 0 because new int arrays start
     * zeroed.
     */
    public static final int[] $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus = new int[AdStatus.values().length];
    public static final int[] $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus$;

    static {
        AdStatus status = AdStatus.SHOW_SUCCESS;
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus[status.ordinal()] = 1;
        AdStatus status1 = AdStatus.ERROR;
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus[status1.ordinal()] = 2;
        AdStatus status2 = AdStatus.CLOSE;
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus[status2.ordinal()] = 3;
        // Built with the same three entries and numbers as the first table.
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus$ = new int[AdStatus.values().length];
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus$[status.ordinal()] = 1;
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus$[status1.ordinal()] = 2;
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus$[status2.ordinal()] = 3;
    }
}
