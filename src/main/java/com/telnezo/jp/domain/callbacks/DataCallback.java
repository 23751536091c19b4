/*
 * Delivers an asynchronous result of type T, or an error instead.
 */
package com.telnezo.jp.domain.callbacks;

import com.telnezo.jp.models.InnovativeError;

public interface DataCallback<T> {

    void onResult(T data);

    void onError(InnovativeError e);
}
