package app.config.model2

import oOooooo.o0ooOOoo.oO0O0oo0.oOooooo0.oOoOO00O

/**
 * Both lists are nullable, so callers must check for null before iterating.
 */
data class WithdrawalInfoResult(
    @field:oOoOO00O("payConfig") val payConfig: List<PayConfig>?,
    @field:oOoOO00O("sginConfig") val sginConfig: List<SginConfig>?,
)
