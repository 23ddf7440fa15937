/*
 * Builds the sections of study content for a view from string and string-array resources. Each
 * public method fills four index-aligned lists (title string IDs, block array IDs, optional
 * subtitle IDs and one integer per section) and passes them to parseXml. parseXml loads every
 * block's array through getStudyData into SincereEntity items with a unit weight, wraps them in
 * StudyContentEntity and StudyManageEntity, and gives a top margin of 25 to later blocks that
 * carry a subtitle. addZhuDong edits the lists in place when PackageView.isZGDRF() is true, so it
 * must run before parseXml.
 */
package com.lanvavia.app.ui.view.wcyx

import com.lanvavia.app.AppContext
import com.lanvavia.app.R
import com.lanvavia.app.model.SincereEntity
import com.lanvavia.app.model.StudyContentEntity
import com.lanvavia.app.model.StudyManageEntity
import com.lanvavia.app.u.getString

class StructureData {
    fun attitude(): ArrayList<StudyManageEntity> {
        val title = arrayListOf(
                R.string.str_sincere,
                R.string.str_seriously_50,
                R.string.str_serious_honest)
        val block = arrayListOf(
                arrayOf(R.array.arr_sincere),
                arrayOf(R.array.arr_focus, R.array.arr_serious_whole, R.array.arr_serious_law),
                arrayOf(R.array.arr_serious_honest))
        val blockSubTitle = arrayListOf<Array<Int>>(
                arrayOf(),
                arrayOf(R.string.str_focus, R.string.str_serious_whole, R.string.str_serious_law),
                arrayOf())
        val graduation = arrayListOf(3, 5, 2)
        // addZhuDong must come before parseXml because it edits these lists in place; under
        // isZGDRF the second title becomes str_seriously_40 and a fourth section with arr_active
        // is appended, so the integers go from 3,5,2 to 3,4,2,1.
        addZhuDong(title, block, blockSubTitle, graduation)
        return parseXml(title, block, blockSubTitle, graduation)
    }

    private fun addZhuDong(title: ArrayList<Int>, block: ArrayList<Array<Int>>, blockSubTitle: ArrayList<Array<Int>>, graduation: ArrayList<Int>) {
        // Appends exactly one entry to each of the four lists, which keeps them the same length,
        // since parseXml indexes all of them by the title's index.
        if (PackageView.isZGDRF()) {
            title[1] = R.string.str_seriously_40
            title.add(R.string.str_active)
            block.add(arrayOf(R.array.arr_active))
            blockSubTitle.add(arrayOf())
            graduation[1] = 4
            graduation.add(1)
        }
    }

    /**
     * Four sections; the first has one block without a subtitle, and the other three each split
     * into a str_gcx block and a str_azx block, giving two StudyContentEntity entries each.
     */
    fun method(): ArrayList<StudyManageEntity> {
        val title = arrayListOf(R.string.str_method_12, R.string.str_method_34, R.string.str_method_56, R.string.str_method_78)
        val block = arrayListOf(
                arrayOf(R.array.arr_method_yiwen),
                arrayOf(R.array.arr_method_gcx_gn, R.array.arr_method_azx_gn),
                arrayOf(R.array.arr_method_gcx_xt, R.array.arr_method_azx_xt),
                arrayOf(R.array.arr_method_gcx_pz, R.array.arr_method_azx_pz))
        val blockSubTitle = arrayListOf<Array<Int>>(
                arrayOf(),
                arrayOf(R.string.str_gcx, R.string.str_azx),
                arrayOf(R.string.str_gcx, R.string.str_azx),
                arrayOf(R.string.str_gcx, R.string.str_azx))
        val graduation = arrayListOf(2, 4, 2, 2)
        return parseXml(title, block, blockSubTitle, graduation)
    }

    fun ciJing(): ArrayList<StudyManageEntity> {
        val title = arrayListOf(R.string.str_yaosu, R.string.str_fangfa, R.string.str_duixiang)
        val block = arrayListOf(
                arrayOf(R.array.arr_yaosu),
                arrayOf(R.array.arr_fangfa),
                arrayOf(R.array.arr_duixiang))
        val blockSubTitle = arrayListOf<Array<Int>>(
                arrayOf(),
                arrayOf(),
                arrayOf())
        val graduation = arrayListOf(5, 3, 6)
        return parseXml(title, block, blockSubTitle, graduation)
    }

    fun zhengnian(): ArrayList<StudyManageEntity> {
        val title = arrayListOf(
                R.string.str_jichu,
                R.string.str_zhichan,
                R.string.str_guanchan)
        val block = arrayListOf(
                arrayOf(R.array.arr_jichu),
                arrayOf(R.array.arr_zhichan),
                arrayOf(R.array.arr_guanchan))
        val blockSubTitle = arrayListOf<Array<Int>>(
                arrayOf(),
                arrayOf(),
                arrayOf())
        val graduation = arrayListOf(3, 3, 4)
        return parseXml(title, block, blockSubTitle, graduation)
    }

    /**
     * One section from arr_wunianchanxiu with the value 9; its title ID is 0, which goes to
     * getString just like the 0 parseXml passes for blocks without a subtitle.
     */
    fun wunian(): ArrayList<StudyManageEntity> {
        return parseXml(arrayListOf(0),
                arrayListOf(arrayOf(R.array.arr_wunianchanxiu)),
                arrayListOf(arrayOf()),
                arrayListOf(9))
    }

    fun znShenghuo(): ArrayList<StudyManageEntity> {
        val title = arrayListOf(
                R.string.str_zn_yuansu,
                R.string.str_zn_fuzhu)
        // The first section holds four blocks, each labelled by the matching subtitle below, so
        // each block after the first gets the 25 top margin.
        val block = arrayListOf(
                arrayOf(R.array.arr_sh_jichu, R.array.arr_sh_zhichan, R.array.arr_sh_guanchan, R.array.arr_sh_wunian),
                arrayOf(R.array.arr_sh_fuzhu))
        val blockSubTitle = arrayListOf<Array<Int>>(
                arrayOf(R.string.str_jichu, R.string.str_zhichan, R.string.str_guanchan, R.string.str_wunian),
                arrayOf())
        val graduation = arrayListOf(12, 2)
        return parseXml(title, block, blockSubTitle, graduation)
    }

    /**
     * Same titles and integers as attitude, but built from the fuwu arrays; the first and third
     * sections have two blocks each, and their empty subtitle arrays leave both blocks unlabelled.
     */
    fun fuwuTaidu(): ArrayList<StudyManageEntity> {
        val title = arrayListOf(
                R.string.str_sincere,
                R.string.str_seriously_50,
                R.string.str_serious_honest)
        val block = arrayListOf(
                arrayOf(R.array.arr_fuwu_zhencheng, R.array.arr_fuwu_zhencheng2),
                arrayOf(R.array.arr_fuwu_zhuanzhu, R.array.arr_fuwu_wanzheng, R.array.arr_fuwu_rufa),
                arrayOf(R.array.arr_fuwu_zhongshi, R.array.arr_fuwu_yongxin))
        val blockSubTitle = arrayListOf<Array<Int>>(
                arrayOf(),
                arrayOf(R.string.str_focus, R.string.str_serious_whole, R.string.str_serious_law),
                arrayOf())
        val gradation = arrayListOf(3, 5, 2)
        addZhuDong(title, block, blockSubTitle, gradation)
        return parseXml(title, block, blockSubTitle, gradation)
    }

    fun fuwuLita(): ArrayList<StudyManageEntity> {
        val title = arrayListOf(
                R.string.str_litafangfa,
                R.string.str_litaduixiang)
        val block = arrayListOf(
                arrayOf(R.array.arr_litafangfa),
                arrayOf(R.array.arr_litaduixiang))
        // An empty outer list works here because parseXml checks blockSubTitle.isNotEmpty() before
        // indexing it, so every block gets subtitle ID 0.
        val blockSubTitle = arrayListOf<Array<Int>>()
        val graduation = arrayListOf(4, 4)
        return parseXml(title, block, blockSubTitle, graduation)
    }

    /**
     * Walks the titles by index, building one StudyManageEntity per title from block[index] and
     * graduation[index]; blockSubTitle[index] must be empty or at least as long as block[index],
     * or indexing by inner fails.
     */
    private fun parseXml(title: ArrayList<Int>, block: ArrayList<Array<Int>>, blockSubTitle: ArrayList<Array<Int>>, graduation: ArrayList<Int>): ArrayList<StudyManageEntity> {
        val result = ArrayList<StudyManageEntity>()
        title.forEachIndexed { index, i ->
            val data = ArrayList<StudyContentEntity>()
            // The lambda parameter block shadows the outer list and holds one string-array
            // resource ID.
            block[index].forEachIndexed { inner, block ->
                val subTitle = if (blockSubTitle.isNotEmpty() && blockSubTitle[index].isNotEmpty()) {
                    blockSubTitle[index][inner]
                } else {
                    0
                }
                data += StudyContentEntity(getStudyData(block), getString(subTitle))
            }
            result += StudyManageEntity(getString(i), data, graduation[index])
        }
        // A second pass over the finished sections: for attitude's second section (focus, whole,
        // law), entries 1 and 2 get top 25 and entry 0 keeps its default.
        for (item in result) {
            item.contentData.forEachIndexed { index, entity ->
                if (index > 0 && entity.subTitle.isNotEmpty()) {
                    entity.top = 25
                }
            }
        }
        return result
    }

    /**
     * Sets top back to 0 on later blocks whose subtitle text equals the resolved string of any
     * given ID, which undoes parseXml's 25 margin; it compares resolved text rather than IDs and
     * returns the same list for chaining.
     */
    private fun ArrayList<StudyManageEntity>.excludeMargin(vararg arr: Int): ArrayList<StudyManageEntity> {
        for (item in this) {
            item.contentData.forEachIndexed { index, entity ->
                if (index > 0 && entity.subTitle.isNotEmpty()) {
                    for (i in arr) {
                        if (getString(i) == entity.subTitle) {
                            entity.top = 0
                        }
                    }
                }
            }
        }
        return this
    }

    /**
     * Turns each string of the array into a SincereEntity with unit 1f and tags it with the array
     * ID; the when below lowers the unit for some arrays.
     */
    private fun getStudyData(res: Int): ArrayList<SincereEntity> {
        val array = AppContext.resources.getStringArray(res)
        val result = ArrayList<SincereEntity>()
        array.forEachIndexed { index, content ->
            val entity = SincereEntity(content, 1f)
            entity.arr_id = res
            when (res) {
                // Empty branches, and any array not listed, keep the default unit of 1f.
                R.array.arr_sincere,
                R.array.arr_focus -> {
                }
                R.array.arr_serious_whole-> {entity.unit = 0.5f}
                R.array.arr_serious_law -> {
                    // arr_serious_law is halved only when isZGDRF is true, the same condition
                    // under which addZhuDong adds its extra section.
                    if (PackageView.isZGDRF()) {
                        entity.unit = 0.5f
                    }
                }
                R.array.arr_serious_honest,
                R.array.arr_method_yiwen -> {
                }
                R.array.arr_method_gcx_gn -> {
                    // Every item but the last gets 0.5; for a four-item array the units are 0.5,
                    // 0.5, 0.5, 1.
                    entity.unit = if (index == array.size - 1) 1f else 0.5f
                }
                R.array.arr_method_azx_gn -> {
                }
                R.array.arr_method_gcx_xt,
                R.array.arr_method_gcx_pz -> {
                    entity.unit = 0.5f
                }
                R.array.arr_method_azx_xt -> {
                    entity.unit = 0.5f
                }
                R.array.arr_method_azx_pz -> {
                    entity.unit = 0.5f
                }
                R.array.arr_shenghuo,
                R.array.arr_yaosu -> {
                }
                R.array.arr_fuwu_zhencheng2-> {entity.unit = 0.5f}
                R.array.arr_fuwu_wanzheng-> {entity.unit = 0.5f}
            }
            result += entity
        }
        return result
    }
}
