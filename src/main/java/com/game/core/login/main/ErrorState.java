package com.game.core.login.main;

import net.deandroidwk.daectstech.R;

/** Layout ids of the RPG login module. */
public class ErrorState {
    public static final int fragmentLogin = R.layout.fragment_login;
}
