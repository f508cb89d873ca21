/*
 * Carries a description string and an optional integer entity reference across an Android Parcel,
 * with equality and hashing based on both fields. writeToParcel and the Parcel constructor must
 * keep the same field order, string first, so CREATOR can rebuild an equal object.
 */
package com.fenmelor.pic.util

import android.os.Parcel
import android.os.Parcelable

class CobranzaValorDescripcionEntidadArgument(
    val valorDescripcion: String,
    val referenciaEntidad: Int?
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes; a null string becomes "" and a value that is not an
     * Int becomes null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(valorDescripcion)
        parcel.writeValue(referenciaEntidad)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CobranzaValorDescripcionEntidadArgument> {
        override fun createFromParcel(parcel: Parcel): CobranzaValorDescripcionEntidadArgument? {
            return CobranzaValorDescripcionEntidadArgument(parcel)
        }

        override fun newArray(size: Int): Array<CobranzaValorDescripcionEntidadArgument?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CobranzaValorDescripcionEntidadArgument) return false

        return valorDescripcion == other.valorDescripcion && referenciaEntidad == other.referenciaEntidad
    }

    override fun hashCode(): Int {
        var result = valorDescripcion.hashCode() * 31
        // A null reference adds 0, so the hash is then just the description hash times 31.
        result += (referenciaEntidad?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CobranzaValorDescripcionEntidadArgument(valorDescripcion=$valorDescripcion, referenciaEntidad=$referenciaEntidad)"
    }
}
