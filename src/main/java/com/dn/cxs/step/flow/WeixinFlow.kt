/*
 * Runs a three-dialog sequence as a StepFlow: a login dialog, then a withdraw dialog given the
 * login's token, then a daily-data dialog. Each step suspends its coroutine until its dialog emits
 * a result, then resumes with a Boolean from inside a handler post. The local token is the only
 * state shared between steps. stop() runs when the runner finishes or is cancelled.
 */
package com.dn.cxs.step.flow

import android.content.Context
import androidx.lifecycle.lifecycleScope
import app.core.util.common.helper.FragmentUtils
import app.core.util.common.helper.ToastUtils
import com.dn.core.data.user.repo.UserRepository
import com.dn.core.step.base.StepFlow
import com.dn.core.step.ui.dialog.LoginDailyData
import com.dn.core.step.ui.dialog.LoginDialog
import app.ui.dialog.luckpacket.WxWithdrawDialog
import com.dn.vi.app.base.helper.ContinuationRunner
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class WeixinFlow(private val context: Context) : StepFlow(context) {

  /**
   * True only when a current login exists and its token equals the string "0"; a null login gives
   * false.
   */
  override fun isLoggedIn(): Boolean {
    val currentLogin = UserRepository.instance.currentLogin()
    return currentLogin?.token == "0"
  }

  override fun run2() {
    super.run2()
    // Stays empty until the first step stores the login result; the second step reads it, so the
    // steps must keep the order they are added in.
    var token = ""
    val scope = FragmentUtils.getHost(context).lifecycleScope
    val runner = ContinuationRunner.create()
    // Both end paths call stop(), so the flow is stopped however the runner ends.
    runner.onCancel { stop() }
    runner.onFinish { stop() }
    runner.addStep(object : ContinuationRunner.ContStep() {
      override suspend fun execute(): Boolean {
        return suspendCoroutine {
          val cont = ContinuationRunner.ContinuationWrapper(it)
          LoginDialog()
            .showForResult(FragmentUtils.getFragmentManager(context), LoginDialog.tag)
            .subscribeBy(onNext = { result ->
              handler.post {
                // An empty login result resumes with false and leaves token empty.
                if (result.isEmpty()) {
                  cont.resume(false)
                } else {
                  token = result
                  cont.resume(true)
                }
              }
            })
        }
      }
    })
    runner.addStep(object : ContinuationRunner.ContStep() {
      override suspend fun execute(): Boolean {
        return suspendCoroutine {
          val cont = ContinuationRunner.ContinuationWrapper(it)
          WxWithdrawDialog.newInstance(token)
            .showForResult(FragmentUtils.getFragmentManager(context), WxWithdrawDialog.tag)
            .subscribeBy(onNext = { res ->
              handler.post {
                // Only a result of -1 resumes with true; any other value shows a long toast and
                // resumes with false.
                if (res == -1) {
                  cont.resume(true)
                } else {
                  ToastUtils.showLongToast("提现失败")
                  cont.resume(false)
                }
              }
            })
        }
      }
    })
    runner.addStep(object : ContinuationRunner.ContStep() {
      override suspend fun execute(): Boolean {
        return suspendCoroutine {
          val cont = ContinuationRunner.ContinuationWrapper(it)
          // 不论结果如何都返回 false
          LoginDailyData()
            .showForResult(FragmentUtils.getFragmentManager(context), LoginDailyData.tag)
            .subscribeBy(onNext = {
              handler.post {
                cont.resume(false)
              }
            })
        }
      }
    })
    // The runner starts inside the host's lifecycleScope, so the running steps are cancelled when
    // that lifecycle is destroyed.
    scope.launch {
      runner.start()
    }
  }

  override fun getType(): Int {
    return 2
  }

}
