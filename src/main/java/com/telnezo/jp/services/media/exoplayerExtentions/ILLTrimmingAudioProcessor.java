package com.telnezo.jp.services.media.exoplayerExtentions;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.audio.AudioProcessor;
import com.google.android.exoplayer2.util.Util;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Drops trimStartFrames frames from the start of the stream and holds back the last trimEndFrames
 * frames, which are never emitted.
 */
final class ILLTrimmingAudioProcessor implements AudioProcessor {
    private int trimStartFrames;
    private int bytesToSkip;
    private int trimEndFrames;
    private byte[] endBuffer;
    private int endBufferLength;
    private boolean inputEnded;
    private boolean trimmingEnabled;
    private boolean skipPending;
    private ByteBuffer pendingOutput;
    private ByteBuffer outputBuffer;
    private int channelCount;
    private int sampleRate;

    public ILLTrimmingAudioProcessor() {
        pendingOutput = EMPTY_BUFFER;
        outputBuffer = EMPTY_BUFFER;
        channelCount = -1;
    }

    // Whether any trimming is configured.
    @Override
    public boolean isActive() {
        return trimmingEnabled;
    }

    // Configures the processor; only 16-bit PCM input is accepted.
    @Override
    public AudioFormat configure(AudioFormat inputAudioFormat) throws UnhandledAudioFormatException {
        int sampleRate = inputAudioFormat.sampleRate;
        int channelCount = inputAudioFormat.channelCount;
        if (inputAudioFormat.encoding != C.ENCODING_PCM_16BIT) {
            throw new UnhandledAudioFormatException(inputAudioFormat);
        }

        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
        // Sizes assume 2 bytes per sample: 100 frames of stereo give 100 * 2 * 2 = 400 bytes. Trim
        // counts are read only here, so setTrimFrameCounts takes effect on the next configure().
        endBuffer = new byte[trimEndFrames * channelCount * 2];
        endBufferLength = 0;
        bytesToSkip = trimStartFrames * channelCount * 2;
        skipPending = true;
        trimmingEnabled = trimStartFrames != 0 || trimEndFrames != 0;
        // Output keeps the input format; with no trimming the processor is inactive.
        return trimmingEnabled ? inputAudioFormat : AudioFormat.NOT_SET;
    }

    // Whether input has ended and all output has been taken.
    @Override
    public boolean isEnded() {
        return inputEnded && pendingOutput == EMPTY_BUFFER;
    }

    // Returns the pending output and clears it.
    @Override
    public ByteBuffer getOutput() {
        ByteBuffer outputBuffer = pendingOutput;
        pendingOutput = EMPTY_BUFFER;
        return outputBuffer;
    }

    // Skips the leading bytes to trim and holds back the trailing ones in endBuffer.
    @Override
    public void queueInput(ByteBuffer inputBuffer) {
        int position = inputBuffer.position();
        int limit = inputBuffer.limit();
        int remaining = limit - position;

        int bytesToTrim = Math.min(remaining, bytesToSkip);
        bytesToSkip -= bytesToTrim;
        inputBuffer.position(position + bytesToTrim);
        // While still skipping, all input is consumed and pendingOutput is left unchanged.
        if (bytesToSkip > 0) {
            return;
        }

        remaining -= bytesToTrim;
        // This is the count of bytes beyond what endBuffer must hold back, and it may be negative,
        // which means nothing is output. With a length of 400, 400 held and 1000 new bytes, 1000
        // go out and the last 400 new bytes are held.
        int availableByteCount = endBufferLength + remaining - endBuffer.length;

        if (outputBuffer.capacity() < availableByteCount) {
            outputBuffer = ByteBuffer.allocateDirect(availableByteCount).order(ByteOrder.nativeOrder());
        } else {
            outputBuffer.clear();
        }

        // Held bytes go out first, so stream order is kept.
        int endBufferBytesToOutput = Util.constrainValue(availableByteCount, 0, endBufferLength);
        outputBuffer.put(endBuffer, 0, endBufferBytesToOutput);

        int inputDataBytesToOutput = availableByteCount - endBufferBytesToOutput;
        inputDataBytesToOutput = Util.constrainValue(inputDataBytesToOutput, 0, remaining);
        int inputDataBytesToBuffer = remaining - inputDataBytesToOutput;
        // The limit narrows the copy to the bytes being output and is then restored.
        inputBuffer.limit(inputBuffer.position() + inputDataBytesToOutput);
        outputBuffer.put(inputBuffer);
        inputBuffer.limit(limit);

        endBufferLength -= endBufferBytesToOutput;
        // Kept bytes move to the front before the new tail is appended. After this the input is
        // fully consumed.
        System.arraycopy(endBuffer, endBufferBytesToOutput, endBuffer, 0, endBufferLength);
        inputBuffer.get(endBuffer, endBufferLength, inputDataBytesToBuffer);
        endBufferLength += inputDataBytesToBuffer;
        outputBuffer.flip();
        // outputBuffer is reused by the next queueInput() call, so a returned buffer is valid only until
        // then.
        pendingOutput = outputBuffer;
    }

    // Marks the end of input.
    @Override
    public void queueEndOfStream() {
        inputEnded = true;
    }

    @Override
    public void flush() {
        pendingOutput = EMPTY_BUFFER;
        inputEnded = false;
        // Only configure() sets bytesToSkip again; the first flush after it keeps that value.
        if (!skipPending) {
            bytesToSkip = 0;
        }
        skipPending = false;
        endBufferLength = 0;
    }

    // Flushes and drops the configuration and buffers.
    @Override
    public void reset() {
        flush();
        outputBuffer = EMPTY_BUFFER;
        channelCount = -1;
        sampleRate = -1;
        // configure() must run again before queueInput(), which reads endBuffer.
        endBuffer = null;
    }

    /**
     * Sets the number of audio frames to trim from the start and end of audio passed to this
     * processor. The new counts take effect when the processor is next configured.
     *
     * @param trimStartFrames The number of audio frames to trim from the start of audio.
     * @param trimEndFrames   The number of audio frames to trim from the end of audio.
     */
    public void setTrimFrameCounts(int trimStartFrames, int trimEndFrames) {
        this.trimStartFrames = trimStartFrames;
        this.trimEndFrames = trimEndFrames;
    }
}
