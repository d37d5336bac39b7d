/*
 * Builds the view models of this package for ViewModelProvider, each given the repository from
 * RPGRepository.getInstance(); any other class throws IllegalArgumentException.
 */
package app.login.viewmodel

import app.marker.RPGRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory :ViewModelProvider.Factory{
    override fun <T : ViewModel> create(modelClass : Class<T>) : T {
        val repository=RPGRepository.getInstance()
        val viewModel = when {
            // isAssignableFrom also matches supertypes, so requesting BaseViewModel yields a
            // LoginViewModel because this branch is checked first.
            modelClass.isAssignableFrom(LoginViewModel::class.java) -> {
                LoginViewModel(repository)
            }
            modelClass.isAssignableFrom(WalletViewModel::class.java) ->{
                WalletViewModel(repository)
            }
            modelClass.isAssignableFrom(MineViewModel::class.java) ->{
                MineViewModel(repository)
            }
            else -> {
                throw IllegalArgumentException(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 103)+modelClass.name)
            }
        }
        // The matching branch's class test is what makes this cast hold.
        return viewModel as T
    }

}
