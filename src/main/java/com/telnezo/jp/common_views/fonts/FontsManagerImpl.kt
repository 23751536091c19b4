/*
 * Serves a fixed set of typefaces built from font files bundled in the app's assets, through the
 * FontsManager interface. Each property is a lazy delegate, so its file is read only on the first
 * access, and every later read returns that same cached Typeface. The only shared state is the
 * AssetManager taken from the context at construction.
 */
package com.telnezo.jp.common_views.fonts

import android.content.Context
import android.graphics.Typeface

class FontsManagerImpl(
    context: Context
) : FontsManager {

    /**
     * Only the AssetManager is kept, because context is a plain constructor parameter and not a
     * property.
     */
    private val assetManager = context.assets

    /**
     * The default lazy mode synchronizes initialization, so concurrent first reads still create
     * one Typeface. A missing asset raises its error on first read, not when the manager is built.
     */
    override val museoSans100: Typeface by lazy { Typeface.createFromAsset(assetManager, "fonts/museo_sans_100.otf") }
    override val museoSans300: Typeface by lazy { Typeface.createFromAsset(assetManager, "fonts/museo_sans_300.otf") }
    override val museoSans500: Typeface by lazy { Typeface.createFromAsset(assetManager, "fonts/museo_sans_500.otf") }
    /**
     * Paths are relative to the assets root and must match the file name exactly, including case
     * and extension.
     */
    override val museoSans700: Typeface by lazy { Typeface.createFromAsset(assetManager, "fonts/MuseoSans-700.otf") }
    override val museoSans900: Typeface by lazy { Typeface.createFromAsset(assetManager, "fonts/museo_sans_900.otf") }

    /**
     * The type is inferred from createFromAsset, so it is Typeface like the explicitly typed
     * properties.
     */
    override val museoSansRounded300 by lazy { Typeface.createFromAsset(assetManager, "fonts/museo_sans_rounded_300.otf") }
    override val museoSansRounded500 by lazy { Typeface.createFromAsset(assetManager, "fonts/museo_sans_rounded_500.otf") }
    override val museoSansRounded700 by lazy { Typeface.createFromAsset(assetManager, "fonts/museo_sans_rounded_700.otf") }

    override val sfNsDisplayRegular by lazy { Typeface.createFromAsset(assetManager, "fonts/sf_ns_display_regular.ttf") }

    override val helveticaLt: Typeface by lazy { Typeface.createFromAsset(assetManager, "fonts/Helvetica.otf") }
    override val helveticaLtBold: Typeface by lazy { Typeface.createFromAsset(assetManager, "fonts/HelveticaBold.otf") }
    override val helveticaNowRegular by lazy { Typeface.createFromAsset(assetManager, "fonts/HelveticaNowRegular.ttf") }

    override val notoNaskhArabicRegular by lazy { Typeface.createFromAsset(assetManager, "fonts/NotoNaskhArabicUIRegular.ttf") }
    override val notoSansHebrewRegular by lazy { Typeface.createFromAsset(assetManager, "fonts/NotoSansHebrewRegular.ttf") }
    override val notoSerifDevangariRegular by lazy { Typeface.createFromAsset(assetManager, "fonts/NotoSerifDevanagariRegular.ttf") }
    override val notoSerifThaiRegular by lazy { Typeface.createFromAsset(assetManager, "fonts/NotoSerifThaiRegular.ttf") }

    override val openSansRegular by lazy { Typeface.createFromAsset(assetManager, "fonts/OpenSansRegular.ttf") }

    /**
     * Each regional variant loads and caches its own file independently of the others.
     */
    override val sourceHanSansRegular by lazy { Typeface.createFromAsset(assetManager, "fonts/SourceHanSansRegular.otf") }
    override val sourceHanSansHCRegular by lazy { Typeface.createFromAsset(assetManager, "fonts/SourceHanSansHCRegular.otf") }
    override val sourceHanSansKRegular by lazy { Typeface.createFromAsset(assetManager, "fonts/SourceHanSansKRegular.otf") }
    override val sourceHanSansSCRegular by lazy { Typeface.createFromAsset(assetManager, "fonts/SourceHanSansSCRegular.otf") }
    override val sourceHanSansTCRegular by lazy { Typeface.createFromAsset(assetManager, "fonts/SourceHanSansTCRegular.otf") }
}
