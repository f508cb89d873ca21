package app.font;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Process;

import androidx.annotation.NonNull;
import androidx.core.provider.FontRequest;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;

import app.graphics.TypefaceBuilder;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * Loads typefaces from a font provider. Successful results are cached per request id and style,
 * and concurrent async requests for the same key share one fetch.
 */
public class FontLoader {

    /**
     * Cache of loaded typefaces, keyed by request id and style.
     */
    public static final androidx.collection.LruCache<String, Typeface> typefaceCache =
            new androidx.collection.LruCache<>(16);
    /**
     * Default executor for font requests. It runs at most one background thread; further
     * requests are queued.
     */
    public static final ExecutorService fontExecutor = FontTaskRunner.newFontExecutor(
            "fonts-androidx",
            Process.THREAD_PRIORITY_BACKGROUND,
            10 * 1000);
    /**
     * Guards {@link #pendingRequests}, which holds the replies of requests that are still
     * running, so that an identical request shares the running one's result instead of being
     * submitted again.
     */
    public static final Object requestLock = new Object();
    /**
     * Replies waiting on a running async fetch, keyed by cache key. A key is present only from the
     * first async request until its result is handed out. Guarded by requestLock.
     */
    public static final androidx.collection.SimpleArrayMap<String, ArrayList<Consumer<FontResult>>>
            pendingRequests = new androidx.collection.SimpleArrayMap<>();

    /**
     * Builds the cache key for a font request.
     *
     * @param request the original request
     * @param style   the style of the typeface
     * @return the String to be used as cache key
     */
    public static String createCacheKey(FontRequest request, int style) {
        // For example, id "abc" with style 1 gives "abc-1", so each style of one request is cached
        // on its own.
        return request.getIdentifier() + "-" + style;
    }

    /**
     * Turns a provider answer into one status. Provider status 1 becomes -2 and any other nonzero
     * provider status becomes -3. A null or empty font list becomes 1. Otherwise the first nonzero
     * per-font code is returned: positive codes pass through and negative ones become -3. If none
     * is nonzero the result is 0.
     */
    @SuppressLint("WrongConstant")
    public static int resultCodeOf(FontProvider.FontsResult fontResult) {
        if (fontResult.getStatusCode() != 0) {
            if (fontResult.getStatusCode() == 1) {
                return -2;
            }
            // Any other status is a failure.
            return -3;
        }

        // Check there isn't an error on the returned results
        FontProvider.FontInfo[] fonts = fontResult.getFonts();
        // Having no fonts counts as a failure with code 1, not as success.
        if (fonts == null || fonts.length == 0) {
            return 1;
        }
        for (FontProvider.FontInfo font : fonts) {
            int resultCode = font.getResultCode();
            if (resultCode != 0) {
                // If there is an error, return this result code
                return resultCode < 0 ? -3 : resultCode;
            }
        }

        // if everything is fine, return 0
        return 0;
    }

    /**
     * Queries the font provider through {@link FontProviderClient} and builds a typeface
     * from the result with {@link TypefaceBuilder}, caching it on success.
     *
     * @param cacheKey used to retrieve and save from/to cache the font
     * @param context  to be used at various code steps
     * @param request  to be used when querying the provider
     * @param style    to be used
     * @return the result
     */
    @NonNull
    public static FontResult fetchTypeface(String cacheKey, Context context, FontRequest request,
                                    int style) {
        // This lookup is needed because the fetch can run later on the executor, after another
        // request has already filled the cache for this key.
        Typeface cachedTypeface = typefaceCache.get(cacheKey);
        if (cachedTypeface != null) {
            return new FontResult(cachedTypeface);
        }

        // Query fonts from a provider
        FontProvider.FontsResult fetchResult;
        try {
            fetchResult = FontProviderClient.fetchFonts(context, request, null);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing provider package is reported as -1.
            return new FontResult(-1);
        }

        int resultCode = resultCodeOf(fetchResult);
        if (resultCode != 0) {
            return new FontResult(resultCode);
        }

        // Build the typeface from the returned fonts
        Typeface typeface = TypefaceBuilder.createFromFonts(
                context, null, fetchResult.getFonts(), style);
        // Only successes are cached, so a failed key is queried again on the next request.
        if (typeface != null) {
            typefaceCache.put(cacheKey, typeface);
            return new FontResult(typeface);
        }

        // TypefaceBuilder could not create the typeface, return error
        return new FontResult(-3);
    }

    /**
     * On a cache hit, delivers the result to the receiver and also returns the typeface. Otherwise
     * returns null and reports later through the receiver on the calling thread. A null executor
     * selects fontExecutor.
     */
    @Nullable
    public static Typeface requestTypefaceAsync(@NonNull final Context context,
            @NonNull final FontRequest request, final int style, @Nullable Executor executor,
            @NonNull final FontResultReceiver receiver) {

        final String cacheKey = createCacheKey(request, style);
        Typeface typeface = typefaceCache.get(cacheKey);
        if (typeface != null) {
            receiver.onResult(new FontResult(typeface));
            return typeface;
        }

        final Consumer<FontResult> reply = new Consumer<FontResult>() {
            @Override
            public void accept(FontResult fontResult) {
                // CallbackRunnable passes null when the task throws, so every waiting receiver
                // still gets a failure code.
                if (fontResult == null) {
                    fontResult = new FontResult(-3); // A missing result counts as a failure
                }
                receiver.onResult(fontResult);
            }
        };

        // The check and the insert share one lock, so only the first caller for a key submits a
        // fetch and later callers just add their reply.
        synchronized (requestLock) {
            ArrayList<Consumer<FontResult>> pendingReplies = pendingRequests.get(cacheKey);
            if (pendingReplies != null) {
                // A request for this key is already running,
                // just queue the reply and wait for its result.
                pendingReplies.add(reply);
                return null;  // the typeface arrives later through the receiver.
            }

            pendingReplies = new ArrayList<>();
            pendingReplies.add(reply);
            pendingRequests.put(cacheKey, pendingReplies);
        }

        final Callable<FontResult> fetch = new Callable<FontResult>() {
            @Override
            public FontResult call() {
                try {
                    return fetchTypeface(cacheKey, context, request, style);
                } catch (Throwable t) {
                    return new FontResult(-3);
                }
            }
        };


        FontTaskRunner.runAsync((executor == null) ? fontExecutor : executor, fetch,
                new Consumer<FontResult>() {
                    @Override
                    public void accept(FontResult typeface) {
                        final ArrayList<Consumer<FontResult>> replies;
                        // The entry is removed under the lock, but the replies run outside it. A
                        // reply that requests the same key again therefore starts a new fetch
                        // instead of joining the finished one.
                        synchronized (requestLock) {
                            replies = pendingRequests.get(cacheKey);
                            if (replies == null) {
                                return;  // no replies are waiting for this key.
                            }
                            pendingRequests.remove(cacheKey);
                        }
                        for (int i = 0; i < replies.size(); ++i) {
                            replies.get(i).accept(typeface);
                        }
                    }
                });

        return null;

    }

    /**
     * Blocking variant. A timeout of -1 fetches on the calling thread with no limit. Any other
     * value waits that long on fontExecutor. The receiver is told exactly once on every path.
     */
    @Nullable
    public static Typeface requestTypeface(@NonNull final Context context,
            @NonNull final FontRequest request, @NonNull FontResultReceiver receiver,
            final int style, final int timeoutInMillis) {

        final String cacheKey = createCacheKey(request, style);
        Typeface typeface = typefaceCache.get(cacheKey);
        if (typeface != null) {
            receiver.onResult(new FontResult(typeface));
            return typeface;
        }


        if (timeoutInMillis == -1) {
            FontResult result = fetchTypeface(cacheKey, context, request, style);
            receiver.onResult(result);
            return result.typeface;
        }

        final Callable<FontResult> fetch = new Callable<FontResult>() {
            @Override
            public FontResult call() {
                return fetchTypeface(cacheKey, context, request, style);
            }
        };

        // Timeouts and interruptions both arrive as InterruptedException and are reported as -3.
        // The fetch keeps running on the executor and may still fill the cache.
        try {
            FontResult result = FontTaskRunner.runWithTimeout(
                    fontExecutor, fetch, timeoutInMillis);
            receiver.onResult(result);
            return result.typeface;
        } catch (InterruptedException e) {
            receiver.onResult(new FontResult(-3));
            return null;
        }
    }

    /**
     * Outcome of a font request: the typeface on success, otherwise a status code.
     */
    public static final class FontResult {
        public final Typeface typeface;
        public final int statusCode;

        @SuppressLint("WrongConstant")
        public boolean isSuccess() {
            return statusCode == 0;
        }

        @SuppressLint("WrongConstant")
        public FontResult(@NonNull Typeface typeface) {
            this.typeface = typeface;
            this.statusCode = 0;
        }

        /**
         * Passing 0 here gives a result whose isSuccess() is true but whose typeface is null.
         */
        public FontResult(int statusCode) {
            this.typeface = null;
            this.statusCode = statusCode;
        }
    }
}
