/*
 * Registers each tab class of this package with the shared ItemStore, then installs this package's
 * TabViewFactory as the creator of tab views. The addItem calls run in a fixed sequence, and that
 * is the order in which the store receives the tabs.
 */
package app.home.tabs

import app.tabs.factory.TabViewFactory as TabViewConfig
import app.items.store.ItemStore

/**
 * Tab注册中心
 */
object TabRegistry {

    /**
     * 注册所有Tab
     */
    fun registerTabs() {
        ItemStore.getInstance().addItem(RunTab())
        ItemStore.getInstance().addItem(QuizTab())
        ItemStore.getInstance().addItem(LotteryTab())
        ItemStore.getInstance().addItem(WithdrawTab())
        ItemStore.getInstance().addItem(NewsTab())
        ItemStore.getInstance().addItem(GroupChatTab())
        ItemStore.getInstance().addItem(VideoTab())
        ItemStore.getInstance().addItem(WalletTab())
        ItemStore.getInstance().addItem(HealthTab())
        ItemStore.getInstance().addItem(WaterTab())

        // The right-hand side is this package's TabViewFactory object. The imported
        // app.tabs.factory.TabViewFactory is renamed TabViewConfig so the two names do not clash.
        TabViewConfig.getInstance().creator = TabViewFactory
    }
}
