package com.prirara.tribe.android.util;

import com.prirara.tribe.android.client.MagicTribeClient;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class DownloadUtil {

    /**
     * Streams url into filePath. Emits the progress in percent (0 to 100) each time it changes and
     * completes once the whole file is written; a failed request or write ends in onError. The
     * file is read on the thread that delivers the response, so subscribe on a background
     * scheduler.
     */
    public static Flowable<Integer> downloadFile(String url, String filePath) {
        return MagicTribeClient.getInstance().getApi().downloadFile(url)
                .flatMap(body -> Flowable.<Integer>create(emitter -> {
                    long total = body.contentLength();
                    long written = 0;
                    int lastProgress = -1;
                    InputStream inputStream = body.byteStream();
                    OutputStream outputStream = new FileOutputStream(filePath);
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, read);
                        written += read;
                        int progress = (int) (written * 100 / total);
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            emitter.onNext(progress);
                        }
                    }
                    outputStream.close();
                    inputStream.close();
                    emitter.onComplete();
                }, BackpressureStrategy.LATEST));
    }
}
