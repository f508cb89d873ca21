/*
 * A rewards campaign group stored by ActiveAndroid. The id, name and the two date strings are
 * columns. The campaign list, progress step and collapse flag live only in memory and start as an
 * empty list, 0 and false.
 */
package com.fenmelor.pic.model.rewards;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A rewards campaign group with its validity dates ("yyyy-MM-dd'T'HH:mm:ss"). campaigns,
 * progressStep and collapse are filled for display and not stored.
 */
@Table(name = "RewardCampaignGroup")
public class RewardCampaignGroup extends Model implements Serializable {
    @Column
    public long idCampaignGroup;
    @Column
    public String name;
    @Column
    public String startDate;
    @Column
    public String endDate;
    public List<RewardCampaign> campaigns;
    public int progressStep;
    public boolean collapse;

    public RewardCampaignGroup() {
        // Both dates stay null here, so getEndDate returns null until a value is assigned.
        this(0L, "", null, null, new ArrayList<>());
    }

    /**
     * The list is kept as the very reference passed in, so later changes to it show in the group;
     * progressStep and collapse keep 0 and false.
     */
    public RewardCampaignGroup(long idCampaignGroup, String name, String startDate, String endDate, List<RewardCampaign> campaigns) {
        this.idCampaignGroup = idCampaignGroup;
        this.name = name;
        this.startDate = startDate;
        this.endDate = endDate;
        this.campaigns = campaigns;
    }

    public String getEndDate() {
        return endDate;
    }
}
