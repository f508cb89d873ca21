/*
 * Maps each tax kind to the lowercase string code that identifies it.
 */
package com.fenmelor.pic.util.enums

enum class TaxCode(val code: String) {
    INTERNAL_TAX("internal_tax"),
    IVA("iva"),
    PERCEPTION_GROSS_INCOME("perception_gross_income"),
    PERCEPTION_IVA212("perception_iva212"),
    PERCEPTION_IVA3529("perception_iva3529")
}
