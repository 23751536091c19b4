package com.telnezo.jp.utils

/**
 * Logger of the upgrade (purchase) screens.
 */
class PurchaseLogger : ProdLogger()
