/*
 * Declares an empty generic interface over source F and target T.
 */
package com.telnezo.jp.domain.mappers

interface AsyncMapper<F, T>
