/*
 * Stores one role of the signed-in account as an ActiveAndroid row. Gson fills it from JSON keys
 * of the same names, and tenants is kept as a list column.
 */
package com.fenmelor.pic.model

import com.activeandroid.Model
import com.activeandroid.annotation.Column
import com.activeandroid.annotation.Table
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A role the signed-in account can take (role name, user code, distributor and its tenants).
 */
@Table(name = "EmployeeRole")
data class EmployeeRole(
    @Column @Expose @SerializedName("role") var role: String,
    @Column @Expose @SerializedName("userCode") var userCode: String,
    @Column @Expose @SerializedName("distributor") var distributor: String,
    @Column @Expose @SerializedName("distributorCode") var distributorCode: String,
    @Column @Expose @SerializedName("tenants") var tenants: List<String>
) : Model(), Serializable {
    /**
     * The no-argument constructor fills empty strings and an empty list, and ActiveAndroid needs
     * it to create rows as it loads them.
     */
    constructor() : this("", "", "", "", ArrayList())
}
