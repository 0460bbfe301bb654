/*
 * Lets the user pick a district of the city whose cityId arrives in the launching Intent, reusing
 * the city layout and adapter with the location area hidden. loadData posts that cityId, sorts and
 * groups the result by first letter and gives the letters to the index bar, whose listener scrolls
 * to that group; a tapped row is saved to UserUtil and returned through setResult.
 */
package com.yx.singer.home

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.melsato.smallutils.text.NavigationBar
import com.melsato.temp.base.BaseBindActivity
import com.melsato.temp.http.bindLife
import com.melsato.temp.http.build
import com.melsato.temp.http.sub
import com.yx.singer.home.adapter.CitySelectAdapter
import com.yx.singer.home.bean.CityBean
import com.yx.singer.home.databinding.ActivityCitySelectBinding
import com.yx.singer.home.utils.UserUtil
import com.yx.singer.home.utils.setEmptyId
import com.yx.singer.home.weight.IndexBar
import org.json.JSONObject

class DistrictSelectActivity:BaseBindActivity<ActivityCitySelectBinding>() {
    private val mAdapter = CitySelectAdapter()
    private var cityId = ""
    override fun onCreate(savedInstanceState: Bundle?, bar: NavigationBar) {
        bar.setTitle("区域选择")
        initView()
        loadData()
    }

    private fun initView() {
        // A missing extra becomes an empty string and is still sent in loadData's request, so
        // initView must run before loadData.
        cityId = intent.getStringExtra("cityId")?:""
        // These location views belong to the shared layout and have no use on this screen.
        bind.tvLocationTag.visibility = View.GONE
        bind.layoutLocation.visibility = View.GONE
        bind.recyclerView.layoutManager = LinearLayoutManager(this)
        bind.recyclerView.adapter = mAdapter
        mAdapter.setEmptyId()
        mAdapter.setOnItemClickListener { baseQuickAdapter, view, position ->
            val item = baseQuickAdapter.getItem(position) as CityBean
            //保存城市信息
            UserUtil.cityId = item.cityId?:""
            // UserUtil receives the row's cityId and name, while the Intent returns countyId as
            // districtId.
            UserUtil.adminArea = item.simpleName
            Intent().apply {
                putExtra("districtName",item.simpleName)
                putExtra("districtId",item.countyId)
                // setResult must come before finish so the caller sees RESULT_OK with the district
                // extras.
                setResult(RESULT_OK,this)
            }
            finish()
        }
    }

    private fun loadData() {
        // 给jsonObject实例调用一个扩展函数'build' ，返回一个 requestBody
        val requestBody = JSONObject().put("cityId",cityId).build()
        dataProvider.com.districtList(requestBody).bindLife(provider).sub({
            // Sorting puts equal letters together, so each group's first item becomes a header and
            // the item before it a footer; a single item is not sorted and just becomes a header.
            val data = it.data as  ArrayList<CityBean>
            if (data.size >1)
                //根据首字母从小到大排序
                data.sortBy { it.firstLetter }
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
        })
    }

    /**
     * 初始化字母标签指示器
     * @param letters 剩余位置的 首字母
     */
    private fun initLetter(letters:ArrayList<String>) {
        bind.indexBar.setLetters(letters)
        //实现接口，等待监听函数
        bind.indexBar.setMyOnLetterChangeListener(object : IndexBar.OnLetterChangeListener{
            override fun onLetterChange(position: Int, letter: String?) {
                // i counts items already checked, so on a match it is that item's adapter
                // position.
                var i = 0
                // Each return leaves onLetterChange from inside this inline forEach; a letter with
                // no matching item leaves the list where it is.
                mAdapter.data.forEach { city ->
                    if (letters.size > 0 && letters[0] == letter){
                        bind.recyclerView.scrollToPosition(0)
                        return
                    }
                    val cityLetter =city.firstLetter
                    //letter 滑动指示器选择的 字母
                    if (TextUtils.equals(letters[0],letter)
                        && TextUtils.equals(letters[letters.size - 1], cityLetter)
                        || TextUtils.equals(letter, cityLetter)
                    ) {
                        bind.recyclerView.scrollToPosition(i)
                        val layoutManager =
                            bind.recyclerView.layoutManager as LinearLayoutManager
                        // Offset 0 aligns the match with the top edge instead of only bringing it
                        // into view.
                        layoutManager.scrollToPositionWithOffset(
                            i,
                            0
                        )
                        return
                    }
                    i ++
                }
            }

            // 触摸 滑动字母指示器 并抬手时，调用
            override fun onLetterNone() {
            }
        })
    }

}
