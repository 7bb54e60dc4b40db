/*
 * Gson-mapped settlement data whose goods list feeds the quantity total.
 */
package com.zallevio.test_core.bean

import com.google.gson.annotations.SerializedName

data class SettlementBean(
    @SerializedName("all_price")
    val allPrice: String,
    val fruit: String,
    @SerializedName("is_guoshi_pay")
    val isGuoshiPay: Int,
    val jifen: String,
    val shouxu: String,
    val vip: String,
    val goods: List<GoodBean>
) {
    /**
     * Sums num over every good, so nums 2 and 3 give 5, and an empty list gives 0.
     */
    fun getAllNum(): Int {
        var sum = 0
        goods.forEach {
            sum += it.num
        }
        return sum
    }
}
