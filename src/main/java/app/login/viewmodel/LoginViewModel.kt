/*
 * Runs login and user-refresh requests against the repository and republishes each emitted
 * CacheValue of UserProfile through LiveData. login feeds events and refresh feeds state, so
 * screens can observe the two streams separately.
 */
package app.login.viewmodel

import app.api.model.UserProfile
import app.marker.RPGRepository
import app.util2.launch
import app.network.result.CacheValue
import kotlinx.coroutines.Job
import androidx.lifecycle.MutableLiveData

class LoginViewModel :BaseViewModel{
    var job: Job?=null
    val state= MutableLiveData<CacheValue<UserProfile>>()
    val events= MutableLiveData<CacheValue<UserProfile>>()

    constructor(repository: RPGRepository):super(repository){
        // created and immediately discarded
        MutableLiveData<Any>()
    }



    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }

    fun login(unionId:String,name:String,token:String){
       launch(this){
           // Every value the flow emits replaces the current value of events, so observers see
           // each step in order.
           repository.fetchUserEntity(token,unionId,name).collect {
               events.value=it
           }
       }
    }

    fun refresh(){
        launch(this) {
            repository.refreshUser().collect {
                state.value=it
            }
        }
    }


}
