package com.yx.singer.home.utils

import com.google.android.material.tabs.TabLayout

object TabUtils {
    /**
     * Adds one tab per title (the first one ends up selected) and then calls [onSelect] with the
     * position of every newly selected tab.
     */
    fun initTabCreate(tabLayout: TabLayout, titles: List<String>, onSelect: (position: Int) -> Unit) {
        // Listeners of an earlier call go first, so re-adding tabs does not fire them.
        tabLayout.clearOnTabSelectedListeners()
        titles.forEach { tabLayout.addTab(tabLayout.newTab().setText(it)) }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                onSelect(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }
}
