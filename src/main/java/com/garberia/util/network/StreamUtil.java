/*
 * Reads an InputStream to its end in 1024-byte chunks and returns everything read as one byte
 * array, closing the input stream even when a read throws.
 */
package com.garberia.util.network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class StreamUtil {
    public static byte[] readStreamBytes(InputStream is) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int hasRead;
        try {
            while ((hasRead = is.read(buffer)) != -1) {
                baos.write(buffer, 0, hasRead);
            }
        } finally {
            is.close();
        }
        baos.close();
        byte[] data = baos.toByteArray();
        return data;
    }
}
