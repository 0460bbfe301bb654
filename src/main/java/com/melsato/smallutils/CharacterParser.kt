package com.melsato.smallutils

import java.nio.charset.Charset

/**
 * Pinyin initials of Chinese text by the GB2312 code table: level-1 characters (sections 16-55)
 * are stored in pinyin order, so the initial follows from the character's section-position code.
 */
object CharacterParser {

    /** Section-position codes where each initial starts; the last entry ends level 1. */
    private val secPosValue = intArrayOf(
        1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
        3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590
    )
    private val firstLetter = charArrayOf(
        'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L', 'M',
        'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'W', 'X', 'Y', 'Z'
    )

    /** Level-2 characters (ordered by radical, not pinyin) that occur in place names. */
    private val level2 = mapOf(
        '亳' to 'B', '衢' to 'Q', '泸' to 'L', '漯' to 'L', '濮' to 'P', '儋' to 'D', '鄞' to 'Y'
    )

    /** Place names whose first character is read differently from its table position. */
    private val readings = mapOf("重庆" to 'C')

    private val gb2312: Charset by lazy {
        try {
            Charset.forName("GB2312")
        } catch (e: Exception) {
            Charset.forName("GBK")
        }
    }

    /**
     * Upper-case initial of the first character of [s]: Latin letters map to themselves, Chinese
     * characters to their pinyin initial, anything else (and empty input) to "#".
     */
    @JvmStatic
    fun getFirstLetter(s: String?): String {
        val text = s?.trim()
        if (text.isNullOrEmpty()) return "#"
        readings.entries.firstOrNull { text.startsWith(it.key) }?.let { return it.value.toString() }
        val c = text[0]
        if (c in 'a'..'z' || c in 'A'..'Z') return c.uppercaseChar().toString()
        level2[c]?.let { return it.toString() }
        val bytes = try {
            c.toString().toByteArray(gb2312)
        } catch (e: Exception) {
            return "#"
        }
        if (bytes.size < 2) return "#"
        val code = ((bytes[0].toInt() and 0xff) - 160) * 100 + ((bytes[1].toInt() and 0xff) - 160)
        if (code < secPosValue[0] || code >= secPosValue[secPosValue.size - 1]) return "#"
        for (i in firstLetter.indices) {
            if (code >= secPosValue[i] && code < secPosValue[i + 1]) return firstLetter[i].toString()
        }
        return "#"
    }
}
