// Stand-in for com.video.sample.MediaPlayerManager (a media cache helper, not on Maven Central):
// hands on to ExoPlayer's own cache — progressive sources read through a SimpleCache in the app's
// cache dir, with cache lookups and clearing.
package com.video.sample

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.ContentMetadata
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import java.io.File

class MediaPlayerManager private constructor() {
    private var userAgent = "MediaPlayerManager"
    private var cache: SimpleCache? = null
    private var cacheDir: File? = null

    /** Remembers the user agent; the cache opens on first use. */
    fun init(context: Context, appName: String) {
        userAgent = Util.getUserAgent(context, appName)
    }

    @Synchronized
    private fun cache(context: Context): SimpleCache {
        val dir = File(context.applicationContext.cacheDir, "media")
        cache?.let { if (cacheDir == dir) return it else it.release() }
        cacheDir = dir
        return SimpleCache(dir, LeastRecentlyUsedCacheEvictor(MAX_CACHE_BYTES), ExoDatabaseProvider(context))
            .also { cache = it }
    }

    fun buildDataSource(context: Context, url: String): MediaSource {
        val factory = CacheDataSource.Factory()
            .setCache(cache(context))
            .setUpstreamDataSourceFactory(DefaultDataSourceFactory(context, userAgent))
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        return ProgressiveMediaSource.Factory(factory).createMediaSource(MediaItem.fromUri(Uri.parse(url)))
    }

    /** True when the whole resource (its length known) is in the cache. */
    fun isCached(url: String): Boolean {
        val c = cache ?: return false
        val length = ContentMetadata.getContentLength(c.getContentMetadata(url))
        return length > 0 && c.isCached(url, 0, length)
    }

    fun deleteAllCache(context: Context) {
        val c = cache(context)
        for (key in c.keys.toList()) c.removeResource(key)
    }

    companion object {
        private const val MAX_CACHE_BYTES = 512L * 1024 * 1024

        val default = MediaPlayerManager()

        /** The same instance as [default]. */
        @JvmName("instance")
        fun getDefault() = default
    }
}
