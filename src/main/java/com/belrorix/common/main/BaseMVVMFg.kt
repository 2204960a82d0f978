/*
 * Fragment version of the data-binding base. onCreateView builds the view model, makes it observe
 * the fragment lifecycle and inflates the layout. onViewCreated then runs initView and initData,
 * once binding and viewModel are both assigned.
 */
package com.belrorix.common.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseMVVMFg<VB : ViewDataBinding, VM : BaseVM> : BaseFg() {
    abstract fun createViewModel(): VM

    lateinit var binding: VB

    abstract fun initView()

    abstract fun initData()

    abstract fun getLayoutId(): Int

    lateinit var viewModel: VM


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = createViewModel()
        lifecycle.addObserver(viewModel)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }
}
