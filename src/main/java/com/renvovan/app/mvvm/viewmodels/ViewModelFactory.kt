/*
 * Builds the ViewModels listed in create for ViewModelProvider, choosing by the requested class
 * and throwing IllegalArgumentException for any other.
 */
package com.renvovan.app.mvvm.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // A branch matches when its listed class equals or extends the requested one, so
            // requesting ViewModel itself returns the first branch's model.
            modelClass.isAssignableFrom(MyFlexiBenefitViewModel::class.java) -> {
                MyFlexiBenefitViewModel() as T
            }
            modelClass.isAssignableFrom(EmployeeDirectoryViewModel::class.java) -> {
                EmployeeDirectoryViewModel() as T
            }
            modelClass.isAssignableFrom(NewsfeedViewModel::class.java) -> {
                NewsfeedViewModel() as T
            }
            else -> throw IllegalArgumentException("Unknown class name")
        }
    }
}
