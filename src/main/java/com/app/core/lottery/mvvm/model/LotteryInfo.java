/*
 * Plain data holder for the wheel state, which the view model converts to JSON and back with Gson;
 * the field names become the JSON keys. The prize list starts empty, and the getter also replaces
 * a null list. That covers a null passed to the three-argument constructor or read from JSON.
 */
package com.app.core.lottery.mvvm.model;

import java.util.ArrayList;
import java.util.List;

/** The wheel's saved state: the auto spins left, the auto switch and the extra-spin prizes. */
public class LotteryInfo {
    /**
     * Auto spins remaining; the view model never lets it drop below zero when it counts one down.
     */
    private int autoNum;
    private boolean autoLottery;
    private List<Prize> prizes = new ArrayList<>();

    public LotteryInfo() {
    }

    public LotteryInfo(int autoNum, boolean autoLottery, List<Prize> prizes) {
        this.autoNum = autoNum;
        this.autoLottery = autoLottery;
        // The list is stored as given, not copied, so later changes made by the caller show here.
        this.prizes = prizes;
    }

    public int getAutoNum() {
        return autoNum;
    }

    public void setAutoNum(int autoNum) {
        this.autoNum = autoNum;
    }

    public boolean getAutoLottery() {
        return autoLottery;
    }

    public void setAutoLottery(boolean autoLottery) {
        this.autoLottery = autoLottery;
    }

    public List<Prize> getPrizes() {
        // A null list is replaced with a new empty one and kept, so later calls return that same
        // list.
        if (prizes == null) {
            prizes = new ArrayList<>();
        }
        return prizes;
    }

    /** An extra spin the user can take once. */
    public static class Prize {
        private int id;
        /**
         * Decides whether the prize's button is enabled in PrizeAdapter.
         */
        private boolean available;

        public Prize() {
        }

        public Prize(int id, boolean available) {
            this.id = id;
            this.available = available;
        }

        public int getId() {
            return id;
        }

        public boolean isAvailable() {
            return available;
        }

        public void setAvailable(boolean available) {
            this.available = available;
        }
    }
}
