/*
 * Wraps the image path that the banner adapter and holder load.
 */
package com.zallevio.common.banner

data class BannerData(val imagePath: String) {

}
