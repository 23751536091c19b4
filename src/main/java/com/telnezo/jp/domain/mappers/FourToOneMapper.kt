/*
 * Declares an empty generic interface over four inputs and target T.
 */
package com.telnezo.jp.domain.mappers

interface FourToOneMapper<F1, F2, F3, F4, T>
