/*
 * Loads a province, city and district tree from a bundled JSON file and shows it in a three-column
 * options picker, reporting the chosen codes and names through the callback. initJson parses the
 * file into parallel nested lists, one set of names for the picker and one set of codes indexed
 * the same way, then builds the picker. Each confirmed selection updates the public fields and
 * then invokes the callback.
 */
package com.zallevio.zalrinia.ext

import android.app.Activity
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zallevio.common.CommonManager
import com.zallevio.common.R
import com.zallevio.common.address.JsonFileReaderUtil
import com.zallevio.common.password.utils.EmptyUtils
import com.zallevio.core.extension.color
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ThreePickUtils(val mActivity: Activity, val callBack: (provinceCode: Long, cityCode: Long, areaCode: Long, province: String, city: String, area: String)
-> Unit) {
    /**
     * Codes of the last confirmed selection; they stay 0 until the picker submits.
     */
    var areaCode: Long = 0
    var pCode: Long = 0
    var cCode: Long = 0
    private lateinit var pvOptions: OptionsPickerView<String>

    /**
     * 获取省级数据
     */
    private val provinceList: ArrayList<String> = ArrayList()

    /**
     * 获取城市数据
     */
    private val cityList: ArrayList<List<String>> = ArrayList()

    /**
     * 获取地区
     */
    private val districtList: ArrayList<List<List<String>>> = ArrayList()

    /**
     * 临时用数据
     */
    private var cities: ArrayList<String> = ArrayList()
    /**
     * parseJson reassigns these per province or city, so each list added to the outer lists is its
     * own instance; reusing one would make every entry share the same contents.
     */
    private var cityCode: ArrayList<Long> = ArrayList()
    private var district: ArrayList<String> = ArrayList()
    private var districtCode: ArrayList<Long> = ArrayList()
    private var districts: ArrayList<List<String>> = ArrayList()

    //省市区数据
    private val provincecode: ArrayList<Long> = ArrayList()
    /**
     * citysCode[p][c] and allCode[p][c][d] line up by index with cityList and districtList, so
     * picker positions can be used directly as code indices.
     */
    private val citysCode: ArrayList<List<Long>> = ArrayList()
    private var districtsCode: ArrayList<List<Long>> = ArrayList()
    private val allCode: ArrayList<List<List<Long>>> = ArrayList()
    var selectedProvince = ""
    var selectedCity = ""
    var selectedCountry = ""

    fun initJson() {
        // The file is read and parsed on the IO dispatcher, and the picker is built on Main only
        // after parsing returns, so setPicker sees the filled lists.
        GlobalScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                val json = JsonFileReaderUtil.getJson(CommonManager.app, "my_address.json")
                parseJson(json)
            }
            initOptions()
        }

    }

    private fun initOptions() {
        pvOptions = OptionsPickerBuilder(mActivity) { options1, option2, options3, v ->
            //返回的分别是三个级别的选中位置
            pCode = provincecode[options1]
            cCode = citysCode[options1].getOrElse(option2) { 0 }
            selectedProvince = provinceList[options1]
            selectedCity = cityList[options1].getOrElse(option2) { selectedProvince }
            val aList = districtList[options1].getOrElse(option2) { emptyList() }
            // A province with no cities reports cityCode 0 and uses the province name as the city
            // name; a city with no districts reports areaCode 0 and uses the city name as the
            // district name.
            if (EmptyUtils.isNotEmpty(aList)) {
                selectedCountry = aList[options3]
                // allCode is filled in the same loop as districtList, so the indices that are
                // valid for aList are also valid here.
                areaCode = allCode[options1][option2][options3]
            } else {
                areaCode = 0
                selectedCountry = selectedCity
            }
            callBack.invoke(pCode, cCode, areaCode, selectedProvince, selectedCity, selectedCountry)
        }.setSubmitText("确定")
            .setCancelText("取消")
            .setSubmitColor(CommonManager.app.color(R.color.color_theme))
            .setCancelColor(CommonManager.app.color(R.color.color_999999))
            .setContentTextSize(20)
            .setTitleSize(18)
            .isRestoreItem(true)
            .build<String>()
        // The three nested lists drive the cascading columns: choosing province p shows
        // cityList[p], and then city c shows districtList[p][c].
        pvOptions.setPicker(provinceList, cityList, districtList)
    }

    //解析省市区数据数据
    fun parseJson(str: String?) {
        val addressList: List<LocalAddressBean> =
            Gson().fromJson(str, object : TypeToken<List<LocalAddressBean?>?>() {}.type)
        // For example, if province 0 has two cities and the second city has three districts, the
        // result is cityList[0] of size 2, districtList[0][1] of size 3, and allCode[0][1][2]
        // holding the third district's code.
        for (i in addressList.indices) {
            provinceList.add(addressList[i].name ?: "")
            provincecode.add(addressList[i].code)
            cities = ArrayList()
            districts = ArrayList()
            cityCode = ArrayList()
            districtsCode = ArrayList()
            for (city in addressList[i].children ?: ArrayList<LocalAddressBean>()) {
                cities.add(city.name ?: "")
                cityCode.add(city.code)
                district = ArrayList()
                districtCode = ArrayList()
                for (area in city.children ?: ArrayList<LocalAddressBean>()) {
                    district.add(area.name ?: "")
                    districtCode.add(area.code)
                }
                districts.add(district)
                districtsCode.add(districtCode)
            }
            districtList.add(districts)
            allCode.add(districtsCode)
            cityList.add(cities)
            citysCode.add(cityCode)
        }
    }

    /**
     * 显示地址选择弹窗
     */
    fun show() {
        // pvOptions is lateinit, so calling this before initJson's coroutine has reached
        // initOptions throws UninitializedPropertyAccessException.
        pvOptions.show()
    }
}
