/*
 * Converts chat rich text into TextView content. removeRichTag strips opening p tags, turns spaces
 * outside tags into non-breaking entities and turns closing p tags into line breaks. htmlToText
 * then runs the result through Jsoup, and Html.fromHtml in compact mode renders it. The ChatEntity
 * overload caches the converted string in htmlText, so each message is converted only once. Also
 * measures text width and caps message width.
 */
package com.lanvavia.app.ui.view.message.auxiliary

import android.graphics.Paint
import android.text.Html
import android.widget.TextView
import com.orhanobut.logger.Logger
import com.lanvavia.app.AppContext
import com.lanvavia.app.model.ChatEntity
import com.lanvavia.app.u.toPx
import com.lanvavia.app.ui.view.commview.fold.FoldScreenInfo
import com.telnotec.utils.cmhlibrary.isChinese
import org.jsoup.Jsoup
import java.util.regex.Pattern

//聊天 json 特殊字符标签处理
private const val richTagLeft = "&lt;"
private const val richTagRight = "&gt;"
private const val richTagSpace = "&nbsp;"
private const val richTagBR = "<br/>" //转义
private const val richTagP = "</p>" //去掉
//html 标准
private val ORIGIN_TAGS = arrayListOf(
    "br",
    "p",
    "ul",
    "li",
    "div",
    "span",
    "strong",
    "b",
    "em",
    "cite",
    "dfn",
    "i",
    "big",
    "small",
    "font",
    "tt",
    "a",
    "u",
    "del",
    "s",
    "strike",
    "sup",
    "sub",
    "h1",
    "h2",
    "h3",
    "h4",
    "h5",
    "h6",
    "img"
)

private val TAG_LIST = ArrayList<String>()
/**
 * Builds escaped closing tags such as "&lt;/br&gt;" into the shared TAG_LIST on first access.
 */
private val ORIGIN_TAGS_COMPLETE by lazy {
    // Clearing first keeps the list free of duplicates, although the lazy body runs only once.
    TAG_LIST.clear()
    ORIGIN_TAGS.forEach {
        TAG_LIST.add("&lt;/$it&gt;")
    }
    TAG_LIST
}
private val tagHandler = Html.TagHandler { opening, tag, output, xmlReader ->
    Logger.e("TagHandler opening-$opening tag-$tag output-$output")

    (tag.isChinese())
}

//最大的消息上限宽度
val chatWidth by lazy {
    // Screen width minus AppContext.toPx(108), computed once on first access and then fixed.
    FoldScreenInfo.screenWidth - AppContext.toPx(108)
}

//按消息缓存的 html 文本显示
fun TextView.toHtml(t: String, chat: ChatEntity) {

    // Converts only when no cached html is present, then always renders from the cache.
    if (chat.htmlText.isNullOrEmpty()) chat.htmlText = htmlToText(removeRichTag(t))
    text = Html.fromHtml(
        chat.htmlText,
        Html.FROM_HTML_MODE_COMPACT
    )

}

//将富文本转为 html 显示
fun TextView.toHtml(t: String) {

    text = Html.fromHtml(
        htmlToText(removeRichTag(t)),
        Html.FROM_HTML_MODE_COMPACT
    )
}

//预先生成转义后的结束标签列表
fun richTextInit() {
    // Reading the lazy property forces TAG_LIST to be built now rather than on first use.
    ORIGIN_TAGS_COMPLETE
}

//计算文本宽度
private val paint = Paint()
fun measureText(text: String, size: Float = 13F): Float {
    // The text size is set on the shared Paint before each measurement, so the result is in pixels
    // for the given size, 13 by default.
    paint.textSize = AppContext.toPx(size)
    return paint.measureText(text)
}

fun htmlToText(str: String): String {
    try {
        val doc = Jsoup.parse(str)
        // doc.toString() returns the whole parsed document, including the html, head and body
        // wrappers that Jsoup adds.
        return doc.toString()

    } catch (e: Exception) {
        //解析失败时返回原文
    }
    return str
}

/**
 * The lookahead replaces a space only when no '>' appears before the next '<', so spaces inside
 * tags such as attribute separators stay unchanged.
 */
fun removeRichTag(rich: String): String {
    // Example: "<p>a b</p><p>c</p>" becomes "a&nbsp;b</p>c</p>". The trailing "</p>" is dropped,
    // and the rest becomes "a&nbsp;b<br/>c".
    return rich.replace("<p>", "").replace(Regex(" (?![^<]*>)"), richTagSpace).run{
        if(endsWith(richTagP)){
            substringBeforeLast(richTagP)
        } else{
            this
        }
    }.replace(richTagP, richTagBR)
}

private fun matcherChinese(text: String): Boolean {

    // Because matches() tests the whole string, it is true only for text that is one
    // angle-bracketed run of characters in the range U+4E00 to U+9FA5.
    var pattern = Pattern.compile("<[\u4e00-\u9fa5]+>", Pattern.CASE_INSENSITIVE)

    var matcher = pattern.matcher(text) // 获取 matcher 对象
    return matcher.matches()
}
