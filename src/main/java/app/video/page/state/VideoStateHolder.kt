/*
 * Mutable holder for a nullable VideoState, unset until assigned.
 */
package app.video.page.state

import com.tz.gg.thrid.kuaishou.VideoState

class VideoStateHolder : BaseVideoState() {
    
    /**
     * 当前持有的VideoState实例
     */
    var videoState: VideoState? = null

}
