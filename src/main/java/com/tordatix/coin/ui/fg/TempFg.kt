/*
 * Hosts a swipeable two-page ViewPager2 of TempDetailFg pages and recolors the screen for the
 * selected page. The adapter hands each page its own index. A page-change callback swaps two
 * colors between backgroundView and cardView.
 */
package com.tordatix.coin.ui.fg

import android.graphics.Color

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.belrorix.common.main.BaseMVVMFg
import com.tordatix.coin.R
import com.tordatix.coin.databinding.FgTempBinding
import com.belrorix.base.vm.DefaultVM

class TempFg : BaseMVVMFg<FgTempBinding, DefaultVM>() {
    override fun getLayoutId(): Int {
        return R.layout.fg_temp
    }

    override fun initView() {
    }

    override fun createViewModel(): DefaultVM {
        return DefaultVM()
    }

    override fun initData() {
        addFragment()
    }

    private fun addFragment() {
        binding.viewPager.isUserInputEnabled = true
        // -1 is ViewPager2's default limit, leaving off-screen pages to normal RecyclerView
        // caching.
        binding.viewPager.offscreenPageLimit = -1

        // Tied to the view's lifecycle rather than the fragment's, so pages are managed along with
        // the view that holds them.
        binding.viewPager.adapter = object : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
            override fun getItemCount() = 2

            override fun createFragment(position: Int): Fragment = TempDetailFg(position)
        }

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Page 0 gives backgroundView the first color and cardView the second; any other
                // page swaps the two.
                if (position == 0) {
                    binding.backgroundView.setBackgroundColor(Color.parseColor("#FE7E97"))
                    binding.cardView.setBackgroundColor(Color.parseColor("#DCDDDD"))
                } else {
                    binding.cardView.setBackgroundColor(Color.parseColor("#FE7E97"))
                    binding.backgroundView.setBackgroundColor(Color.parseColor("#DCDDDD"))
                }
            }
        })
    }
}
