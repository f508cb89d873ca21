package com.fenmelor.pic.model.rewards

/** One step of a campaign's points ladder: reached or not, its points (title) and its "+N%" bonus (subtitle). */
data class RewardCampainStep(val completed: Boolean, val title: String, val subtitle: String?)
