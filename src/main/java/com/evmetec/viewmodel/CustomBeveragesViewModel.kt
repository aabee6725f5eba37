/*
 * Exposes custom beverages as LiveData: set passes an optional parameter to
 * ReadCustomBeveragesTask, which calls onReadCustomBeveragesFinish with the loaded list, and that
 * list is posted to customBeverages for observers.
 */
package com.evmetec.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.evmetec.lib.model.CustomBeverage
import com.evmetec.task.ReadCustomBeveragesTask

import java.util.ArrayList

class CustomBeveragesViewModel(application: Application): AndroidViewModel(application), ReadCustomBeveragesTask.ReadCustomBeveragesListener {
    private var readCustomBeverageTask: ReadCustomBeveragesTask = ReadCustomBeveragesTask(getApplication(), this)
    val customBeverages: MutableLiveData<ArrayList<CustomBeverage>> = MutableLiveData()
    val update: MutableLiveData<Boolean> = MutableLiveData()

    fun set(param: String? = null) {
        // Calling set with no argument passes null to the task unchanged.
        readCustomBeverageTask.execute(param)
    }

    override fun onReadCustomBeveragesFinish(customBeverages: ArrayList<CustomBeverage>) {
        this.customBeverages.postValue(customBeverages)
    }
}
