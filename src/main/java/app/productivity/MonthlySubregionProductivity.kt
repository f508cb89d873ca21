/*
 * Holds one subregion's monthly productivity figures, mapped to JSON keys by Gson, with equality,
 * hashing and text built from all ten properties.
 */
package app.productivity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MonthlySubregionProductivity() {
    @SerializedName("code")
    @Expose
    var code: String? = null

    @SerializedName("timeFirstCheckIn")
    @Expose
    var timeFirstCheckIn: String? = null

    @SerializedName("timeLastCheckOut")
    @Expose
    var timeLastCheckOut: String? = null

    @SerializedName("timeInPDVPerDay")
    @Expose
    var timeInPDVPerDay: String? = null

    @SerializedName("routeTimePerDay")
    @Expose
    var routeTimePerDay: String? = null

    @SerializedName("averageVisitDuration")
    @Expose
    var averageVisitDuration: String? = null

    /**
     * The four counts use JSON keys ending in "Mtd" that differ from the Kotlin names, so renaming
     * a property does not change its key; they default to 0 when the key is absent.
     */
    @SerializedName("qtyTotalTargetedVisitsMtd")
    @Expose
    var totalTargetedVisits: Int = 0

    @SerializedName("qtyTargetedValidVisitsMtd")
    @Expose
    var validVisits: Int = 0

    @SerializedName("qtyTargetedInvalidVisitsMtd")
    @Expose
    var invalidVisits: Int = 0

    @SerializedName("qtyTargetedVisitsNotDoneMtd")
    @Expose
    var notVisitedVisits: Int = 0

    /**
     * Equal only when all ten properties match; the nullable strings compare with ==, so two nulls
     * count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MonthlySubregionProductivity) return false

        if (code != other.code) return false
        if (timeFirstCheckIn != other.timeFirstCheckIn) return false
        if (timeLastCheckOut != other.timeLastCheckOut) return false
        if (timeInPDVPerDay != other.timeInPDVPerDay) return false
        if (routeTimePerDay != other.routeTimePerDay) return false
        if (averageVisitDuration != other.averageVisitDuration) return false
        if (totalTargetedVisits != other.totalTargetedVisits) return false
        if (validVisits != other.validVisits) return false
        if (invalidVisits != other.invalidVisits) return false
        if (notVisitedVisits != other.notVisitedVisits) return false

        return true
    }

    /**
     * Folds the same ten properties in the same order as equals, starting from 0 and multiplying
     * by 31 at each step, with a null string adding 0; with every string null and every count 0
     * the result is 0. Keeping this list in step with equals keeps equal objects at equal hashes.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (timeFirstCheckIn?.hashCode() ?: 0)
        result = 31 * result + (timeLastCheckOut?.hashCode() ?: 0)
        result = 31 * result + (timeInPDVPerDay?.hashCode() ?: 0)
        result = 31 * result + (routeTimePerDay?.hashCode() ?: 0)
        result = 31 * result + (averageVisitDuration?.hashCode() ?: 0)
        result = 31 * result + totalTargetedVisits.hashCode()
        result = 31 * result + validVisits.hashCode()
        result = 31 * result + invalidVisits.hashCode()
        result = 31 * result + notVisitedVisits.hashCode()
        return result
    }

    /**
     * The printed labels differ from the property names: the prefix is
     * "ProductivityMonthlySubregion", totalTargetedVisits prints as totalClients and
     * notVisitedVisits as noVisited, so log text does not match the JSON keys.
     */
    override fun toString(): String {
        return "ProductivityMonthlySubregion(" +
            "code=$code, " +
            "timeFirstCheckIn=$timeFirstCheckIn, " +
            "timeLastCheckOut=$timeLastCheckOut, " +
            "timeInPDVPerDay=$timeInPDVPerDay, " +
            "routeTimePerDay=$routeTimePerDay, " +
            "averageVisitDuration=$averageVisitDuration, " +
            "totalClients=$totalTargetedVisits, " +
            "validVisits=$validVisits, " +
            "invalidVisits=$invalidVisits, " +
            "noVisited=$notVisitedVisits)"
    }
}
