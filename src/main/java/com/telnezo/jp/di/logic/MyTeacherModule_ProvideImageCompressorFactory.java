/*
 * Supplies an ImageCompressor from MyTeacherModule.provideImageCompressor, which takes no
 * arguments, so the factory holds only the module. get and the static provideImageCompressor
 * follow one path: call the module, reject null, return.
 */
package com.telnezo.jp.di.logic;

import com.telnezo.jp.services.myTeacher.utils.ImageCompressor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class MyTeacherModule_ProvideImageCompressorFactory implements Factory<ImageCompressor> {
  private final MyTeacherModule module;

  public MyTeacherModule_ProvideImageCompressorFactory(MyTeacherModule module) {
    this.module = module;
  }

  // Calls the module on every get; this class holds no cached compressor.
  @Override
  public ImageCompressor get() {
    return provideImageCompressor(module);
  }

  public static MyTeacherModule_ProvideImageCompressorFactory create(MyTeacherModule module) {
    return new MyTeacherModule_ProvideImageCompressorFactory(module);
  }

  public static ImageCompressor provideImageCompressor(MyTeacherModule instance) {
    ImageCompressor imageCompressor = instance.provideImageCompressor();
    // Throws NullPointerException on a null module result.
    Preconditions.checkNotNullFromProvides(imageCompressor);
    return imageCompressor;
  }
}
