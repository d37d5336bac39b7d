/*
 * Holds one reward option and whether the user has selected it.
 */
package app.feature.reward.withdraw.ui.list.model

import app.reward.model.RewardResponse

class ItemState {
    var info: RewardResponse.RewardItem? = null
    var isSelected = false
}
