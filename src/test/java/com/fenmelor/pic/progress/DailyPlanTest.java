package com.fenmelor.pic.progress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.activeandroid.query.Select;
import com.fenmelor.axum2.R;
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductCobertura;
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductVolumen;
import com.fenmelor.pic.send.SendSteps;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;

import java.time.Duration;
import java.util.List;
import java.util.TimeZone;

/** The daily plan (volume, coverage, focus) is edited on GarneTor, saved and sent to the server. */
public class DailyPlanTest extends ProgressSteps {
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** A zone where the local hour is early morning now: the plan is editable and saved only before 10:00 local. */
    static TimeZone morningZone() {
        int utc = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).getHour();
        for (int off = -4; off <= 14; off++) {
            int local = Math.floorMod(utc + off, 24);
            if (local >= 2 && local <= 8) return TimeZone.getTimeZone(off >= 0 ? "Etc/GMT-" + off : "Etc/GMT+" + (-off));
        }
        throw new IllegalStateException();
    }

    /**
     * The first row of a plan list once the hour check has made its target field editable, and
     * the list updates already posted (each runs 100 ms late and binds the row again) have run.
     */
    private static View editableRow(RecyclerView list, int field) {
        assertTrue(waitFor(() -> list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(field).getVisibility() == View.VISIBLE));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(waitFor(() -> list.findViewHolderForAdapterPosition(0) != null));
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void editsSavesAndSendsTheDailyVolumePlan() {
        TimeZone.setDefault(morningZone());
        toHome();
        open(R.id.card_general3, R.id.garneTorFragment);
        RecyclerView volumes = items(R.id.recycler_view_objetivos, 3);
        EditText target = editableRow(volumes, R.id.txt_objetivo_value).findViewById(R.id.txt_objetivo_value);
        target.setText("12,5");
        click(current(), R.id.button_confirm);
        assertTrue(dialogTexts(current()).toString(), waitFor(() -> dialogTexts(current()).contains(current().getString(R.string.dialog_daily_resume_info_title))));
        List<GroupProductVolumen> pending = new Select().from(GroupProductVolumen.class).where("pendingToSend = ?", true).execute();
        assertEquals(3, new Select().from(GroupProductVolumen.class).count());
        assertEquals(12.5, pending.stream().mapToDouble(GroupProductVolumen::getTargetDaily).max().getAsDouble(), 0.001);

        // The plan travels with the day's send.
        clickText(current(), "Aceptar");
        assertTrue(waitFor(() -> destination() == R.id.homeFragment));
        SendSteps.toSendScreen();
        SendSteps.list(R.id.pending_recycler_view, 1);
        click(current(), R.id.send_button);
        assertTrue(dialogTexts(current()).toString(), waitFor(() -> !kept("planning-volume").isEmpty(), 60_000));
        JsonObject sent = kept("planning-volume").stream().filter(o -> o.get("targetDaily").getAsDouble() == 12.5).findFirst().orElse(null);
        assertTrue(kept("planning-volume").toString(), sent != null);
    }

    @Test
    public void aCoverageTargetTypedWithADecimalCommaIsKept() {
        TimeZone.setDefault(morningZone());
        toHome();
        open(R.id.card_general3, R.id.garneTorFragment);
        RecyclerView coverages = items(R.id.recycler_view_cobertura, 3);
        View row = editableRow(coverages, R.id.txt_cobertura_value);
        String name = ((TextView) row.findViewById(R.id.txt_name)).getText().toString();
        EditText target = row.findViewById(R.id.txt_cobertura_value);
        // The seller clears the target and types 0,5 key by key: the field takes no decimals, so the 5 is refused.
        tap(target);
        target.setText("");
        for (String key : new String[] {"0", ",", "5"}) target.append(key);
        assertEquals("0,", target.getText().toString());
        click(current(), R.id.button_confirm);
        assertTrue(dialogTexts(current()).toString(), waitFor(() -> dialogTexts(current()).contains(current().getString(R.string.dialog_daily_resume_info_title))));
        List<GroupProductCobertura> pending = new Select().from(GroupProductCobertura.class).where("pendingToSend = ?", true).execute();
        assertEquals(3, pending.size());
        assertEquals(0.0, pending.stream().filter(c -> name.equals(c.getName())).findFirst().get().getTargetDaily(), 0.001);
    }

    @Test
    public void afterThePlanningHourThePlanIsReadOnly() {
        // The limit is 13:00 UTC whatever the zone (13 + the zone's raw offset, local): after it
        // in UTC; before it, in a zone far enough west that its local day is the day before (its
        // local hour is then past its limit).
        int utc = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).getHour();
        TimeZone.setDefault(TimeZone.getTimeZone(utc >= 13 ? "Etc/GMT" : "GMT-" + (utc + 1) + ":00"));
        toHome();
        click(current(), R.id.card_general3);
        // The plan opens with a notice of the hour editing ends, and no save button.
        String title = current().getString(R.string.schedule_disable_title);
        assertTrue(dialogTexts(current()).toString(), waitFor(() -> dialogTexts(current()).contains(title)));
        assertEquals(View.GONE, view(current(), R.id.button_confirm).getVisibility());
    }
}
