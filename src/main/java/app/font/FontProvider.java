package app.font;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.core.provider.FontRequest;
import androidx.annotation.Nullable;

/**
 * Entry point for requesting a {@link Typeface} from a font provider, together with the
 * types that describe the provider's answer.
 */
public class FontProvider {

    /**
     * Callback class to receive asynchronous font fetch event.
     */
    public static class FontRequestCallback {
        /**
         * Called when the font was retrieved without an error.
         *
         * @param typeface the font retrieved from font provider. Cannot be null.
         */
        public void onFontRetrieved(@NonNull Typeface typeface) {
            // Subclasses override this.
            throw null;
        }

        /**
         * Called when the font request is failed.
         *
         * @param reason the status code of the failure.
         */
        public void onFontRetrievalFailed(int reason) {
            // Subclasses override this.
            throw null;
        }
    }

    /**
     * Requests a typeface. When {@code isBlocking} is set the call waits up to {@code timeout}
     * milliseconds (-1 loads on the calling thread); otherwise it loads in the background and
     * returns the cached typeface or null.
     */
    public static Typeface requestFont(@NonNull Context context, @NonNull FontRequest request,
                                int style,
                                boolean isBlocking,
                                int timeout,
                                @Nullable final Handler handler,
                                @NonNull final FontRequestCallback callback) {
        // Every path reports through this receiver, including cache hits, which also return the
        // typeface directly.
        FontResultReceiver receiver = new FontResultReceiver(callback, handler);
        if (isBlocking) {
            // The blocking path always uses fontExecutor unless the timeout is -1. The async path
            // passes a null executor, which also falls back to fontExecutor.
            return FontLoader.requestTypeface(context, request, receiver,style, timeout);
        }

        return FontLoader.requestTypefaceAsync(context, request, style, null, receiver);
    }

    /**
     * One font file returned by the provider. In resultCodeOf, a resultCode of 0 counts as usable,
     * a positive code is passed on as the request's status, and a negative code becomes -3.
     */
    public static class FontInfo {
        /**
         * The URI associated with this font file.
         */
        public final Uri uri;
        /**
         * The TTC index associated with this font file.
         */
        public final int ttcIndex;
        /**
         * Weight value for this font file.
         */
        public final int weight;
        /**
         * Italic information for this font file.
         */
        public final boolean italic;
        /**
         * Per-file status, read through getResultCode by resultCodeOf; the first nonzero value
         * across the fonts decides the outcome.
         */
        public final int resultCode;

        /**
         * Creates immutable FontInfo.
         *
         * @param uri        A URI associated to this font.
         * @param ttcIndex   A TTC (true type collection) index.
         * @param weight     A font weight.
         * @param italic     Italic information.
         * @param resultCode The result code for this item.
         */
        @Deprecated
        public FontInfo(@NonNull Uri uri, @IntRange(from = 0) int ttcIndex,
                        @IntRange(from = 1) int weight, boolean italic, int resultCode) {
            this.uri = androidx.core.util.Preconditions.checkNotNull(uri);
            this.ttcIndex = ttcIndex;
            this.weight = weight;
            this.italic = italic;
            this.resultCode = resultCode;
        }

        /** Creates immutable FontInfo.
         *
         * @param uri A URI associated to this font.
         * @param ttcIndex A TTC (true type collection) index.
         * @param weight A font weight.
         * @param italic Italic information.
         * @param resultCode The result code for this item.
         */
        public static FontInfo create(@NonNull Uri uri, @IntRange(from=0) int ttcIndex,
                                      @IntRange(from=1) int weight, boolean italic,
                                      int resultCode) {
            return new FontInfo(uri, ttcIndex, weight, italic, resultCode);
        }

        /**
         * Returns the result code associated with this item.
         * @return result code
         */
        public int getResultCode() {
            return resultCode;
        }

        /**
         * Returns TTC index of this font file.
         */
        public @IntRange(from = 0) int getTtcIndex() {
            return ttcIndex;
        }

        /**
         * Returns URI of this font file.
         */
        public @NonNull Uri getUri() {
            return uri;
        }

        /**
         * Returns a font weight of this font file.
         */
        public @IntRange(from = 0) int getWeight() {
            return weight;
        }

        /**
         * Returns italic information of this font file.
         */
        public boolean isItalic() {
            return italic;
        }
    }

    /**
     * Status of a whole provider query plus the fonts it found. resultCodeOf treats status 0 with
     * a null or empty array as code 1.
     */
    public static class FontsResult {
        public final FontInfo[] fonts;
        public final int statusCode;

        /**
         * @param fonts  fonts found for this query.
         * @param statusCode the status code for this query.
         */
        @Deprecated
        public FontsResult(int statusCode, @Nullable FontInfo[] fonts) {
            this.statusCode = statusCode;
            // The array reference is kept as given, so the caller and this object share it.
            this.fonts = fonts;
        }

        /**
         * Non-deprecated way to build a result; fonts may be null.
         */
        public static FontsResult create(int statusCode, FontInfo[] fonts) {
            return new FontsResult(statusCode, fonts);
        }

        /**
         * Returns the result of the query.
         * @return fonts found for this query.
         */
        @Nullable
        public FontInfo[] getFonts() {
            return fonts;
        }

        /**
         * Returns the status code for the system's font fetch action.
         *
         * @return status code for this request.
         */
        public int getStatusCode() {
            return statusCode;
        }
    }
}
