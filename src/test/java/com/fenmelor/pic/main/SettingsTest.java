package com.fenmelor.pic.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.activeandroid.query.Select;
import com.fenmelor.axum2.R;
import com.fenmelor.pic.AppTestCase;
import com.fenmelor.pic.model.MyApp;
import com.fenmelor.pic.model.Pedido;
import com.fenmelor.pic.send.SendSteps;
import com.fenmelor.pic.views.Preferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

/** The drawer's Config opens the settings; they back the database up to BackUp_PIC and restore it from there. */
public class SettingsTest extends AppTestCase {

    /** Opens the settings from the drawer, taps a setting, and hands its answer back to MainActivity. */
    private static Intent tapSetting(MainActivity a, String key) {
        click(a, R.id.textViewOptionConfig);
        Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Preferences.class.getName(), started.getComponent().getClassName());
        ActivityController<Preferences> settings = Robolectric.buildActivity(Preferences.class, started).setup();
        PreferenceFragmentCompat screen = (PreferenceFragmentCompat) settings.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        Preference setting = screen.findPreference(key);
        setting.performClick();
        assertTrue(settings.get().isFinishing());
        Intent answer = shadowOf(settings.get()).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(settings.get()).getResultCode());
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, answer);
        return answer;
    }

    /** An order stored before the backup is back after the restore; one stored after it is gone. */
    @Test
    public void backupThenRestoreFromTheSettings() {
        MainActivity a = HomeSteps.toHome();
        File backup = new File(MyApp.getBackupDir(), "AppDatabase_bk.db");
        // Home made the day's backup itself (the organisation's App.Backup); the settings make a new one
        assertTrue(waitFor(backup::exists));
        assertTrue(backup.delete());
        SendSteps.storeOrder("1001");

        tapSetting(a, Preferences.KEY_BACKUP);
        assertTrue(backup.length() > 0);
        assertTrue(a.isFinishing());
        HomeSteps.close(a);

        MainActivity again = launch();
        assertTrue(waitFor(() -> destination(again) == R.id.homeFragment));
        SendSteps.storeOrder("1003");
        Intent answer = tapSetting(again, Preferences.KEY_RESTORE);
        assertTrue(answer.getBooleanExtra("restore_backup", false));
        assertTrue(HomeSteps.dialogShows(again, again.getString(R.string.base_de_datos_recuperada_msg_dialog)));
        List<Pedido> orders = new Select().from(Pedido.class).execute();
        assertEquals("[1001]", orders.stream().map(o -> o.clienteCodigo).collect(Collectors.toList()).toString());

        // the app, opened again, has the one order to send
        HomeSteps.close(again);
        MainActivity third = launch();
        assertTrue(waitFor(() -> destination(third) == R.id.homeFragment));
        SendSteps.toSendScreen();
        SendSteps.list(R.id.pending_recycler_view, 1).getChildAt(0).performClick();
        assertTrue(waitFor(() -> destination() == R.id.detailsOrdersByClientDialogFragment));
        RecyclerView clients = SendSteps.list(R.id.recycler_view, 1);
        assertEquals(1, clients.getAdapter().getItemCount());
        assertTrue(texts(clients.getChildAt(0)).contains("# 1001"));
    }

    /** With the backup gone (Home's daily one lost), the restore fails and says so; the session goes on. */
    @Test
    public void restoreWithoutABackupFails() {
        MainActivity a = HomeSteps.toHome();
        File backup = new File(MyApp.getBackupDir(), "AppDatabase_bk.db");
        waitFor(backup::exists, 5_000); // Home's daily backup, where it made one (none after a settings backup in this process)
        backup.delete();
        Intent answer = tapSetting(a, Preferences.KEY_RESTORE);
        assertFalse(answer.getBooleanExtra("restore_backup", true));
        assertTrue(waitFor(() -> destination(a) == R.id.customDialogFragment));
        assertTrue(String.join("|", dialogTexts(a)).contains(answer.getStringExtra("restore_backup_msg")));
    }
}
