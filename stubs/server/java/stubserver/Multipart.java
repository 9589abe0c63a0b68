/*
 * Part of the stand-in REST server: reads a multipart/form-data request body into its parts.
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.RecordedRequest;

final class Multipart {
    static final class Part {
        String name;
        String fileName;
        byte[] body;
    }

    static List<Part> parse(RecordedRequest request) {
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(request.getHeader("Content-Type"));
        if (!boundary.find()) {
            throw new IllegalArgumentException("not multipart");
        }
        byte[] body = request.getBody().clone().readByteArray();
        byte[] delimiter = ("--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersStart);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            Part part = new Part();
            part.name = value(headers, "name");
            part.fileName = value(headers, "filename");
            part.body = Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            parts.add(part);
            start = next;
        }
        return parts;
    }

    private static String value(String headers, String key) {
        Matcher matcher = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return matcher.find() ? matcher.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
