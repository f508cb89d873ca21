package com.fenmelor.pic.domain.rewards

/** The boss (supervisor) of the signed-in seller, shown on the rewards screen. */
sealed class BossEvent {
    class Updated(val bossName: String) : BossEvent()
}
