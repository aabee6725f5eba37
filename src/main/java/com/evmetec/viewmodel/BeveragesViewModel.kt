/*
 * Exposes beverages as LiveData: set hands an optional parameter to ReadBeveragesTask, whose
 * onReadBeveragesFinish callback posts the loaded list to beverages.
 */
package com.evmetec.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.evmetec.lib.model.Beverage
import com.evmetec.task.ReadBeveragesTask

import java.util.ArrayList

class BeveragesViewModel(application: Application): AndroidViewModel(application), ReadBeveragesTask.ReadBeveragesListener {
    private var readBeveragesTask: ReadBeveragesTask = ReadBeveragesTask(getApplication(), this)
    val beverages: MutableLiveData<ArrayList<Beverage>> = MutableLiveData()
    val update: MutableLiveData<Boolean> = MutableLiveData()

    fun set(param: String? = null) {
        readBeveragesTask.execute(param)
    }

    override fun onReadBeveragesFinish(beverages: ArrayList<Beverage>) {
        // postValue lets this callback come from any thread; if several posts arrive before the
        // main thread handles them, observers see only the newest list.
        this.beverages.postValue(beverages)
    }
}
