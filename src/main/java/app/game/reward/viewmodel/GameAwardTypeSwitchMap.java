package app.game.reward.viewmodel;

import com.mc.cpyr.lib_common.dialog.GameAwardType;

/**
 * Switch table for {@link GameAwardType}: maps each ordinal to its case index.
 */
public final class GameAwardTypeSwitchMap {
    /**
     * Index with the enum's ordinal(). The table is filled when the class initialises, so
     * reordering or adding GameAwardType constants needs no edit here unless a new case is wanted.
     */
    public static final int[] $SwitchMap$com$mc$cpyr$lib_common$dialog$GameAwardType;

    static {
        // Sized from values() so every ordinal has a slot. Constants not listed below stay 0,
        // which matches no case and falls to the default branch.
        int[] mapping = new int[GameAwardType.values().length];
        // Case indices start at 1 because 0 is reserved for "not listed".
        mapping[GameAwardType.REDPACKET.ordinal()] = 1;
        mapping[GameAwardType.GIFTBAG.ordinal()] = 2;
        mapping[GameAwardType.GOLD.ordinal()] = 3;
        // Published only after every entry is set, so the field never holds a partly filled table.
        $SwitchMap$com$mc$cpyr$lib_common$dialog$GameAwardType = mapping;
    }
}
