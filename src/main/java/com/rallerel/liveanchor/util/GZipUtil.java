/*
 * Turns a byte array into a UTF-8 string, inflating it first when it starts with the gzip header
 * and otherwise decoding the bytes as they are.
 */
package com.rallerel.liveanchor.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

public final class GZipUtil {

    private GZipUtil() {
    }

    /**
     * 解压 gzip 数据为 UTF-8 字符串；不是 gzip 数据时按原文返回，出错返回 null
     */
    public static String decompress(byte[] data) {
        if (data == null) {
            return null;
        }
        // The bytes 0x1f 0x8b are the gzip magic number. A shorter array or any other start is
        // treated as plain UTF-8, so an empty array gives an empty string.
        if (data.length < 2 || (data[0] & 0xff) != 0x1f || (data[1] & 0xff) != 0x8b) {
            return new String(data, StandardCharsets.UTF_8);
        }
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // read returns -1 at the end of the stream. All chunks are collected before decoding,
            // so a multi-byte character split across two 4 KB reads is still decoded whole.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
