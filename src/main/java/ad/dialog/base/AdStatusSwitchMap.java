/*
 * Maps each AdStatus ordinal to a case number: SHOW_SUCCESS to 1, CLOSE to 2 and ERROR to 3. Every
 * other status keeps the array's default 0.
 */
package ad.dialog.base;

import com.vellafen.api.biz.ad.entity.ad.AdStatus;

public final class AdStatusSwitchMap {
    public static final int[] $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus = new int[AdStatus.values().length];

    static {
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus[AdStatus.SHOW_SUCCESS.ordinal()] = 1;
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus[AdStatus.CLOSE.ordinal()] = 2;
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus[AdStatus.ERROR.ordinal()] = 3;
    }
}
