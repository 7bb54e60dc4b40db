/*
 * Selects which provider PayManager.sendPay routes a payment to.
 */
package com.zallevio.common.pay

/**
 * 支付类型
 */
enum class PayType {
    Alipay, WxPay
}
