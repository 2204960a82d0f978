/*
 * Base for data-binding screens: after the common bar setup, onCreate creates the view model,
 * registers it as a lifecycle observer and sets the layout from getLayoutId. It then calls
 * initView before initData, so both can use binding and viewModel.
 */
package com.belrorix.common.main

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseMVVMAct<VB : ViewDataBinding, VM : BaseVM> : BaseAct() {
    companion object {}

    abstract fun createViewModel(): VM

    abstract fun initView()

    abstract fun initData()

    abstract fun getLayoutId(): Int

    lateinit var viewModel: VM

    lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = createViewModel()
        lifecycle.addObserver(viewModel)
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.lifecycleOwner = this
        initView()
        initData()
    }
}
