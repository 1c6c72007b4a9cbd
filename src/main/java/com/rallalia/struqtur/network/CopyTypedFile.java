/*
 * Streams a file into a Retrofit request body in 4096-byte chunks and reports the running byte
 * total to an optional listener after each chunk. For a 10000-byte file, the listener receives
 * 4096, 8192 and then 10000.
 */
package com.rallalia.struqtur.network;

import com.rallalia.struqtur.custominterface.ProgressListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

import retrofit.mime.TypedFile;

public class CopyTypedFile extends TypedFile {
    private static final int BUFFER_SIZE = 4096;

    private final ProgressListener listener;

    public CopyTypedFile(String mimeType, File file, ProgressListener listener) {
        super(mimeType, file);
        this.listener = listener;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        // The input stream is closed in the finally block even if a write fails; closing `out` is
        // left to the caller.
        FileInputStream in = new FileInputStream(super.file());
        long total = 0;
        try {
            int read;
            while ((read = in.read(buffer)) != -1) {
                total += read;
                out.write(buffer, 0, read);
                // `total` is cumulative, not the size of the last chunk, so a listener can compare
                // it directly with the file length.
                if (listener != null) listener.transferred(total);
            }
        } finally {
            in.close();
        }
    }
}
