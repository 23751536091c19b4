package com.telnezo.jp.callbacks;

import com.telnezo.jp.models.DownloadedCategoryDesc;

/**
 * Callback is passed to the adapter to notify owner that lesson or category are downloaded
 * and to get information about downloaded lesson or category.
 */
public interface UpdateDownloadedCallback {
    /**
     * Will return categoryId corresponding data, or return <code>null</code> if
     * there not downloaded data.
     */
    public DownloadedCategoryDesc onGetCategoryData(int categoryId);
}
