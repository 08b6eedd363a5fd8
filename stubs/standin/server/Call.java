package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * STAND-IN backend (see BackendServer): one HTTP request as the routes read it: the URL query, the
 * form fields, a JSON body, an uploaded file, and the account whose session token came with it.
 */
final class Call {

    final String path;
    final Map<String, String> query = new LinkedHashMap<>();
    final Map<String, String> form = new LinkedHashMap<>();
    JSONObject json;
    /** The first file part of a multipart body, and its part name and file name. */
    byte[] file;
    String filePart;
    String fileName;
    /** The signed-in account, or null. */
    JSONObject user;

    Call(String path) {
        this.path = path;
    }

    /** The account, or 10010 when the request carries no valid session. */
    JSONObject user() {
        if (user == null) {
            throw new ApiError(10010, "请先登录");
        }
        return user;
    }

    /** A field from the form, the JSON body or the query (null when absent or empty). */
    String str(String name) {
        String value = form.get(name);
        if (value == null && json != null && json.get(name) != null) {
            value = json.getString(name);
        }
        if (value == null) {
            value = query.get(name);
        }
        return value == null || value.isEmpty() || "null".equals(value) ? null : value;
    }

    /** A field that must be there. */
    String need(String name) {
        String value = str(name);
        if (value == null) {
            throw new ApiError(ApiError.BAD_REQUEST, "缺少参数 " + name);
        }
        return value;
    }

    Double number(String name) {
        String value = str(name);
        try {
            return value == null ? null : Double.valueOf(value);
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.BAD_REQUEST, "参数 " + name + " 不是数字");
        }
    }

    double number(String name, double otherwise) {
        Double value = number(name);
        return value == null ? otherwise : value;
    }

    int integer(String name, int otherwise) {
        Double value = number(name);
        return value == null ? otherwise : value.intValue();
    }

    long whole(String name, long otherwise) {
        Double value = number(name);
        return value == null ? otherwise : value.longValue();
    }

    /**
     * Reads the first file part of a multipart/form-data body (the avatar upload); multipart fields
     * are not signed, so they are not put into form.
     */
    void readMultipart(String contentType, byte[] body) {
        int at = contentType.indexOf("boundary=");
        if (at < 0) {
            return;
        }
        byte[] boundary = ("--" + contentType.substring(at + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String mark = new String(boundary, StandardCharsets.ISO_8859_1);
        int start = text.indexOf(mark);
        while (start >= 0) {
            int headersEnd = text.indexOf("\r\n\r\n", start);
            int next = text.indexOf("\r\n" + mark, headersEnd < 0 ? start : headersEnd);
            if (headersEnd < 0 || next < 0) {
                return;
            }
            String headers = text.substring(start, headersEnd);
            String name = between(headers, "name=\"", "\"");
            String fileName = between(headers, "filename=\"", "\"");
            if (fileName != null) {
                filePart = name;
                this.fileName = fileName;
                file = text.substring(headersEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
                return;
            }
            start = next + 2;
        }
    }

    private static String between(String text, String from, String to) {
        int a = text.indexOf(from);
        if (a < 0) {
            return null;
        }
        int b = text.indexOf(to, a + from.length());
        return b < 0 ? null : text.substring(a + from.length(), b);
    }
}
