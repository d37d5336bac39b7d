/*
 * Turns a dialog result of -1 into a two-task chain started in a coroutine of the given lifecycle
 * scope. The listener also holds the state those tasks read, such as message id, gold type,
 * balance holder, token, dialog and the LiveData that receives the response.
 */
package com.mc.cpyr.running.common.bank

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData
import app.base.ui.common.dialog.BaseDialogFragment
import app.core.common.data.base.response.bank.BalanceResponse
import app.task.chain.core.impl.runner.TaskChain
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class BalanceDialogListener(
    val scope: LifecycleCoroutineScope,
    val msgId: String,
    val goldType: GoldType,
    val balanceHolder: Ref.ObjectRef<String>,
    val dialog: BaseDialogFragment,
    var token: String,
    val listener: MutableLiveData<BalanceResponse>
) : (Int) -> Unit {

    override fun invoke(which: Int) {
        onDialogResult(which)
    }

    fun onDialogResult(which: Int) {
        // Any other result is ignored, so no request is made.
        if (which == -1) {
            // Runs the preparing task first, then the balance request
            val chain = TaskChain.create()
            chain.add(BalanceSuspendBlock(this))
            chain.add(BalanceSuspendCallback(this))
            scope.launch {
                chain.start()
            }
        }
    }
}
