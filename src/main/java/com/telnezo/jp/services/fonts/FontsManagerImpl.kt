/*
 * Supplies the app's named typeface roles from font files in the assets folder. Each file is
 * loaded the first time the role that uses it is read, and the same Typeface is returned after
 * that. Each of the eleven faces backs exactly one role. Role names do not match the file weights:
 * boldTypeface returns the rounded 300 face and thinTypeface returns the bold Helvetica face, so
 * check this table before reassigning a role.
 */
package com.telnezo.jp.services.fonts

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Typeface

import com.telnezo.jp.domain.services.fonts.FontsManager

class FontsManagerImpl(context: Context) : FontsManager {

    /**
     * Only the AssetManager is kept, not the Context itself.
     */
    private val assetManager: AssetManager = context.assets

    /**
     * Lazy initialisation is synchronised by default, so concurrent first reads create one
     * instance. A missing asset throws only when its role is first read.
     */
    private val museoSans100: Typeface by lazy {
        Typeface.createFromAsset(assetManager, "fonts/museo_sans_100.otf")
    }
    private val museoSans300: Typeface by lazy {
        Typeface.createFromAsset(assetManager, "fonts/museo_sans_300.otf")
    }
    private val museoSans500: Typeface by lazy {
        Typeface.createFromAsset(assetManager, "fonts/museo_sans_500.otf")
    }
    private val museoSans700: Typeface by lazy {
        // Asset paths are case-sensitive, so this name, styled unlike the others, must match the
        // packaged file exactly.
        Typeface.createFromAsset(assetManager, "fonts/MuseoSans-700.otf")
    }

    private val museoSansRounded300: Typeface by lazy {
        Typeface.createFromAsset(assetManager, "fonts/museo_sans_rounded_300.otf")
    }
    private val museoSansRounded500: Typeface by lazy {
        Typeface.createFromAsset(assetManager, "fonts/museo_sans_rounded_500.otf")
    }
    private val museoSansRounded700: Typeface by lazy {
        Typeface.createFromAsset(assetManager, "fonts/museo_sans_rounded_700.otf")
    }

    private val sfNsDisplayRegular: Typeface by lazy {
        Typeface.createFromAsset(assetManager, "fonts/sf_ns_display_regular.ttf")
    }

    private val helveticaLt: Typeface by lazy {
        Typeface.createFromAsset(assetManager, "fonts/Helvetica.otf")
    }
    private val helveticaLtBold: Typeface by lazy {
        Typeface.createFromAsset(assetManager, "fonts/HelveticaBold.otf")
    }
    private val helveticaNowRegular: Typeface by lazy {
        Typeface.createFromAsset(assetManager, "fonts/HelveticaNowRegular.ttf")
    }

    override val regularTypeface: Typeface
        get() = museoSans500

    override val boldTypeface: Typeface
        get() = museoSansRounded300

    override val italicTypeface: Typeface
        get() = helveticaLt

    override val mediumTypeface: Typeface
        get() = museoSansRounded500

    override val semiBoldTypeface: Typeface
        get() = helveticaNowRegular

    override val lightTypeface: Typeface
        get() = museoSans300

    override val blackTypeface: Typeface
        get() = museoSans700

    override val thinTypeface: Typeface
        get() = helveticaLtBold

    override val extraBoldTypeface: Typeface
        get() = museoSansRounded700

    override val monoTypeface: Typeface
        get() = sfNsDisplayRegular

    override val iconTypeface: Typeface
        get() = museoSans100
}
