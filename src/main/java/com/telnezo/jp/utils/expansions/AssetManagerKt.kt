package com.telnezo.jp.utils.expansions
