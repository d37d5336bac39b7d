package com.wallet.shared.viewmodel

import androidx.lifecycle.ViewModel

/** The wallet state shared by the wallet pages of one activity. */
class WalletViewModel : ViewModel()
