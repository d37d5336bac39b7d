/*
 * Collects every module's generated DataBinderMapperImpl into one MergedDataBinderMapper, so a
 * binding lookup can reach layouts from any module. All mappers are added once, in the
 * constructor; MergedDataBinderMapper asks them in the order they were added.
 */
package androidx.databinding;

/** The app's mapper: the binding mappers of each module that the app is built from. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private, so only code in androidx.databinding creates it.
     */
    DataBinderMapperImpl() {
        addMapper(new net.deandroidwk.daectstech.DataBinderMapperImpl());
        addMapper(new app.chat.DataBinderMapperImpl());
        addMapper(new app.sdk.lib.DataBinderMapperImpl());
        addMapper(new app.module.redpacket.news.view.DataBinderMapperImpl());
        addMapper(new health.app.feature.main.DataBinderMapperImpl());
        addMapper(new com.running.app.wallet.purse.DataBinderMapperImpl());
        addMapper(new com.app.core.lottery.DataBinderMapperImpl());
        addMapper(new com.dn.cxs.step.DataBinderMapperImpl());
        addMapper(new app.video.main.DataBinderMapperImpl());
        addMapper(new com.withdraw.module.DataBinderMapperImpl());
        addMapper(new app.container.DataBinderMapperImpl());
        addMapper(new com.minekit.feature.mine.DataBinderMapperImpl());
        addMapper(new app.core.util.common.DataBinderMapperImpl());
        addMapper(new app.game.core.mirorio.DataBinderMapperImpl());
        addMapper(new app.ui.databinding.DataBinderMapperImpl());
        addMapper(new com.game.core.feature.wallet.DataBinderMapperImpl());
        addMapper(new com.sense.core.pipe.DataBinderMapperImpl());
        addMapper(new app.news.impl.DataBinderMapperImpl());
        addMapper(new app.startup2.DataBinderMapperImpl());
    }
}
