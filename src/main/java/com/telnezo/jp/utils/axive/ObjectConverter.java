/*
 * Declares one type parameter T and no methods, so implementing it requires no code.
 */
package com.telnezo.jp.utils.axive;

public interface ObjectConverter<T> {
}
