package com.fenmelor.pic.progress;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.axum2.R;

import org.junit.Test;

import java.time.LocalDate;
import java.util.List;
import java.util.Locale;

/** Progress (avance) of the day and the month, with its volume and coverage details, from Home. */
public class ProgressTest extends ProgressSteps {

    static double r2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String hl(double v) {
        return String.format(Locale.GERMANY, "%,.2f", v);
    }

    @Test
    public void showsTheDayAndMonthProgressAndTheirDetails() {
        toHome();
        open(R.id.card_general4, R.id.avanceFragment);
        TextView volume = view(current(), R.id.text_volumen_total);
        assertTrue(volume.getText().toString(), waitFor(() -> volume.getText().toString().contains("HL") && !volume.getText().toString().startsWith("/0,00")));
        // Seller 101's groups (server data): monthly targets 300, 150 and 80 HL, sold 120, 40 and 10 HL;
        // coverage targets 3, 2 and 2 PDVs with 1, 0 and 1 covered. The day's target is target/days,
        // the month's trend sold/day*days (each rounded to 2 decimals), coverage the covered PDVs.
        LocalDate today = LocalDate.now();
        int days = today.lengthOfMonth(), day = today.getDayOfMonth();
        double dayTarget = r2(300.0 / days) + r2(150.0 / days) + r2(80.0 / days);
        double trend = r2(120.0 / day * days) + r2(40.0 / day * days) + r2(10.0 / day * days);
        assertTrue(waitFor(() -> texts(screen(current()).getView()).contains("/530,00 HL")));
        List<String> shown = texts(screen(current()).getView());
        assertTrue(shown.toString(), shown.contains("/" + hl(dayTarget) + " HL"));
        assertTrue(shown.toString(), shown.contains(hl(trend) + " HL"));
        assertTrue(shown.toString(), shown.contains("2 PDVs") && shown.contains("/7 PDVs"));

        open(R.id.button_volumen_detail, R.id.lorreBexFragment);
        // The month page's groups open their detail (the day page's do not).
        RecyclerView groups = items(R.id.recycler_view_volumen, 3, 1);
        row(groups, 0).performClick();
        assertTrue(waitFor(() -> destination() == R.id.lorreBexDetailFragment));
        List<String> detail = texts(screen(current()).getView());
        assertTrue(detail.toString(), detail.contains("Gaseosas") && detail.contains("300,00 HL") && detail.contains("120,00 HL"));
        current().getOnBackPressedDispatcher().onBackPressed();
        assertTrue(waitFor(() -> destination() == R.id.lorreBexFragment));
        current().getOnBackPressedDispatcher().onBackPressed();
        assertTrue(waitFor(() -> destination() == R.id.avanceFragment));

        open(R.id.button_cobertura_detail, R.id.avanceCoberturaFragment);
        RecyclerView coverage = items(R.id.recycler_view, 1);
        row(coverage, 0).performClick();
        assertTrue(waitFor(() -> destination() == R.id.avanceCoberturaDetailFragment));
        assertTrue(texts(screen(current()).getView()).contains("Gaseosas"));
    }
}
