package adapter.base

import holder.BaseViewHolder2

/**
 * 单一布局时，可使用此抽象适配器来实现
 */
abstract class SingleLayoutAdapter<T>(layoutResId: Int) : BaseItemAdapter<T, BaseViewHolder2<T>>(layoutResId)
