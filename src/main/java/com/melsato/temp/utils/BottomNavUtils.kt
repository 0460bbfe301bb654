package com.melsato.temp.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.yx.singer.home.fragment.HomeFragment
import com.yx.singer.home.fragment.ListFragment
import com.yx.singer.home.fragment.MineFragment

/**
 * Bottom navigation of MainActivity: a TabLayout with the tabs 首页 / 订单 / 我的 bound to a
 * ViewPager2 holding HomeFragment, ListFragment and MineFragment (tab 1 = orders).
 */
object BottomNavUtils {
    private val titles = listOf("首页", "订单", "我的")

    fun tabBindViewPager(act: AppCompatActivity, tabLayout: TabLayout, viewPager: ViewPager2) {
        viewPager.adapter = object : FragmentStateAdapter(act) {
            override fun getItemCount(): Int = titles.size

            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> HomeFragment()
                1 -> ListFragment()
                else -> MineFragment()
            }
        }
        // All pages stay alive, so each keeps receiving its events (update_order, login_success...).
        viewPager.offscreenPageLimit = titles.size - 1
        // Pages change by tapping a tab only.
        viewPager.isUserInputEnabled = false
        TabLayoutMediator(tabLayout, viewPager, false, false) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }

    /** Shows page [index] and selects its tab. */
    fun toDefaultTab(index: Int, tabLayout: TabLayout, viewPager: ViewPager2) {
        viewPager.setCurrentItem(index, false)
        tabLayout.getTabAt(index)?.select()
    }
}
