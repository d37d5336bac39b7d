/*
 * Maps AdStatus ordinals to case numbers: SHOW_SUCCESS 1, REWARD 2, CLOSE 3 and ERROR 4. The array
 * is sized by AdStatus.values(), so any status not listed reads 0.
 */
package ad.dialog.base;

import com.vellafen.api.biz.ad.entity.ad.AdStatus;

public final class RewardStatusSwitchMap {
    public static final int[] $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus = new int[AdStatus.values().length];

    static {
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus[AdStatus.SHOW_SUCCESS.ordinal()] = 1;
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus[AdStatus.REWARD.ordinal()] = 2;
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus[AdStatus.CLOSE.ordinal()] = 3;
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus[AdStatus.ERROR.ordinal()] = 4;
    }
}
