/*
 * Part of the backend stand-in (see BackendServer): reads multipart/form-data bodies of the
 * app's uploads, and draws the solid placeholder PNGs served for the data file's pictures.
 */
package backend;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Multipart {

    private Multipart() {
    }

    static List<BackendServer.Part> parse(byte[] body, String contentType) {
        List<BackendServer.Part> parts = new ArrayList<>();
        int b = contentType.indexOf("boundary=");
        if (b < 0) return parts;
        String boundary = contentType.substring(b + 9).split(";")[0].trim().replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the boundary
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(body, delim, headerEnd + 4);
            if (next < 0) break;
            int end = next - 2; // CRLF before the next boundary
            BackendServer.Part p = new BackendServer.Part();
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition")) {
                    p.name = attr(line, "name");
                    p.fileName = attr(line, "filename");
                } else if (lower.startsWith("content-type")) {
                    p.type = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            p.bytes = new byte[Math.max(0, end - (headerEnd + 4))];
            System.arraycopy(body, headerEnd + 4, p.bytes, 0, p.bytes.length);
            parts.add(p);
            pos = next;
        }
        return parts;
    }

    private static String attr(String line, String name) {
        String key = " " + name + "=\"";
        int i = line.indexOf(key);
        if (i < 0) key = ";" + name + "=\"";
        i = line.indexOf(key);
        if (i < 0) return null;
        int s = i + key.length();
        int e = line.indexOf('"', s);
        return e < 0 ? null : line.substring(s, e);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}

/** A 16x16 PNG of one colour. */
final class Png {

    private Png() {
    }

    static byte[] solid(int seed) {
        int rgb = 0x404040 | (seed & 0xBFBFBF);
        int w = 16;
        int h = 16;
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0; y < h; y++) {
            int row = y * (1 + w * 3);
            for (int x = 0; x < w; x++) {
                raw[row + 1 + x * 3] = (byte) (rgb >> 16);
                raw[row + 2 + x * 3] = (byte) (rgb >> 8);
                raw[row + 3 + x * 3] = (byte) rgb;
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        byte[] buf = new byte[raw.length + 64];
        int n = d.deflate(buf);
        d.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        byte[] ihdr = {0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0};
        chunk(out, "IHDR", ihdr, ihdr.length);
        chunk(out, "IDAT", buf, n);
        chunk(out, "IEND", new byte[0], 0);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data, int len) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        writeInt(out, len);
        out.write(t, 0, 4);
        out.write(data, 0, len);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data, 0, len);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }
}
