/*
 * Holds one reward transaction's date text, description and point amount.
 */
package app.rewards.model

data class RewardTransactionAdapter(
    val date: String,
    val description:String,
    val points:Long
)
