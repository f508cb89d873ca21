/*
 * Checks Home's two rewards cards and the background points job against seller 101's server data.
 * The first two tests click a card and wait for its screen to fill from the server. The third
 * checks that Home enqueued the job under its tag, resets the stored balance, runs the job once,
 * then expects the server's balance stored and a notification posted. BALANCE is shared by the
 * points screen and job checks.
 */
package com.fenmelor.pic.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.activeandroid.query.Select;
import com.fenmelor.axum2.R;
import com.fenmelor.pic.AppTestCase;
import com.fenmelor.pic.job.RewardsTransactionsJob;
import com.fenmelor.pic.main.HomeSteps;
import com.fenmelor.pic.main.MainActivity;
import com.fenmelor.pic.model.rewards.transaction.RewardBalance;
import com.fenmelor.pic.rewards.point.RewardsPointsFragment;

import org.junit.Test;

import java.util.List;

/** Home's rewards cards open the points (balance and movements) and the campaigns; a background job keeps the points fresh. */
public class RewardsTest extends AppTestCase {

    /** Seller 101 on the server: +150, -100. */
    static final String BALANCE = "50";

    @Test
    public void rewardsCardShowsBalanceAndMovements() {
        MainActivity a = HomeSteps.toHome();
        click(a, R.id.card_rewards);
        assertTrue(waitFor(() -> destination(a) == R.id.rewardsPointsFragment));
        RewardsPointsFragment points = (RewardsPointsFragment) screen(a);
        // contains rather than equals, so the balance may sit inside a longer formatted text.
        assertTrue(waitFor(() -> points.binding.tvTotalAmountPoints.getText().toString().contains(BALANCE)));
        RecyclerView movements = points.binding.rvPuntosDetalle;
        // Two movements, the +150 and -100 whose sum is BALANCE.
        assertTrue(waitFor(() -> movements.getAdapter() != null && movements.getAdapter().getItemCount() == 2));
    }

    @Test
    public void objectivesCardShowsCampaignsAndBoss() {
        MainActivity a = HomeSteps.toHome();
        click(a, R.id.card_general5);
        assertTrue(waitFor(() -> destination(a) == R.id.rewardsFragment));
        // The group's name and its two campaigns must all be shown together.
        assertTrue(waitFor(() -> texts(screen(a).getView()).containsAll(java.util.Arrays.asList("Campana Verano", "Pedidos del mes", "Cobertura snacks"))));
        // The expected line is built from the app's own format string, so its wording does not
        // matter here.
        assertTrue(waitFor(() -> texts(screen(a).getView()).contains(a.getString(R.string.rewards_boss, "Carla Ruiz"))));
    }

    /** Home schedules the 30-minute job; run by the app's worker factory, it stores the server's balance and notifies the change. */
    @Test
    public void transactionsJobStoresAChangedBalanceAndNotifies() throws Exception {
        MainActivity a = HomeSteps.toHome();
        WorkManager work = WorkManager.getInstance(a);
        // get() on the future may throw; a failure counts as not yet enqueued and waitFor keeps
        // polling.
        assertTrue(waitFor(() -> {
            try {
                List<WorkInfo> infos = work.getWorkInfosByTag("rewardsTransactionsWork").get();
                return infos.size() == 1 && infos.get(0).getState() == WorkInfo.State.ENQUEUED;
            } catch (Exception e) {
                return false;
            }
        }));

        // Leaves exactly one stored balance, 0, so the server's 50 differs from it and the job has
        // a change to store and notify.
        new com.activeandroid.query.Delete().from(RewardBalance.class).execute();
        new RewardBalance(0).save();
        assertEquals(ListenableWorker.Result.success(), runWork(RewardsTransactionsJob.class));

        assertEquals(BALANCE, String.valueOf(((RewardBalance) new Select().from(RewardBalance.class).executeSingle()).getBalance()));
        NotificationManager notifications = (NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(notifications).getNotification(550));
    }
}
