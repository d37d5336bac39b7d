package androidx.databinding;

/** The app's mapper: the binding mappers of each module that the app is built from. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new net.deandroidwk.daectstech.DataBinderMapperImpl());
        addMapper(new app.chat.DataBinderMapperImpl());
        addMapper(new app.sdk.lib.DataBinderMapperImpl());
        addMapper(new app.video.main.DataBinderMapperImpl());
    }
}
