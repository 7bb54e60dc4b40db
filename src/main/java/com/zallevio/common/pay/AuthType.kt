/*
 * Selects which provider AuthManager.sendAuth routes an authorization request to.
 */
package com.zallevio.common.pay

/**
 * 支付认证类型
 */
enum class AuthType {
    ALI, WX
}
