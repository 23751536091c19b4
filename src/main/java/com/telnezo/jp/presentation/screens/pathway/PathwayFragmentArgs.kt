/*
 * Holds the six navigation arguments for the pathway screen and converts them to and from a Bundle
 * and a SavedStateHandle. Each property is written under a key equal to its name, and the two
 * readers look up the same keys, so toBundle/fromBundle and
 * toSavedStateHandle/fromSavedStateHandle round-trip the values. A missing key falls back to the
 * constructor default of zero, false or a single space. A key that is present but holds null makes
 * the reader throw IllegalArgumentException instead of using the default.
 */
package com.telnezo.jp.presentation.screens.pathway

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The String defaults are a single space, so isEmpty is false for them while isBlank is true.
 */
data class PathwayFragmentArgs(
    val pathId: Int = 0,
    val pathTitle: String = " ",
    val levelName: String = " ",
    val isOffline: Boolean = false,
    val type: String = " ",
    val layoutType: String = " "
    ) : NavArgs {
        /**
         * Writes each property under the key of the same name, and fromBundle reads exactly these
         * keys, so renaming a key on only one side breaks the round trip.
         */
        fun toBundle(): Bundle {
            val result = Bundle()
            result.putInt("pathId", this.pathId)
            result.putString("pathTitle", this.pathTitle)
            result.putString("levelName", this.levelName)
            result.putBoolean("isOffline", this.isOffline)
            result.putString("type", this.type)
            result.putString("layoutType", this.layoutType)
            return result
        }

        /**
         * Uses the same keys as toBundle and stores the values boxed, which fromSavedStateHandle
         * reads back with get<Int>, get<Boolean> and get<String>.
         */
        fun toSavedStateHandle(): SavedStateHandle {
            val result = SavedStateHandle()
            result["pathId"] = this.pathId
            result["pathTitle"] = this.pathTitle
            result["levelName"] = this.levelName
            result["isOffline"] = this.isOffline
            result["type"] = this.type
            result["layoutType"] = this.layoutType
            return result
        }

        companion object {
            /**
             * Reads the arguments from a Bundle: absent keys take the defaults, and String keys
             * that are present but hold null throw; Int and Boolean cannot be null here, since
             * getInt and getBoolean return primitives.
             */
            @JvmStatic
            fun fromBundle(bundle: Bundle): PathwayFragmentArgs {
                // The class loader is set before any get call, so it is already in place when
                // stored values are unparceled.
                bundle.classLoader = PathwayFragmentArgs::class.java.classLoader
                val __pathId : Int
                // Checking containsKey first keeps the default explicit; with "pathId" = 7 the
                // result is 7, and with no key it is 0.
                if (bundle.containsKey("pathId")) {
                    __pathId = bundle.getInt("pathId")
                } else {
                    __pathId = 0
                }
                val __pathTitle : String?
                if (bundle.containsKey("pathTitle")) {
                    __pathTitle = bundle.getString("pathTitle")
                    // A key present with a null value, as after putString("pathTitle", null), is
                    // rejected rather than replaced by the default, because the property is
                    // non-null.
                    if(__pathTitle == null) {
                        throw IllegalArgumentException("Argument \"pathTitle\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    // Only an absent key yields the one-space default.
                    __pathTitle =     " "
                }
                val __levelName : String?
                if (bundle.containsKey("levelName")) {
                    __levelName = bundle.getString("levelName")
                    if(__levelName == null) {
                        throw IllegalArgumentException("Argument \"levelName\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    __levelName =     " "
                }
                val __isOffline : Boolean
                if (bundle.containsKey("isOffline")) {
                    __isOffline = bundle.getBoolean("isOffline")
                } else {
                    __isOffline = false
                }
                val __type : String?
                if (bundle.containsKey("type")) {
                    __type = bundle.getString("type")
                    if(__type == null) {
                        throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    __type =     " "
                }
                val __layoutType : String?
                if (bundle.containsKey("layoutType")) {
                    __layoutType = bundle.getString("layoutType")
                    if(__layoutType == null) {
                        throw IllegalArgumentException("Argument \"layoutType\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    __layoutType =     " "
                }
                // The arguments are positional, in constructor order, so a new property must be
                // added both here and in fromSavedStateHandle.
                return PathwayFragmentArgs(__pathId, __pathTitle, __levelName, __isOffline, __type, __layoutType)
            }
            /**
             * Applies the same rules as fromBundle, except that the Int and Boolean values are
             * boxed, so a stored null under pathId or isOffline is rejected too.
             */
            @JvmStatic
            fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PathwayFragmentArgs {
                val __pathId : Int?
                if (savedStateHandle.contains("pathId")) {
                    __pathId = savedStateHandle.get<Int>("pathId")
                    // For example, a handle holding pathId = null throws here, while a handle with
                    // no pathId gives 0.
                    if (__pathId == null) {
                        throw IllegalArgumentException("Argument \"pathId\" of type integer does not support null values")
                    }
                } else {
                    __pathId = 0
                }
                val __pathTitle : String?
                if (savedStateHandle.contains("pathTitle")) {
                    __pathTitle = savedStateHandle.get<String>("pathTitle")
                    if (__pathTitle == null) {
                        throw IllegalArgumentException("Argument \"pathTitle\" is marked as non-null but was passed a null value")
                    }
                } else {
                    __pathTitle =     " "
                }
                val __levelName : String?
                if (savedStateHandle.contains("levelName")) {
                    __levelName = savedStateHandle.get<String>("levelName")
                    if (__levelName == null) {
                        throw IllegalArgumentException("Argument \"levelName\" is marked as non-null but was passed a null value")
                    }
                } else {
                    __levelName =     " "
                }
                val __isOffline : Boolean?
                if (savedStateHandle.contains("isOffline")) {
                    __isOffline = savedStateHandle.get<Boolean>("isOffline")
                    if (__isOffline == null) {
                        throw IllegalArgumentException("Argument \"isOffline\" of type boolean does not support null values")
                    }
                } else {
                    __isOffline = false
                }
                val __type : String?
                if (savedStateHandle.contains("type")) {
                    __type = savedStateHandle.get<String>("type")
                    if (__type == null) {
                        throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
                    }
                } else {
                    __type =     " "
                }
                val __layoutType : String?
                if (savedStateHandle.contains("layoutType")) {
                    __layoutType = savedStateHandle.get<String>("layoutType")
                    if (__layoutType == null) {
                        throw IllegalArgumentException("Argument \"layoutType\" is marked as non-null but was passed a null value")
                    }
                } else {
                    __layoutType =     " "
                }
                // Uses the same positional constructor order as fromBundle.
                return PathwayFragmentArgs(__pathId, __pathTitle, __levelName, __isOffline, __type, __layoutType)
            }
        }
    }
