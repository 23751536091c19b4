// Stand-in for: ExoPlayer cast extension's DefaultMediaItemConverter (extension-cast not served here).
// Converts between ExoPlayer MediaItems and Cast MediaQueueItems. The MediaItem travels in the queue
// item's custom data under "mediaItem" {mediaId, title, uri, mimeType}; without it the MediaInfo's
// content URL / id and title are used.
package com.google.android.exoplayer2.ext.cast;

import android.net.Uri;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import org.json.JSONException;
import org.json.JSONObject;

public final class DefaultMediaItemConverter implements MediaItemConverter {
    private static final String KEY_MEDIA_ITEM = "mediaItem";

    @Override
    public MediaItem toMediaItem(MediaQueueItem mediaQueueItem) {
        MediaInfo info = mediaQueueItem.getMedia();
        if (info == null) throw new IllegalArgumentException("queue item without media");
        JSONObject custom = info.getCustomData();
        JSONObject item = custom == null ? null : custom.optJSONObject(KEY_MEDIA_ITEM);
        MediaItem.Builder b = new MediaItem.Builder();
        MediaMetadata.Builder meta = new MediaMetadata.Builder();
        if (item != null) {
            b.setMediaId(item.optString("mediaId", ""));
            if (item.has("uri")) b.setUri(Uri.parse(item.optString("uri")));
            if (item.has("mimeType")) b.setMimeType(item.optString("mimeType"));
            if (item.has("title")) meta.setTitle(item.optString("title"));
        } else {
            String url = info.getContentUrl() != null ? info.getContentUrl() : info.getContentId();
            b.setMediaId(info.getContentId() == null ? "" : info.getContentId());
            if (url != null) b.setUri(Uri.parse(url));
            if (info.getContentType() != null) b.setMimeType(info.getContentType());
            com.google.android.gms.cast.MediaMetadata m = info.getMetadata();
            if (m != null && m.getString(com.google.android.gms.cast.MediaMetadata.KEY_TITLE) != null)
                meta.setTitle(m.getString(com.google.android.gms.cast.MediaMetadata.KEY_TITLE));
        }
        return b.setMediaMetadata(meta.build()).build();
    }

    @Override
    public MediaQueueItem toMediaQueueItem(MediaItem mediaItem) {
        MediaItem.LocalConfiguration local = mediaItem.localConfiguration;
        if (local == null) throw new IllegalArgumentException("media item without a uri");
        com.google.android.gms.cast.MediaMetadata metadata =
                new com.google.android.gms.cast.MediaMetadata(com.google.android.gms.cast.MediaMetadata.MEDIA_TYPE_MOVIE);
        if (mediaItem.mediaMetadata.title != null)
            metadata.putString(com.google.android.gms.cast.MediaMetadata.KEY_TITLE, mediaItem.mediaMetadata.title.toString());
        // Only mediaId, title, uri and mimeType go into the custom data here. The ExoPlayer
        // converter also stores the item's DRM configuration there, so DRM settings are lost on a
        // round trip through this stub.
        JSONObject item = new JSONObject(), custom = new JSONObject();
        try {
            item.put("mediaId", mediaItem.mediaId);
            item.put("title", mediaItem.mediaMetadata.title == null ? null : mediaItem.mediaMetadata.title.toString());
            item.put("uri", local.uri.toString());
            item.put("mimeType", local.mimeType);
            custom.put(KEY_MEDIA_ITEM, item);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // Without a mime type, the content type here is audio/mpeg, whereas the ExoPlayer
        // converter falls back to video/unknown.
        MediaInfo info = new MediaInfo.Builder(local.uri.toString())
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType(local.mimeType == null ? "audio/mpeg" : local.mimeType)
                .setContentUrl(local.uri.toString())
                .setMetadata(metadata)
                .setCustomData(custom)
                .build();
        return new MediaQueueItem.Builder(info).build();
    }
}
