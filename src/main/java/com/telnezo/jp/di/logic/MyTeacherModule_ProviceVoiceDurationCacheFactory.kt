/*
 * Supplies a VoiceMessageDurationCache on each get call by asking the Context provider and
 * building a new cache around that Context.
 */
package com.telnezo.jp.di.logic

import android.content.Context
import com.telnezo.jp.services.myTeacher.data.VoiceMessageDurationCache
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class MyTeacherModule_ProviceVoiceDurationCacheFactory(
    private val module: MyTeacherModule,
    private val contextProvider: Provider<Context>,
) : Factory<VoiceMessageDurationCache> {
    public override fun `get`(): VoiceMessageDurationCache {
        val context = contextProvider.`get`()
        val instance = VoiceMessageDurationCache(context)
        // A constructor result cannot be null, so this check always passes.
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method")
        return instance
    }
}
