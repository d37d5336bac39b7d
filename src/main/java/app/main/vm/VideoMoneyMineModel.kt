/*
 * Backs a mine screen: construction starts loading withdrawal options and the user's level info
 * through MineRepository, and publishes the results into observable values for the UI. User info
 * comes from the repository's cached copy when there is one, otherwise from a coroutine fetch.
 * Both paths go through toLevelInfo, which also writes the raw balance as a side effect. The
 * new-user red packet request is started separately and pushes each emitted result into
 * newUserRedPacket.
 */
package app.main.vm

import android.util.Log
import app.base.binding.StateViewModel
import app.base.cache.CacheValue
import app.main.model.LevelInfo
import app.main.model.WithdrawalItem
import app.user.UserInfo
import app.util2.ScopeUtil
import app.video.money.MineRepository
import kotlinx.coroutines.flow.collect
import viewType.state.ObservableValue

class VideoMoneyMineModel : StateViewModel() {

    /**
     * The repository is built on first access, which is the init block's two load calls.
     */
    private val repositoryLazy = lazy { MineRepository() }
    val repository: MineRepository get() = repositoryLazy.value

    val withdrawalItems = ObservableValue<List<WithdrawalItem>>()
    val userInfo = ObservableValue<LevelInfo>()
    val balance = ObservableValue<String>()
    val newUserRedPacket = ObservableValue<CacheValue<Any>>()

    init {
        getProductWithdrawalInfo()
        loadUserInfo()
    }

    // 获取商品信息
    fun getProductWithdrawalInfo() {
        ScopeUtil.launch(this) {
            val user = repository.getProductWithdrawalInfo()
            Log.e("====+", "getProductWithdrawalInfo: $user")
            // A null response or null payConfig leaves withdrawalItems at its previous value.
            user?.payConfig?.let {
                val list = it.map { config -> WithdrawalItem(config) }
                withdrawalItems.set(list)
            }
        }
    }

    fun loadUserInfo() {
        // With a cached user, userInfo is set at once and no network call is made.
        val cachedUser = repository.getProductConfig().cachedUserInfo()
        if (cachedUser != null) {
            userInfo.set(cachedUser.toLevelInfo())
        } else {
            getRemoteUserInfo()
        }
    }

    fun getRemoteUserInfo() {
        ScopeUtil.launch(this) {
            repository.getProductConfigInfo()?.let { remoteUser ->
                userInfo.set(UserInfo(remoteUser.value, remoteUser.amount).toLevelInfo())
            }
        }
    }

    private fun UserInfo.toLevelInfo(): LevelInfo {
        // Value 7 falls in 6..10 and gives level 3, while any negative value reaches else and
        // gives level 1.
        val levelNumber = when (value) {
            0, 1 -> 1
            in 2..5 -> 2
            in 6..10 -> 3
            in 11..20 -> 4
            in 21..50 -> 5
            in 51..100 -> 6
            in 101..200 -> 7
            in 201..500 -> 8
            in 501..1000 -> 9
            in 1001..2000 -> 10
            in 2001..5000 -> 11
            in 5001..10000 -> 12
            in 10001..Int.MAX_VALUE -> 13
            else -> 1
        }
        val level = "我的等级:$levelNumber"

        balance.set(amount)
        val formother = String.format("%.3f", amount.toDouble())
        val money = "${formother}元"

        return LevelInfo(level, money)
    }


    // 领新人红包
    fun getNewUserRedPacket(pkg: String, openId: String) {
        ScopeUtil.launch(this) {
            repository.getNewUserRedPacket(pkg, openId).collect { result ->
                Log.e("====+", "getNewUserRedPacket: $result")
                // Every emitted result is published, whether valid or not.
                newUserRedPacket.set(result)
                if (result.isValid) {
                    Log.e("====+", "getNewUserRedPacket: $result")
                }
            }
        }
    }
}
