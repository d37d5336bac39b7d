/*
 * Supplies a Fragment and observable LiveData of its video state holder.
 */
package app.video.page.state

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

interface VideoStateSource {
    
    fun getFragment(): Fragment
    
    fun getVideoState(): LiveData<VideoStateHolder>
}
