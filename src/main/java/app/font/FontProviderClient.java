/*
 * Fetches a font family through FontsContractCompat and rebuilds the result in the package's own
 * FontProvider types. Each returned FontsContractCompat.FontInfo is copied field by field into a
 * FontProvider.FontInfo at the same index. The array is then paired with the family's status code
 * in a FontsResult.
 */
package app.font;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

/** Asks the request's font provider for the matching font files (through FontsContractCompat). */
public final class FontProviderClient {
    /**
     * Only static use is intended; there is no instance state.
     */
    private FontProviderClient() {
    }

    @NonNull
    public static FontProvider.FontsResult fetchFonts(@NonNull Context context, @NonNull FontRequest request,
                                                      @Nullable CancellationSignal cancellationSignal)
            throws PackageManager.NameNotFoundException {
        // PackageManager.NameNotFoundException from this call is not caught, so it reaches the
        // caller unchanged.
        FontsContractCompat.FontFamilyResult result = FontsContractCompat.fetchFonts(context, cancellationSignal, request);
        FontsContractCompat.FontInfo[] found = result.getFonts();
        FontProvider.FontInfo[] fonts = null;
        // When no font array comes back, fonts stays null and the FontsResult carries only the
        // status code. An empty array gives a zero-length copy.
        if (found != null) {
            fonts = new FontProvider.FontInfo[found.length];
            for (int i = 0; i < found.length; i++) {
                FontsContractCompat.FontInfo f = found[i];
                // Each file's own result code is kept, so a caller can tell which individual files
                // failed even when the family status is fine.
                fonts[i] = new FontProvider.FontInfo(f.getUri(), f.getTtcIndex(), f.getWeight(), f.isItalic(), f.getResultCode());
            }
        }
        return new FontProvider.FontsResult(result.getStatusCode(), fonts);
    }
}
