/*
 * Plain data holder for one head image with its id and two URL strings.
 */
package com.lanvavia.app.model

class HeadImageEntity {
    var headimage_id: Int = 0

    var headimage_url: String = ""

    var headimage_url_show: String = ""

}
