/*
 * Declares an empty generic interface over two type parameters, F and T.
 */
package com.telnezo.jp.presentation.screens.browse

interface Mapper<F, T>
