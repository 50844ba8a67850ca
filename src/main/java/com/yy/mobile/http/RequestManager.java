/*
 * Each submit method builds a Call with its method, URL, headers, and either body pieces or a
 * download target, then hands it to YYTaskExecutor. Call.run repeats exchange() while the retry
 * policy allows another timeout and saves a query's answer in the cache controller. If a call
 * fails without a server answer, it falls back to the cached text. Bytes are counted through
 * advance() while send() uploads or copy() writes a download, and every answer, error and progress
 * step passes through deliver().
 */
package com.yy.mobile.http;

import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends the app's HTTP requests over HttpURLConnection on a background thread and hands each answer,
 * error and progress step to the caller's listeners: on the main thread, unless the caller passes
 * mainThread = false (then on the request's own thread).
 */
public class RequestManager {

    private static final String TAG = "RequestManager";
    private static final RequestManager INSTANCE = new RequestManager();
    private static final int DEFAULT_TIMEOUT_MS = 10000;
    private static final int BUFFER_SIZE = 8192;

    public static RequestManager instance() {
        return INSTANCE;
    }

    /**
     * A fresh policy is made for each call because DefaultRetryPolicy counts down its retries and
     * grows its timeout in place. With these numbers one retry is allowed, and it waits 10000 +
     * 10000 * 1 = 20000 ms.
     */
    static DefaultRetryPolicy defaultRetryPolicy() {
        return new DefaultRetryPolicy(DEFAULT_TIMEOUT_MS, 1, 1f);
    }

    /** A GET of url with the param's strings as its query; the answer is the body as text. */
    public void submitStringQueryRequest(String url, RequestParam param, ResponseListener<String> listener,
                                         ResponseErrorListener errorListener) {
        submitStringQueryRequest(url, param, listener, errorListener, true);
    }

    public void submitStringQueryRequest(String url, RequestParam param, ResponseListener<String> listener,
                                         ResponseErrorListener errorListener, boolean mainThread) {
        Call call = new Call("GET", withQuery(url, param), listener, errorListener, null, mainThread);
        // Only string queries get a cache controller, so only they save answers and fall back to
        // them on failure.
        call.cache = param == null ? null : param.getCacheController();
        YYTaskExecutor.execute(call);
    }

    public void submitMultipartPostRequest(String url, RequestParam param, ResponseListener<String> listener,
                                           ResponseErrorListener errorListener, boolean mainThread) {
        submitMultipartPostRequest(url, param, listener, errorListener, null, mainThread);
    }

    /** A multipart/form-data POST of the param's strings and files; progress counts the bytes sent. */
    public void submitMultipartPostRequest(String url, RequestParam param, ResponseListener<String> listener,
                                           ResponseErrorListener errorListener, ProgressListener progressListener,
                                           boolean mainThread) {
        Call call = new Call("POST", url, listener, errorListener, progressListener, mainThread);
        // The boundary changes with each request's clock reading. It is announced in the
        // Content-Type header and separates every part that multipart() builds.
        String boundary = "----" + Long.toHexString(System.nanoTime());
        call.headers.put("Content-Type", "multipart/form-data; boundary=" + boundary);
        // A null param becomes an empty one, so the body is then just the closing boundary line.
        call.body = multipart(param == null ? new RequestParam() : param, boundary);
        YYTaskExecutor.execute(call);
    }

    public void submitRequest(FileUploadRequest request) {
        // Uploads are always delivered on the main thread; the request cannot choose otherwise.
        Call call = new Call(request.getMethodName(), withQuery(request.url, request.param), request.listener,
                request.errorListener, request.progressListener, true);
        call.headers.putAll(request.getHeaders());
        // The body is the file alone, so send() streams its bytes and uses the file's length as
        // the fixed content length.
        call.body = new ArrayList<>();
        call.body.add(request.file);
        call.policy = request.getRetryPolicy();
        YYTaskExecutor.execute(call);
    }

    /**
     * Downloads url into filePath; the answer is the file's path. With resume, a partial file is
     * continued from its length (when the server honours the Range).
     */
    public void submitDownloadRequest(String url, String filePath, ResponseListener<String> listener,
                                      ResponseErrorListener errorListener, ProgressListener progressListener,
                                      boolean resume, boolean mainThread) {
        Call call = new Call("GET", url, listener, errorListener, progressListener, mainThread);
        call.target = new File(filePath);
        call.resume = resume;
        YYTaskExecutor.execute(call);
    }

    private static String withQuery(String url, RequestParam param) {
        if (param == null || param.getStrings().isEmpty()) {
            return url;
        }
        StringBuilder query = new StringBuilder(url).append(url.contains("?") ? '&' : '?');
        try {
            for (Map.Entry<String, String> entry : param.getStrings().entrySet()) {
                query.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8")).append('&');
            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this is not reached in
            // practice.
            throw new IllegalStateException(e);
        }
        return query.substring(0, query.length() - 1);
    }

    /** The body's pieces: text as byte[], files as File, streamed in order. */
    private static List<Object> multipart(RequestParam param, String boundary) {
        List<Object> pieces = new ArrayList<>();
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : param.getStrings().entrySet()) {
            text.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"")
                    .append(entry.getKey()).append("\"\r\n\r\n").append(entry.getValue()).append("\r\n");
        }
        for (Map.Entry<String, RequestParam.FileWrapper> entry : param.getFiles().entrySet()) {
            RequestParam.FileWrapper file = entry.getValue();
            text.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"")
                    .append(entry.getKey()).append("\"; filename=\"").append(file.fileName)
                    .append("\"\r\nContent-Type: ").append(file.contentType).append("\r\n\r\n");
            pieces.add(text.toString().getBytes(StandardCharsets.UTF_8));
            pieces.add(file.file);
            // After a file, the text restarts with the CRLF that ends that file's part.
            text.setLength(0);
            text.append("\r\n");
        }
        text.append("--").append(boundary).append("--\r\n");
        pieces.add(text.toString().getBytes(StandardCharsets.UTF_8));
        return pieces;
    }

    /**
     * Reads to end of stream into memory; the caller closes the stream.
     */
    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[BUFFER_SIZE];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * One request's state. Its fields are set by the submit method before execution, and mDone,
     * mTotal and mPercent track the phase that is currently sending or receiving.
     */
    private static class Call implements Runnable {
        final String method;
        final String url;
        final ResponseListener<String> listener;
        final ResponseErrorListener errorListener;
        final ProgressListener progressListener;
        final boolean mainThread;
        final Map<String, String> headers = new LinkedHashMap<>();
        List<Object> body;
        File target;
        boolean resume;
        DefaultCacheController cache;
        /**
         * Only submitRequest replaces this default policy.
         */
        DefaultRetryPolicy policy = defaultRetryPolicy();
        private long mDone;
        private long mTotal;
        private int mPercent;

        Call(String method, String url, ResponseListener<String> listener, ResponseErrorListener errorListener,
             ProgressListener progressListener, boolean mainThread) {
            this.method = method;
            this.url = url;
            this.listener = listener;
            this.errorListener = errorListener;
            this.progressListener = progressListener;
            this.mainThread = mainThread;
        }

        @Override
        public void run() {
            RequestError error;
            while (true) {
                try {
                    // With mainThread false, the listener runs inside this try. A RuntimeException
                    // it throws is then caught below, and the error listener is called as well.
                    final String answer = exchange();
                    if (cache != null) {
                        cache.save(url, answer);
                    }
                    deliver(() -> listener.onResponse(answer));
                    return;
                } catch (SocketTimeoutException e) {
                    // The retry raises the timeout before the next exchange() reads it, so each
                    // attempt waits longer.
                    if (policy.retry()) {
                        MLog.info(TAG, "%s %s timed out, retrying", method, url);
                        continue;
                    }
                    error = new TimeoutError(e);
                } catch (RequestError e) {
                    error = e;
                } catch (IOException | RuntimeException e) {
                    error = new RequestError(e);
                }
                break;
            }
            MLog.warn(TAG, "%s %s failed: %s", method, url, error);
            // The cache is used only when the server gave no answer at all, such as a network
            // failure or a timeout. An error status is reported as it is. A cached answer reaches
            // onResponse like a fresh one.
            final String cached = cache != null && error.responseData == null ? cache.load(url) : null;
            final RequestError failure = error;
            deliver(() -> {
                if (cached != null) {
                    listener.onResponse(cached);
                } else {
                    errorListener.onErrorResponse(failure);
                }
            });
        }

        private String exchange() throws IOException, RequestError {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            try {
                conn.setConnectTimeout(policy.getCurrentTimeout());
                conn.setReadTimeout(policy.getCurrentTimeout());
                conn.setRequestMethod(method);
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    conn.setRequestProperty(header.getKey(), header.getValue());
                }
                // Non-download calls have resume false, so target, which is null for them, is
                // never touched here.
                long offset = resume && target.exists() ? target.length() : 0;
                if (offset > 0) {
                    conn.setRequestProperty("Range", "bytes=" + offset + "-");
                }
                if (body != null) {
                    send(conn);
                }
                int status = conn.getResponseCode();
                // Only 2xx passes: 200 and 206 go on, while 304 or 404 become a RequestError
                // carrying the status and the error body, or an empty body when there is none.
                if (status / 100 != 2) {
                    InputStream err = conn.getErrorStream();
                    throw new RequestError(new ResponseData(status, err == null ? new byte[0] : readAll(err)));
                }
                try (InputStream in = conn.getInputStream()) {
                    if (target == null) {
                        return new String(readAll(in), StandardCharsets.UTF_8);
                    }
                    // A 200 to a Range request carries the whole file, so it overwrites from the
                    // start. Example: with 1000 bytes on disk, a 206 with length 500 reports
                    // progress from 1000 of 1500, while a 200 with length 1500 starts from 0 of
                    // 1500.
                    boolean append = offset > 0 && status == HttpURLConnection.HTTP_PARTIAL;
                    long length = conn.getContentLengthLong();
                    startProgress(append ? offset : 0, length < 0 ? -1 : (append ? offset : 0) + length);
                    try (OutputStream out = new FileOutputStream(target, append)) {
                        copy(in, out);
                    }
                    return target.getAbsolutePath();
                }
            } finally {
                // Disconnects on every path, including error statuses and exceptions.
                conn.disconnect();
            }
        }

        /**
         * Lengths are summed first because setFixedLengthStreamingMode needs the total before the
         * output stream opens. That same total is the progress total.
         */
        private void send(HttpURLConnection conn) throws IOException {
            long length = 0;
            for (Object piece : body) {
                length += piece instanceof File ? ((File) piece).length() : ((byte[]) piece).length;
            }
            conn.setDoOutput(true);
            conn.setFixedLengthStreamingMode(length);
            startProgress(0, length);
            try (OutputStream out = conn.getOutputStream()) {
                for (Object piece : body) {
                    if (piece instanceof File) {
                        try (InputStream in = new FileInputStream((File) piece)) {
                            copy(in, out);
                        }
                    } else {
                        out.write((byte[]) piece);
                        advance(((byte[]) piece).length);
                    }
                }
            }
        }

        private void copy(InputStream in, OutputStream out) throws IOException {
            byte[] buffer = new byte[BUFFER_SIZE];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                advance(n);
            }
        }

        /**
         * Setting mPercent to -1 makes the first advance() always report. startProgress() runs
         * again for a download, resetting the counts for that phase.
         */
        private void startProgress(long done, long total) {
            mDone = done;
            mTotal = total;
            mPercent = -1;
        }

        /** Reports progress once per whole percent (every step when the total is unknown). */
        private void advance(long bytes) {
            mDone += bytes;
            // Example: with a total of 1,000,000, the first 8192 bytes give 0%, which is reported
            // because it differs from -1. The next 8192 give 1%, which is reported again. A total
            // of -1 or 0 reports every chunk.
            int percent = mTotal > 0 ? (int) (mDone * 100 / mTotal) : -1;
            if (progressListener != null && (percent != mPercent || mTotal <= 0)) {
                mPercent = percent;
                final ProgressInfo info = new ProgressInfo(mDone, mTotal);
                deliver(() -> progressListener.onProgress(info));
            }
        }

        /**
         * With mainThread false, the callback runs right away on the request's worker thread.
         */
        private void deliver(Runnable answer) {
            if (mainThread) {
                YYTaskExecutor.postToMainThread(answer);
            } else {
                answer.run();
            }
        }
    }
}
