package com.fenmelor.pic.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.fenmelor.axum2.R;
import com.fenmelor.pic.AppTestCase;
import com.fenmelor.pic.domain.rewards.CampaignGroupsResult;
import com.fenmelor.pic.main.HomeSteps;
import com.fenmelor.pic.main.MainActivity;
import com.fenmelor.pic.model.rewards.RewardCampaign;
import com.fenmelor.pic.model.rewards.RewardProgress;
import com.fenmelor.pic.rewards.RewardsFragment;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The rewards rules: what the current campaigns tab computes from the downloaded progress (campaign 11 "Pedidos del mes", 12 "Cobertura snacks"). */
public class CampaignProgressTest extends AppTestCase {

    /** The campaigns of the current group as the objectives card's current tab gets them. */
    private static List<RewardCampaign> currentCampaigns() {
        MainActivity a = AppTestCase.current();
        click(a, R.id.card_general5);
        assertTrue(waitFor(() -> destination(a) == R.id.rewardsFragment));
        RewardsFragment rewards = (RewardsFragment) screen(a);
        assertTrue(waitFor(() -> rewards.viewModel.getCurrentState().getValue() instanceof CampaignGroupsResult.CurrentCampaignGroupsResult));
        CampaignGroupsResult.CurrentCampaignGroupsResult result = (CampaignGroupsResult.CurrentCampaignGroupsResult) rewards.viewModel.getCurrentState().getValue();
        assertEquals(1, result.getGroupCampaigns().size());
        return result.getGroupCampaigns().get(0).getCampaignGroup().campaigns;
    }

    /** The daily need spreads what is left of the target over the whole days to the group's end; a campaign past its target needs nothing. */
    @Test
    public void dailyNeedIsTheRestOfTheTargetOverTheDaysLeft() throws Exception {
        HomeSteps.toHome();
        for (RewardProgress p : new Select().from(RewardProgress.class).where("campaignId = ?", 12).<RewardProgress>execute()) {
            p.setProgressValue(p.getTarget() + 1);
            p.save();
        }
        List<RewardCampaign> campaigns = currentCampaigns();
        assertEquals(2, campaigns.size());

        long days = TimeUnit.DAYS.convert(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse("2030-12-31T23:59:59").getTime() - new Date().getTime(), TimeUnit.MILLISECONDS);
        RewardProgress orders = campaigns.get(0).getProgress().get(0);
        assertEquals((orders.getTarget() - orders.getProgressValue()) / (double) days, orders.getMedia(), 1e-9);
        assertEquals(0.0, campaigns.get(1).getProgress().get(0).getMedia(), 0.0);
    }

    /** A campaign without progress rows for the seller is left out of its group. */
    @Test
    public void campaignWithoutProgressIsLeftOut() {
        HomeSteps.toHome();
        new Delete().from(RewardProgress.class).where("campaignId = ?", 12).execute();
        List<RewardCampaign> campaigns = currentCampaigns();
        assertEquals(1, campaigns.size());
        assertEquals("Pedidos del mes", campaigns.get(0).getName());
    }
}
