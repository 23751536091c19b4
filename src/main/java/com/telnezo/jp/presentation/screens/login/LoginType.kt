/*
 * Lists the sign-in methods: email, Google, Apple and Facebook.
 */
package com.telnezo.jp.presentation.screens.login

enum class LoginType {
    EMAIL, GOOGLE, APPLE, FACEBOOK
}
