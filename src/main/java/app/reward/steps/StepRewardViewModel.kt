/*
 * Builds the step reward token list from two sources: a reward count read from AppConfig on each
 * call, and a step count read once from a StepProvider obtained through RouterHelper.
 * buildRewardItems adds one step token per rewarded step, then pads the list to five with default
 * or locked tokens, using the cached step count to decide which.
 */
package app.reward.steps

import app.common.base.BaseViewModel
import app.video.router.RouterHelper
import app.progress.model.StepProvider
import app.ui.layout.token.Token
import app.util.text.codec.strings.StringDecoder as SecondaryStringDecoder
import app.util.text.codec.strings.StringDecoder
import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.running.common.bank.GoldType

class StepRewardViewModel : BaseViewModel() {
    companion object {
    }

    /**
     * Resolved lazily on first use; if no StepProvider is returned, cachedStepCount becomes null.
     */
    private val dataSource: StepProvider? by lazy {
        RouterHelper.navigate(SecondaryStringDecoder.decode(byteArrayOf(), 129)) as StepProvider?
    }
    /**
     * Read only once, on first access, so later step updates are not reflected; null is treated as
     * 0 below, which keeps every threshold slot locked.
     */
    val cachedStepCount: Int? by lazy {
        (dataSource?.stepsLiveData)?.value
    }

    fun getStepCount(): Int? {
        return AppConfig.getBalanceInfo()?.stepReward
    }

    fun setStepCount(step: Int?) {
    }

    /**
     * Returns an empty list when the reward count is null. Example: a count of 2 and 6000 cached
     * steps give two step tokens, a default token at slot 2, and locked tokens at slots 3 and 4.
     */
    fun buildRewardItems(): MutableList<Token> {
        val rewardItems = mutableListOf<Token>()
        getStepCount()?.let {
            // For a positive count N, the loop stops at N, so exactly N step tokens are added.
            if (getStepCount()!! > 0) {
                //如果当前的数据不足五个就用当前的数据补充
                for (index in 0..getStepCount()!!) {
                    if (index == getStepCount()){
                        break
                    }
                    rewardItems.add(Token(Token.stepId, SecondaryStringDecoder.decode(byteArrayOf(), 117)))
                }
                // Five or more step tokens skip padding, so the list can hold more than five
                // items.
                if(rewardItems.size >= 5){
                    return rewardItems
                }
            }
            // A zero or negative count leaves the list empty, so slot 0 gets a default token and
            // padding starts at slot 1.
            if (rewardItems.size == 0){
                rewardItems.add(createItem())
            }
            for (itemIndex in rewardItems.size.. 4){
                when(itemIndex){
                    1->{
                        // Slots 1 to 4 unlock at 2500, 5000, 7500 and 10000 cached steps.
                        if ((cachedStepCount ?: 0) < 2500){
                            rewardItems.add(Token(Token.lockedId, StringDecoder.decode(byteArrayOf(), 209)))
                        }else {
                            rewardItems.add(createItem())
                        }
                    }
                    2->{
                        if ((cachedStepCount ?: 0) < 5000){
                            rewardItems.add(Token(Token.lockedId, StringDecoder.decode(byteArrayOf(), 247)))
                        }else {
                            rewardItems.add(createItem())
                        }
                    }
                    3->{
                        if ((cachedStepCount ?: 0) < 7500){
                            rewardItems.add(Token(Token.lockedId, SecondaryStringDecoder.decode(byteArrayOf(), 163)))
                        }else {
                            rewardItems.add(createItem())
                        }
                    }
                    4->{
                        if ((cachedStepCount ?: 0) < 10000){
                            rewardItems.add(Token(Token.lockedId, StringDecoder.decode(byteArrayOf(), 235)))
                        }else {
                            rewardItems.add(createItem())
                        }
                    }

                }
            }
        }
        return rewardItems
    }

    private fun createItem(): Token {
        return Token(Token.defaultId, StringDecoder.decode(byteArrayOf(), 112))
    }

    /**
     * Read from AppConfig each time it is accessed.
     */
    val stepReward: Int?
        get() = AppConfig.getBalanceLimit(GoldType.STEP_REWARD)?.balance

}
