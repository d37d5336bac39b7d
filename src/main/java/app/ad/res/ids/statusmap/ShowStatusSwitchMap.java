/*
 * Maps only SHOW_SUCCESS to case 1; every other AdStatus ordinal reads the default 0.
 */
package app.ad.res.ids.statusmap;

import com.vellafen.api.biz.ad.entity.ad.AdStatus;

public final class ShowStatusSwitchMap {
    public static final int[] $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus = new int[AdStatus.values().length];

    static {
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus[AdStatus.SHOW_SUCCESS.ordinal()] = 1;
    }
}
