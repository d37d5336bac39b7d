/*
 * Base view model that keeps the repository passed to its constructor for subclasses to use.
 */
package app.login.viewmodel

import app.marker.RPGRepository

open class BaseViewModel:app.base.binding.BaseViewModel{
    val repository:RPGRepository
    constructor(repository:RPGRepository):super(){
        this.repository=repository
    }

}
