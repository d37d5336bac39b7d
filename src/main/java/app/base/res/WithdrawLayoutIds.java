/*
 * Re-exports two layout ids from the app's R class as public static int fields that other packages
 * can reference.
 */
package app.base.res;

import net.deandroidwk.daectstech.R;

/** The item layouts of the withdraw lists: a product option and a history record. */
public final class WithdrawLayoutIds {
    public static final int item_withdraw_option = R.layout.item_withdraw_option;
    public static final int item_withdraw_record = R.layout.item_withdraw_record;
}
