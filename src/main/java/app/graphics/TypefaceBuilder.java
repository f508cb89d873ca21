/*
 * Converts FontProvider.FontInfo entries back into FontsContractCompat.FontInfo, the reverse of
 * FontProviderClient's copy. TypefaceCompat then picks and loads the font that best matches the
 * requested style.
 */
package app.graphics;

import android.content.Context;
import android.graphics.Typeface;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontsContractCompat;

import app.font.FontProvider;

/** Builds a typeface of the given style from a provider's font files (through TypefaceCompat). */
public final class TypefaceBuilder {
    private TypefaceBuilder() {
    }

    @Nullable
    public static Typeface createFromFonts(@NonNull Context context, @Nullable CancellationSignal cancellationSignal,
                                           @NonNull FontProvider.FontInfo[] fonts, int style) {
        // The copy keeps the same length and order; an empty input gives an empty array to
        // TypefaceCompat.
        FontsContractCompat.FontInfo[] infos = new FontsContractCompat.FontInfo[fonts.length];
        for (int i = 0; i < fonts.length; i++) {
            FontProvider.FontInfo f = fonts[i];
            infos[i] = new FontsContractCompat.FontInfo(f.uri, f.ttcIndex, f.weight, f.italic, f.resultCode);
        }
        // This may yield null when no typeface could be built, hence the @Nullable return.
        return TypefaceCompat.createFromFontInfo(context, cancellationSignal, infos, style);
    }
}
