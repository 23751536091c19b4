/*
 * Packs many single-method callbacks into one class, and a stored kind selects the branch that the
 * switching methods run. Depending on kind it supplies reflective extractor constructors, filters
 * ID3 frames by ID, or rebuilds ad playback states, ad groups, cues or color info from a Bundle.
 * It also acts as an extractor factory that yields a WAV extractor. The methods with no switch
 * (accept, b, e and release) act the same whatever the kind.
 */
package com.google.android.exoplayer2.analytics;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.wav.WavExtractor;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.util.DebugViewProvider;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.ColorInfo;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Map;

public final class f_2 implements ListenerSet.Event, Consumer, DrmSessionManager.DrmSessionReference, DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, ExtractorsFactory, Id3Decoder.FramePredicate, Bundleable.Creator, ChunkExtractor.Factory, CacheKeyFactory, DebugViewProvider {
    /**
     * Kind code read by the switches in a, c and d. The ID3 filter accepts frames only for 10, and
     * the Bundle restorer has branches for 21, 22 and 25, with color info as the fallback.
     */
    public final int a;

    public f_2(int kind) {
        this.a = kind;
    }

    /**
     * Kind 2 returns the FLAC extractor's int-argument constructor only if the reflective
     * FlacLibrary.isAvailable call returns Boolean.TRUE, and otherwise returns null, which callers
     * must handle. Every other kind returns the MIDI extractor's no-argument constructor. A
     * missing class or method throws to the caller.
     */
    @Override // com.google.android.exoplayer2.extractor.DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier
    public Constructor a() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        switch (this.a) {
            case 2: {
                int[] unused = DefaultExtractorsFactory.b;
                return Boolean.TRUE.equals(Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary").getMethod("isAvailable").invoke(null))
                        ? Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor").asSubclass(Extractor.class).getConstructor(int.class)
                        : null;
            }
            default: {
                int[] unused = DefaultExtractorsFactory.b;
                return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass(Extractor.class).getConstructor();
            }
        }
    }

    /**
     * Calls b on the DrmSessionEventListener.EventDispatcher it is given, whatever the kind.
     */
    @Override // com.google.android.exoplayer2.util.Consumer
    public final void accept(Object obj) {
        ((DrmSessionEventListener.EventDispatcher) obj).b();
    }

    /**
     * Ignores the URI and the map and returns e(), so each call gets a fresh array.
     */
    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public Extractor[] b(Uri uri, Map map) {
        return e();
    }

    /**
     * Only kind 10 can accept a frame. For example, c(2, 67, 79, 77, 0) is true because version 2
     * skips the fourth-byte check, while c(3, 67, 79, 77, 0) is false because version 3 needs the
     * fourth byte to be 77.
     */
    @Override // com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate
    public boolean c(int majorVersion, int id0, int id1, int id2, int id3) {
        boolean result = false;
        switch (this.a) {
            case 10:
                // accepts COMM and MLLT frames (any fourth byte for version 2 frames)
                return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)
                        || id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2) ? true : result;
            default:
                return false;
        }
    }

    /**
     * Kinds 21, 22 and 25 restore their own types, and any other kind builds a ColorInfo. Missing
     * keys fall back to defaults, so a partial or empty Bundle still yields an object.
     */
    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public Bundleable d(Bundle bundle) {
        switch (this.a) {
            case 21: {
                ArrayList groupBundles = bundle.getParcelableArrayList(AdPlaybackState.E);
                AdPlaybackState.AdGroup[] groups;
                // A missing ad group list gives zero groups rather than null.
                if (groupBundles == null) {
                    groups = new AdPlaybackState.AdGroup[0];
                } else {
                    groups = new AdPlaybackState.AdGroup[groupBundles.size()];
                    // Each nested Bundle is rebuilt through the AdGroup creator M, keeping the
                    // list order.
                    for (int i = 0; i < groupBundles.size(); i++) {
                        groups[i] = (AdPlaybackState.AdGroup) AdPlaybackState.AdGroup.M.d((Bundle) groupBundles.get(i));
                    }
                }
                // Absent keys default to 0, -9223372036854775807 and 0 in turn, and the first
                // constructor argument is null here.
                long firstTime = bundle.getLong(AdPlaybackState.F, 0L);
                long secondTime = bundle.getLong(AdPlaybackState.G, -9223372036854775807L);
                int intValue = bundle.getInt(AdPlaybackState.H, 0);
                return new AdPlaybackState(null, groups, firstTime, secondTime, intValue);
            }
            case 22: {
                // Bundle getters without a default give 0 or false for absent keys, so a missing
                // long, int or flag arrives as zero or false.
                long firstTime = bundle.getLong(AdPlaybackState.AdGroup.E);
                int firstInt = bundle.getInt(AdPlaybackState.AdGroup.F);
                int secondInt = bundle.getInt(AdPlaybackState.AdGroup.L);
                ArrayList uriList = bundle.getParcelableArrayList(AdPlaybackState.AdGroup.G);
                int[] intArray = bundle.getIntArray(AdPlaybackState.AdGroup.H);
                long[] longArray = bundle.getLongArray(AdPlaybackState.AdGroup.I);
                long secondTime = bundle.getLong(AdPlaybackState.AdGroup.J);
                boolean flag = bundle.getBoolean(AdPlaybackState.AdGroup.K);
                // Null arrays become empty ones and the Uri list is copied into an array, so
                // AdGroup never receives null arrays.
                int[] ints = intArray == null ? new int[0] : intArray;
                Uri[] uris = uriList == null ? new Uri[0] : (Uri[]) uriList.toArray(new Uri[0]);
                long[] longs = longArray == null ? new long[0] : longArray;
                return new AdPlaybackState.AdGroup(firstTime, firstInt, secondInt, ints, uris, longs, secondTime, flag);
            }
            case 25: {
                // Each Cue field is copied only when its key is present, and otherwise keeps the
                // builder's own default.
                Cue.Builder builder = new Cue.Builder();
                CharSequence charSequence = bundle.getCharSequence(Cue.O);
                if (charSequence != null) {
                    builder.a = charSequence;
                }
                Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(Cue.P);
                if (alignment != null) {
                    builder.c = alignment;
                }
                Layout.Alignment secondAlignment = (Layout.Alignment) bundle.getSerializable(Cue.Q);
                if (secondAlignment != null) {
                    builder.d = secondAlignment;
                }
                Bitmap bitmap = (Bitmap) bundle.getParcelable(Cue.R);
                if (bitmap != null) {
                    builder.b = bitmap;
                }
                String firstPairFloatKey = Cue.S;
                // This float and int pair is set only when both keys exist, and one key without
                // the other leaves both fields untouched.
                if (bundle.containsKey(firstPairFloatKey)) {
                    String firstPairIntKey = Cue.T;
                    if (bundle.containsKey(firstPairIntKey)) {
                        float pairFloat = bundle.getFloat(firstPairFloatKey);
                        int pairInt = bundle.getInt(firstPairIntKey);
                        builder.e = pairFloat;
                        builder.f = pairInt;
                    }
                }
                String firstIntKey = Cue.U;
                if (bundle.containsKey(firstIntKey)) {
                    builder.g = bundle.getInt(firstIntKey);
                }
                String firstFloatKey = Cue.V;
                if (bundle.containsKey(firstFloatKey)) {
                    builder.h = bundle.getFloat(firstFloatKey);
                }
                String secondIntKey = Cue.W;
                if (bundle.containsKey(secondIntKey)) {
                    builder.i = bundle.getInt(secondIntKey);
                }
                String secondPairFloatKey = Cue.Y;
                // The same both-or-neither rule applies here, with the float read from Y into k
                // and the int read from X into j.
                if (bundle.containsKey(secondPairFloatKey)) {
                    String secondPairIntKey = Cue.X;
                    if (bundle.containsKey(secondPairIntKey)) {
                        float pairFloat = bundle.getFloat(secondPairFloatKey);
                        int pairInt = bundle.getInt(secondPairIntKey);
                        builder.k = pairFloat;
                        builder.j = pairInt;
                    }
                }
                String secondFloatKey = Cue.Z;
                if (bundle.containsKey(secondFloatKey)) {
                    builder.l = bundle.getFloat(secondFloatKey);
                }
                String thirdFloatKey = Cue.a0;
                if (bundle.containsKey(thirdFloatKey)) {
                    builder.m = bundle.getFloat(thirdFloatKey);
                }
                String thirdIntKey = Cue.b0;
                // A present b0 sets o and turns n on, but the next check turns n off again unless
                // c0 is true.
                if (bundle.containsKey(thirdIntKey)) {
                    builder.o = bundle.getInt(thirdIntKey);
                    builder.n = true;
                }
                // Example: with b0 present and c0 absent, n ends false, because getBoolean
                // defaults to false here.
                if (!bundle.getBoolean(Cue.c0, false)) {
                    builder.n = false;
                }
                String fourthIntKey = Cue.d0;
                if (bundle.containsKey(fourthIntKey)) {
                    builder.p = bundle.getInt(fourthIntKey);
                }
                String fourthFloatKey = Cue.e0;
                if (bundle.containsKey(fourthFloatKey)) {
                    builder.q = bundle.getFloat(fourthFloatKey);
                }
                return builder.a();
            }
            default: {
                Object unused = ColorInfo.f;
                // Absent ints default to -1 and an absent byte array stays null. The constructor
                // takes the values in the order g, bytes, B, E.
                int firstInt = bundle.getInt(ColorInfo.g, -1);
                int secondInt = bundle.getInt(ColorInfo.B, -1);
                int thirdInt = bundle.getInt(ColorInfo.E, -1);
                byte[] byteArray = bundle.getByteArray(ColorInfo.F);
                return new ColorInfo(firstInt, byteArray, secondInt, thirdInt);
            }
        }
    }

    /**
     * Builds a new one-element array holding a fresh WavExtractor on each call, so callers never
     * share an extractor instance.
     */
    public Extractor[] e() {
        return new Extractor[]{new WavExtractor()};
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.a) {
            case 0:
            default:
                // nothing is reported for these kinds
                return;
        }
    }

    /**
     * Releasing this reference does nothing for any kind.
     */
    @Override // com.google.android.exoplayer2.drm.DrmSessionManager.DrmSessionReference
    public void release() {
    }

    /**
     * Keeps only the kind, so this instance behaves like f_2(kind) in every method.
     */
    public f_2(AnalyticsListener.EventTime eventTime, MediaMetadata metadata, int kind) {
        this.a = kind;
    }
}
