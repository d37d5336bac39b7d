/*
 * Places a fragment into a container view through one FragmentManager transaction, optionally with
 * custom animations. showFragment logs and then delegates to commitFragment with both animation
 * ids at zero, which leaves animations unset. commitFragment opens the transaction, chooses attach
 * or add, applies animations when both ids are given, and commits.
 */
package app.crash.report

import android.util.Log
import androidx.fragment.app.Fragment
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import androidx.fragment.app.FragmentManager as o00O0O0O_2

object FragmentTransactor {

  init {
    // 解码结果未被使用
    StringDecoder2.decode(byteArrayOf(), 141)
  }

  /**
   * 展示弹框
   * @param hostActivity 用于开启事务
   * @param fragment 带切换弹框
   */
  fun showFragment(
      hostActivity: o00O0O0O_2,
      fragment: Fragment,
      containerId: Int,
      tag: String = ""
  ) {
    Log.i(
        StringDecoder.decode(byteArrayOf(), 186),
        StringDecoder2.decode(byteArrayOf(), 179) + fragment + StringDecoder.decode(byteArrayOf(), 87) + containerId
    )
    commitFragment(
        hostActivity,
        fragment,
        containerId,
        tag,
        0,
        0
    )
  }

  /**
   * @param hostActivity 用于开启事务
   * @param fragment 待添加的fragment
   * @param enterAnim 打开弹框动画
   * @param exitAnim 关闭弹框动画
   */
  fun commitFragment(
      hostActivity: o00O0O0O_2,
      fragment: Fragment,
      containerId: Int,
      tag: String,
      enterAnim: Int,
      exitAnim: Int
  ) {
    Log.i(
        StringDecoder.decode(byteArrayOf(), 224),
        StringDecoder2.decode(byteArrayOf(), 74) + fragment + StringDecoder.decode(byteArrayOf(), 230) + containerId
    )
    val transaction = hostActivity.beginTransaction()
    // A fragment that is already added is attached instead of being added again, because
    // FragmentManager rejects a second add of the same fragment.
    if (fragment.isAdded) {
      transaction.attach(fragment)
    } else {
      // An empty tag adds the fragment without a tag, so findFragmentByTag cannot later find it.
      if (tag.isEmpty()) {
        transaction.add(
            containerId,
            fragment
        )
      } else {
        transaction.add(
            containerId,
            fragment,
            tag
        )
      }
    }
    // Both ids must be nonzero; if either is 0, no custom animation is set at all.
    if (enterAnim != 0 && exitAnim != 0) {
      transaction.setCustomAnimations(
          enterAnim,
          exitAnim
      )
    }
    // commit is asynchronous and throws IllegalStateException if it is called after the host has
    // saved its state.
    transaction.commit()
  }
}
