// Stand-in for: the app's media host (lesson audio, video, PDF notes, images, subtitles).
// Generates small, valid files in code for stubs.server.LocalApiServer; nothing is stored on disk.
package stubs.server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Builds small, well-formed media files in memory from a seed or from text: a WAV tone, a one-page
 * PDF, an RGB PNG and WebVTT subtitles. Each builder writes its format's header fields itself
 * through little-endian, big-endian and ASCII byte helpers. The PNG builder compresses its rows
 * with Deflater and wraps them in CRC-checked chunks. Nothing is shared between calls, and each
 * call returns a new byte array.
 */
final class Media {
    private Media() {}

    /** A mono 8 kHz 16-bit PCM WAV of the given length: a tone whose pitch comes from the seed. */
    static byte[] wav(int seed, double seconds) {
        int rate = 8000;
        int samples = (int) (rate * seconds);
        int dataLen = samples * 2;
        byte[] out = new byte[44 + dataLen];
        putAscii(out, 0, "RIFF");
        putLe(out, 4, 36 + dataLen, 4);
        putAscii(out, 8, "WAVE");
        putAscii(out, 12, "fmt ");
        putLe(out, 16, 16, 4);
        putLe(out, 20, 1, 2);          // PCM
        putLe(out, 22, 1, 2);          // mono
        putLe(out, 24, rate, 4);
        putLe(out, 28, rate * 2, 4);   // byte rate
        putLe(out, 32, 2, 2);          // block align
        putLe(out, 34, 16, 2);         // bits per sample
        putAscii(out, 36, "data");
        putLe(out, 40, dataLen, 4);
        double freq = 220 + Math.abs(seed % 12) * 40;
        for (int i = 0; i < samples; i++) {
            double fade = Math.min(1.0, Math.min(i, samples - i) / 400.0);
            short v = (short) (Math.sin(2 * Math.PI * freq * i / rate) * 6000 * fade);
            putLe(out, 44 + i * 2, v, 2);
        }
        return out;
    }

    /** A one-page PDF with the given lines of text (Helvetica, ASCII only). */
    static byte[] pdf(String title, List<String> lines) {
        StringBuilder content = new StringBuilder("BT /F1 18 Tf 50 780 Td (").append(pdfText(title)).append(") Tj ET\n");
        int y = 750;
        for (String line : lines) {
            content.append("BT /F1 12 Tf 50 ").append(y).append(" Td (").append(pdfText(line)).append(") Tj ET\n");
            y -= 18;
            if (y < 40) break;
        }
        String stream = content.toString();
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [3 0 R] /Count 1 >>");
        objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>");
        objects.add("<< /Length " + stream.getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + stream + "endstream");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) pdf.append(String.format("%010d 00000 n \n", off));
        pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
           .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static String pdfText(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '(' || c == ')' || c == '\\') b.append('\\').append(c);
            else if (c >= 32 && c < 127) b.append(c);
            else b.append('?');
        }
        return b.toString();
    }

    /** A small RGB PNG filled with a colour derived from the seed, with a lighter diagonal band. */
    static byte[] png(int seed, int w, int h) {
        int r = 60 + (seed * 53) % 160, g = 60 + (seed * 97) % 160, bl = 60 + (seed * 31) % 160;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                boolean band = Math.abs(x - y) < Math.max(2, w / 10);
                raw.write(band ? 255 : r);
                raw.write(band ? 255 : g);
                raw.write(band ? 255 : bl);
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw.toByteArray());
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        byte[] ihdr = new byte[13];
        putBe(ihdr, 0, w);
        putBe(ihdr, 4, h);
        ihdr[8] = 8;  // bit depth
        ihdr[9] = 2;  // truecolour
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    /** WebVTT subtitles: one cue per line, three seconds each. */
    static byte[] vtt(List<String> lines) {
        StringBuilder b = new StringBuilder("WEBVTT\n\n");
        int t = 0;
        for (String line : lines) {
            b.append(ts(t)).append(" --> ").append(ts(t + 3)).append('\n').append(line).append("\n\n");
            t += 3;
        }
        return b.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String ts(int s) {
        return String.format("00:%02d:%02d.000", s / 60, s % 60);
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] len = new byte[4];
        putBe(len, 0, data.length);
        out.writeBytes(len);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        byte[] c = new byte[4];
        putBe(c, 0, (int) crc.getValue());
        out.writeBytes(c);
    }

    private static void putAscii(byte[] b, int off, String s) {
        for (int i = 0; i < s.length(); i++) b[off + i] = (byte) s.charAt(i);
    }

    private static void putLe(byte[] b, int off, int v, int n) {
        for (int i = 0; i < n; i++) b[off + i] = (byte) (v >> (8 * i));
    }

    private static void putBe(byte[] b, int off, int v) {
        for (int i = 0; i < 4; i++) b[off + i] = (byte) (v >> (8 * (3 - i)));
    }
}
