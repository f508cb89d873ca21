/*
 * Carries one page of discounts read from JSON, along with the id under the key lastDiscountId.
 */
package com.fenmelor.pic.model.page

import androidx.annotation.Keep
import com.activeandroid.annotation.Column
import com.fenmelor.pic.model.Discount
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson matches each key by its SerializedName, so renaming a property here leaves its JSON key
 * unchanged.
 */
@Keep
data class DiscountPage(@Expose @SerializedName("discounts") val discountList: List<Discount>, @Expose @Column
                        @SerializedName("lastDiscountId") val lastDiscountId: Long )
