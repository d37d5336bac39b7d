/*
 * Builds two AdStatus lookup tables. The first maps LOAD_SUCCESS, SHOW_SUCCESS, CLOSE and ERROR to
 * 1 through 4. The second, filled later in the same static block, maps only CLOSE to 1 and ERROR
 * to 2. Statuses not listed read 0 in either table.
 */
package app.ad.view.statusmap;

import com.vellafen.api.biz.ad.entity.ad.AdStatus;

public final class LoadStatusSwitchMap {
    public static final int[] $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus = new int[AdStatus.values().length];
    /**
     * Final with no initializer, so the static block must assign it exactly once.
     */
    public static final int[] $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus$;

    static {
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus[AdStatus.LOAD_SUCCESS.ordinal()] = 1;
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus[AdStatus.SHOW_SUCCESS.ordinal()] = 2;
        AdStatus closeStatus = AdStatus.CLOSE;
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus[closeStatus.ordinal()] = 3;
        AdStatus errorStatus = AdStatus.ERROR;
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus[errorStatus.ordinal()] = 4;
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus$ = new int[AdStatus.values().length];
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus$[closeStatus.ordinal()] = 1;
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus$[errorStatus.ordinal()] = 2;
    }
}
