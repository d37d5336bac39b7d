package app.ui.ids.ad;

import com.vellafen.api.biz.ad.entity.ad.AdStatus;

// Maps AdStatus ordinals to switch case labels
public final class AdStatusMap {
  public static final int[] $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus = new int[AdStatus.values().length];

  static  {
    $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus[AdStatus.SHOW_SUCCESS.ordinal()] = 1;

  }
}
