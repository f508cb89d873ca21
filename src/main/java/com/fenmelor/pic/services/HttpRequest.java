/*
 * Each instance lazily opens one HttpURLConnection. Header setters open it on first use, and body
 * text and file parts build up in an in-memory buffer. The first response read through code(),
 * header(name), headers, contentLength, body or receive calls flush(), which writes the buffered
 * body exactly once. The readers then pick the input or error stream by status, unwrap gzip on
 * request, and copy through a shared loop that reports progress. IOExceptions surface as the
 * unchecked HttpRequestException.
 */
package com.fenmelor.pic.services;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.GZIPInputStream;

/**
 * The app's HTTP request over HttpURLConnection for the company server's legacy routes
 * (controllerjme.aspx, fotowebservice.ashx): headers and body are set fluently, the request is
 * sent when the response (code, headers, body) is first read. The progress callback gets the bytes
 * sent or received so far and the total (-1 when unknown).
 */
public class HttpRequest {

    /** Wraps the IOException of a request. */
    public static class HttpRequestException extends RuntimeException {
        /**
         * Only an IOException can be the cause, which lets getCause return it with that type.
         */
        public HttpRequestException(IOException cause) {
            super(cause);
        }

        @Override
        public IOException getCause() {
            return (IOException) super.getCause();
        }
    }

    public interface UploadProgress {
        void onUpload(long uploaded, long total);
    }

    /**
     * A fixed multipart boundary, so no part's content may contain this text.
     */
    private static final String BOUNDARY = "00content0boundary00";

    private final URL url;
    private final String method;
    /**
     * Opened lazily by getConnection and reused for both the request and the response.
     */
    private HttpURLConnection connection;
    /**
     * The request body buffer, created on the first write. Null means the request has no body, and
     * flush then writes nothing.
     */
    private ByteArrayOutputStream output;
    private boolean multipart;
    private boolean uncompress;
    private UploadProgress progress;
    /**
     * Set by the first flush, so the body is written only once even though every response reader
     * calls code().
     */
    private boolean sent;

    public HttpRequest(CharSequence url, String method) {
        try {
            this.url = new URL(url.toString());
        } catch (IOException e) {
            throw new HttpRequestException(e);
        }
        this.method = method;
    }

    public static HttpRequest get(CharSequence url) {
        return new HttpRequest(url, "GET");
    }

    public static HttpRequest post(CharSequence url) {
        return new HttpRequest(url, "POST");
    }

    /** The URL with its path and query percent-encoded. */
    public static String encode(CharSequence url) {
        try {
            URL parsed = new URL(url.toString());
            String host = parsed.getHost();
            int port = parsed.getPort();
            if (port != -1) host = host + ':' + port;
            // URI's multi-argument constructor quotes illegal characters in the path and query,
            // and toASCIIString also escapes non-ASCII characters.
            String encoded = new URI(parsed.getProtocol(), host, parsed.getPath(), parsed.getQuery(), null).toASCIIString();
            int query = encoded.indexOf('?');
            // URI leaves a plus in the query as it is, so it is escaped by hand to reach the
            // server as a literal plus; for example, ?a=1+2 becomes ?a=1%2B2. The check skips URLs
            // with no query or an empty one.
            if (query > 0 && query + 1 < encoded.length()) {
                encoded = encoded.substring(0, query + 1) + encoded.substring(query + 1).replace("+", "%2B");
            }
            return encoded;
        } catch (IOException e) {
            throw new HttpRequestException(e);
        } catch (URISyntaxException e) {
            throw new HttpRequestException(new IOException("Parsing URI failed", e));
        }
    }

    public static void keepAlive(boolean keepAlive) {
        // This sets a JVM-wide system property, so it affects every HttpURLConnection in the
        // process.
        System.setProperty("http.keepAlive", Boolean.toString(keepAlive));
    }

    public HttpURLConnection getConnection() {
        // openConnection does not connect, so headers, timeouts and the method can still be set on
        // the connection returned here.
        if (connection == null) {
            try {
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod(method);
            } catch (IOException e) {
                throw new HttpRequestException(e);
            }
        }
        return connection;
    }

    public URL url() {
        return getConnection().getURL();
    }

    public HttpRequest header(String name, String value) {
        getConnection().setRequestProperty(name, value);
        return this;
    }

    public HttpRequest header(String name, Number value) {
        return header(name, value != null ? value.toString() : null);
    }

    public HttpRequest userAgent(String userAgent) {
        return header("User-Agent", userAgent);
    }

    public HttpRequest accept(String accept) {
        return header("Accept", accept);
    }

    public HttpRequest contentType(String contentType) {
        return header("Content-Type", contentType);
    }

    public HttpRequest acceptGzipEncoding() {
        return header("Accept-Encoding", "gzip");
    }

    /** Whether a gzip response body is uncompressed when read. */
    public HttpRequest uncompress(boolean uncompress) {
        // The flag is only recorded here; stream() applies it when the response's Content-Encoding
        // is gzip.
        this.uncompress = uncompress;
        return this;
    }

    public HttpRequest useCaches(boolean useCaches) {
        getConnection().setUseCaches(useCaches);
        return this;
    }

    public HttpRequest connectTimeout(int timeout) {
        getConnection().setConnectTimeout(timeout);
        return this;
    }

    public HttpRequest readTimeout(int timeout) {
        getConnection().setReadTimeout(timeout);
        return this;
    }

    public HttpRequest progress(UploadProgress callback) {
        this.progress = callback;
        return this;
    }

    /** Appends the text (UTF-8) to the request body. */
    public HttpRequest send(CharSequence value) {
        byte[] bytes = value.toString().getBytes(StandardCharsets.UTF_8);
        // Text is only buffered here and not yet sent. Headers must still be set before the first
        // response read, because the connection is connected after that.
        buffer().write(bytes, 0, bytes.length);
        return this;
    }

    /** Adds a file part to a multipart/form-data body. */
    public HttpRequest part(String name, String filename, File part) {
        // The first part switches the request to multipart and sets the Content-Type with the
        // boundary; later parts reuse that setting.
        if (!multipart) {
            multipart = true;
            contentType("multipart/form-data; boundary=" + BOUNDARY);
        }
        try (InputStream in = new FileInputStream(part)) {
            send("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + name + "\"; filename=\"" + filename
                    + "\"\r\nContent-Type: application/octet-stream\r\n\r\n");
            // File bytes go into the memory buffer without progress reports, so the whole file is
            // held in memory until flush.
            copy(in, buffer(), -1, false);
            send("\r\n");
        } catch (IOException e) {
            throw new HttpRequestException(e);
        }
        return this;
    }

    private ByteArrayOutputStream buffer() {
        if (output == null) output = new ByteArrayOutputStream();
        return output;
    }

    /** Sends the request once: writes the body, if any, reporting its progress. */
    private void flush() {
        if (sent) return;
        sent = true;
        try {
            if (output != null) {
                // The closing boundary is appended only at send time, so parts can be added until
                // the first response read.
                if (multipart) send("--" + BOUNDARY + "--\r\n");
                byte[] data = output.toByteArray();
                HttpURLConnection conn = getConnection();
                conn.setDoOutput(true);
                // Fixed-length streaming sets the Content-Length and streams the bytes out, so
                // HttpURLConnection does not buffer the body a second time.
                conn.setFixedLengthStreamingMode(data.length);
                try (OutputStream out = conn.getOutputStream()) {
                    // Progress is reported against the full body length; for example, a 20000-byte
                    // body yields callbacks at 8192, 16384 and 20000, each out of 20000.
                    copy(new java.io.ByteArrayInputStream(data), out, data.length, true);
                }
            }
        } catch (IOException e) {
            throw new HttpRequestException(e);
        }
    }

    public int code() {
        flush();
        try {
            return getConnection().getResponseCode();
        } catch (IOException e) {
            throw new HttpRequestException(e);
        }
    }

    public boolean ok() {
        return code() == HttpURLConnection.HTTP_OK;
    }

    public String header(String name) {
        code();
        return getConnection().getHeaderField(name);
    }

    public String[] headers(String name) {
        code();
        List<String> values = getConnection().getHeaderFields().get(name);
        return values != null ? values.toArray(new String[0]) : new String[0];
    }

    public int contentLength() {
        code();
        return getConnection().getContentLength();
    }

    private InputStream stream() throws IOException {
        // Statuses of 400 and above are read from the error stream, so body() returns the server's
        // error text instead of throwing.
        InputStream in = code() < HttpURLConnection.HTTP_BAD_REQUEST
                ? getConnection().getInputStream() : getConnection().getErrorStream();
        // getErrorStream can return null when the response has no body; substituting an empty
        // stream makes body() return an empty string instead.
        if (in == null) in = new java.io.ByteArrayInputStream(new byte[0]);
        if (uncompress && "gzip".equalsIgnoreCase(getConnection().getContentEncoding())) in = new GZIPInputStream(in);
        return in;
    }

    /** The response body as text (the charset of the response, UTF-8 when none). */
    public String body() {
        try (InputStream in = stream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // getContentLength is -1 when the length is unknown, and the progress callback
            // receives that value as its total.
            copy(in, out, getConnection().getContentLength(), true);
            String type = getConnection().getContentType();
            String charset = "UTF-8";
            if (type != null && type.toLowerCase().contains("charset=")) {
                // Takes the text after charset= up to the next semicolon; for example, "text/html;
                // charset=ISO-8859-1" gives ISO-8859-1. An unknown charset name raises an
                // IOException, which is rethrown as HttpRequestException.
                charset = type.substring(type.toLowerCase().indexOf("charset=") + 8).split(";")[0].trim();
            }
            return out.toString(charset);
        } catch (IOException e) {
            throw new HttpRequestException(e);
        }
    }

    /** Writes the response body to the file. */
    public HttpRequest receive(File file) {
        try (InputStream in = stream(); OutputStream out = new FileOutputStream(file)) {
            copy(in, out, getConnection().getContentLength(), true);
        } catch (IOException e) {
            throw new HttpRequestException(e);
        }
        return this;
    }

    private void copy(InputStream in, OutputStream out, long total, boolean report) throws IOException {
        // Copies in 8 KB chunks. When report is set and a callback is present, the callback runs
        // after every chunk with the running byte count.
        byte[] buffer = new byte[8192];
        long done = 0;
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
            done += read;
            if (report && progress != null) progress.onUpload(done, total);
        }
    }

    @Override
    public String toString() {
        return method + ' ' + url;
    }
}
