package com.zallevio.test_core.bean

import java.io.Serializable

/**
 * One attribute entry of a good (GoodBean.kv / GoodInfo.kv); Serializable so the good can travel
 * whole in an Intent or Bundle.
 */
class Shuxing : Serializable
