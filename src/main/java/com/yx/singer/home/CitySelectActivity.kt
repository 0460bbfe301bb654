/*
 * Shows a server-fetched city list grouped by first letter and returns the tapped city to the
 * caller through setResult. loadData sorts the list, flags each letter group's first item as
 * header and the item before it as footer, then passes the distinct letters to the index bar,
 * whose listener scrolls to that group. A separate location path shows the located city's name,
 * which can also be tapped to return it.
 */
package com.yx.singer.home

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.melsato.smallutils.text.NavigationBar
import com.melsato.temp.base.BaseBindActivity
import com.melsato.temp.http.bindLife
import com.melsato.temp.http.build
import com.melsato.temp.http.sub
import com.melsato.temp.utils.LocationUtils
import com.melsato.temp.utils.showToast
import com.yx.singer.home.adapter.CitySelectAdapter
import com.yx.singer.home.bean.CityBean
import com.yx.singer.home.databinding.ActivityCitySelectBinding
import com.yx.singer.home.utils.PopShowUtil
import com.yx.singer.home.utils.UserUtil
import com.yx.singer.home.weight.IndexBar
import org.json.JSONObject

class CitySelectActivity:BaseBindActivity<ActivityCitySelectBinding>() {
    /**
     * Filled by loadData, read by the click handlers and scanned by the index listener to find
     * scroll positions.
     */
    private val mAdapter = CitySelectAdapter()

    private var allList = arrayListOf<CityBean>()

    override fun onCreate(savedInstanceState: Bundle?, bar: NavigationBar) {
        bar.setTitle("城市选择")
        initView()
        onEvent()
        PopShowUtil.showLocationPop(this){
            locationAddress()
        }
        loadData()
    }

    private fun initView() {
        bind.recyclerView.layoutManager = LinearLayoutManager(this)
        bind.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { baseQuickAdapter, view, position ->
            val item = baseQuickAdapter.getItem(position) as CityBean
            //保存城市信息
             UserUtil.cityId = item.cityId?:""
            UserUtil.adminArea = item.simpleName
            Intent().apply {
                putExtra("city",item.simpleName)
                putExtra("cityId",item.cityId)
                // Inside apply, this is the Intent; setResult must run before finish for the
                // caller to receive RESULT_OK with these extras.
                setResult(RESULT_OK,this)
            }
            finish()
        }
    }

    private fun loadData() {
        // 给jsonObject实例调用一个扩展函数'build' ，返回一个 requestBody
        val requestBody = JSONObject().build()
        dataProvider.com.cityList(requestBody).bindLife(provider).sub({
            // Unchecked cast; the list is then sorted and flagged in place, so the adapter gets
            // these same objects.
            val data = it.data as  ArrayList<CityBean>
            // Sorting groups equal letters together, which the pass below needs because it only
            // detects a group at its first item.
            if (data.size >1)
                //根据首字母从小到大排序
                data.sortBy { it.firstLetter }
            // Example: letters A, A, B make item 0 a header, item 1 a footer and item 2 a header,
            // giving letters [A, B]; the last item never becomes a footer.
            val letters = arrayListOf<String>()
            //遍历全部
            data.forEachIndexed { i, cityBean ->
                val letter = cityBean.firstLetter
                //将首字母加入列表
                if (!letters.contains(letter)) {
                    //给有单独首字母的 location 加上标签 《tag》
                    cityBean.isHeader = true
                    letters.add(letter)
                    // 紧贴它之前的那个添加底部
                    if (i > 0) {
                        data[i-1].isFooter = true
                    }
                }
            }
            initLetter(letters)
            //显示内容
            mAdapter.setList(data)
        },dialog =dialog )

    }

    /**定位*/
    fun locationAddress(){
        LocationUtils.getLocationInfo(this) {
            currentLat = it.latitude.toString()
            currentLon = it.longitude.toString()
            // Only the city is shown, and the tvLocationAddress click handler later matches this
            // text against the list.
            LocationUtils.getAddressByAmap(this,it.latitude, it.longitude) { address ->
                bind.tvLocationAddress.text = address.city
            }
        }
    }

    private var currentLat = ""
    private var currentLon = ""

    /**
     * 初始化字母标签指示器
     * @param letters 剩余位置的 首字母
     */
    private fun initLetter(letters:ArrayList<String>) {
        bind.indexBar.setLetters(letters)
        //实现接口，等待监听函数
        bind.indexBar.setMyOnLetterChangeListener(object : IndexBar.OnLetterChangeListener{
            override fun onLetterChange(position: Int, letter: String?) {
                var adapterPosition = 0
                // return inside this inline forEach exits onLetterChange, so scrolling stops at
                // the first match; with no match nothing scrolls.
                mAdapter.data.forEach { city ->
                    if (letters.size > 0 && letters[0] == letter){
                        bind.recyclerView.scrollToPosition(0)
                        return
                    }
                    val cityLetter = city.firstLetter
                    //letter 滑动指示器选择的 字母
                    if (TextUtils.equals(letters[0],letter)
                        && TextUtils.equals(letters[letters.size - 1], cityLetter)
                        || TextUtils.equals(letter, cityLetter)
                    ) {
                        bind.recyclerView.scrollToPosition(adapterPosition)
                        val layoutManager =
                            bind.recyclerView.layoutManager as LinearLayoutManager
                        // Offset 0 puts the matched item flush with the top, which
                        // scrollToPosition alone does not ensure.
                        layoutManager.scrollToPositionWithOffset(
                            adapterPosition,
                            0
                        )
                        return
                    }
                    adapterPosition ++
                }
            }

            // 触摸 滑动字母指示器 并抬手时，调用
            override fun onLetterNone() {
            }
        })
    }

    private fun onEvent() {
        /**重新定位*/
        bind.tvLocationReset.setOnClickListener {
            PopShowUtil.showLocationPop(this){
                showToast("定位中...")
                locationAddress()
            }
        }
        /**定位点击*/
        bind.tvLocationAddress.setOnClickListener {
            val city = bind.tvLocationAddress.text.toString()
            if (TextUtils.isEmpty(city)){
                showToast("没有定位信息")
                return@setOnClickListener
            }
            // Matches the exact name or the name with 市 removed, so a label 杭州市 finds simpleName
            // 杭州.
            val locatedCity = mAdapter.data.find{it.simpleName == city || it.simpleName == city.replace("市","")}
            Intent().apply {
                putExtra("city",city)
                // "" while the list has not arrived or has no such city.
                putExtra("cityId",locatedCity?.cityId?:"")
                setResult(RESULT_OK,this)
            }
            finish()
        }
    }

}
