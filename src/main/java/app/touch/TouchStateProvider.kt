/*
 * Lets a touch source push state changes and releases to a listener given through a setter that
 * accepts null.
 */
package app.touch

interface TouchStateProvider {

    fun setUpdateTouchStateListener(listener: TouchStateListener?)


    /**
     * 监听器
     *
     */
    interface TouchStateListener {
        /**
         * 触摸状态变更
         *
         */
        fun onTouchStateChanged(state: Int)

        /**
         * 触摸状态取消
         *
         */
        fun onTouchReleased()
    }
}
