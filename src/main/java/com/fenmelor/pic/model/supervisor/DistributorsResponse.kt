/*
 * Nested server reply that groups sellers under supervisors and supervisors under distributors;
 * every level falls back to empty values when a field is missing.
 */
package com.fenmelor.pic.model.supervisor

/** api/Dashboard/Distributors: each distributor's supervisors and their sellers. */
class DistributorsResponse(val distributors: List<Distributor> = ArrayList()) {
    /**
     * A distributor with its numeric id and code, plus the supervisors it holds.
     */
    class Distributor(
        val id: Long = 0,
        val code: String = "",
        val name: String = "",
        val supervisors: List<Supervisor> = ArrayList()
    )

    /**
     * Supervisors carry only code and name, plus their sellers.
     */
    class Supervisor(val code: String = "", val name: String = "", val sellers: List<Seller> = ArrayList())

    /**
     * The leaf of the tree, with no further children.
     */
    class Seller(val code: String = "", val name: String = "")
}
