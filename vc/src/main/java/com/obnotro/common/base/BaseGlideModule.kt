/*
 * Configures Glide with a 30 MB internal disk cache and with memory cache, bitmap pool and array
 * pool sizes based on Glide's MemorySizeCalculator. The calculator's figures are stored in fields
 * on the first applyOptions call, guarded by configured. The system's low-memory flag then chooses
 * between smaller pools with 16-bit decoding and larger pools with full-color decoding, installed
 * as default request options.
 */
package com.obnotro.common.base

import android.app.ActivityManager
import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions

@GlideModule
class BaseGlideModule : AppGlideModule() {

    /**
     * Sizes are taken once from Glide's calculator and reused if applyOptions runs again.
     */
    var memoryCacheSize = 0
    var bitmapPoolSize = 0
    var arrayPoolSize = 0
    var configured = false

    /**
     * 初始化设置Glide相关配置项
     */
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        //设置图片缓存大小为30M
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, "glide", 30 * 1024 * 1024))
        // The calculator is built on every call, but its values are read only while configured is
        // still false.
        val calculator = MemorySizeCalculator.Builder(context).build()
        if (!configured) {
            memoryCacheSize = calculator.memoryCacheSize
            bitmapPoolSize = calculator.bitmapPoolSize
            arrayPoolSize = calculator.arrayPoolSizeInBytes
            configured = true
        }
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val info = ActivityManager.MemoryInfo()
        // lowMemory reflects the system state at the moment applyOptions runs, so later memory
        // changes do not resize these pools.
        manager.getMemoryInfo(info)
        // On a low-memory device every pool is halved and RGB_565 is used, two bytes per pixel
        // instead of four; otherwise pools grow by 20%. Example: a 40 MB memory cache becomes 20
        // MB or 48 MB.
        if (info.lowMemory) {
            builder.setMemoryCache(LruResourceCache(memoryCacheSize.toLong() / 2))
            builder.setBitmapPool(LruBitmapPool(bitmapPoolSize.toLong() / 2))
            builder.setArrayPool(LruArrayPool(arrayPoolSize / 2))
            val requestOptions = RequestOptions().format(DecodeFormat.PREFER_RGB_565)
            builder.setDefaultRequestOptions(requestOptions)
        } else {
            builder.setMemoryCache(LruResourceCache((memoryCacheSize * 1.2).toLong()))
            builder.setBitmapPool(LruBitmapPool((bitmapPoolSize * 1.2).toLong()))
            // The array pool takes an Int, so the scaled size is truncated; for example, 4,194,304
            // × 1.2 gives 5,033,164.
            builder.setArrayPool(LruArrayPool((arrayPoolSize * 1.2).toInt()))
            val requestOptions = RequestOptions().format(DecodeFormat.PREFER_ARGB_8888)
            builder.setDefaultRequestOptions(requestOptions)
        }
    }

}
