package com.telnezo.jp.domain.models.wordbank

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A label (word list) of the word bank. spec 0 is a user's label; 1 stands for all words and 2
 * for the words without a label. colorCode indexes [cColorCodes].
 */
class WBLabel : Serializable {
    @SerializedName("label_id") var id: Int = -1
    @SerializedName("label_title") var name: String = ""
    @SerializedName("color_code") var colorCode: Int = 0
    @SerializedName("words_count") var numberOfWords: Int = 0
    @SerializedName("spec") var spec: Int = 0

    /** The label's colour; a code outside the table gives the default grey. */
    val color: Int
        get() = cColorCodes.getOrElse(colorCode) { cDefaultColor }

    val snapshot: WBLabelSnapshot
        get() = WBLabelSnapshot(this, id, name, colorCode, color, numberOfWords, spec)

    companion object {
        const val cDefaultColor = 0xffe2e2e2.toInt()
        val cColorCodes = intArrayOf(
            0xffff5208.toInt(), 0xffff8d40.toInt(), 0xffffbf3e.toInt(), 0xffb3d816.toInt(),
            0xff19bc6e.toInt(), 0xff46cece.toInt(), 0xff008299.toInt(), 0xff00aced.toInt(),
            0xff0e69cc.toInt(), 0xff39169b.toInt(), 0xff78268c.toInt(), 0xff768db9.toInt(),
            0xfff44d9d.toInt(), 0xffe21b39.toInt(), 0xffb50052.toInt()
        )
    }
}
