/*
 * Converts ReciboValor to and from JSON for Gson. Reading hands the whole object to a separate
 * default Gson, while writing builds the object by hand with fixed keys, so codigoValor goes out
 * under "codigo". A field added to ReciboValor is not written until a line for it is added to
 * serialize.
 */
package com.fenmelor.pic.network.converter

import com.fenmelor.pic.model.cobranzas.ReciboValor
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class ReciboValorGsonConverter : JsonDeserializer<ReciboValor>, JsonSerializer<ReciboValor> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ReciboValor {
        // A null element fails at the !! and a non-object element fails at asJsonObject, so only a
        // JSON object is accepted.
        val jsonObj = json!!.asJsonObject
        // A new Gson without this adapter is used, because context.deserialize for the same type
        // would call back into this method and recurse.
        return Gson().fromJson(jsonObj, ReciboValor::class.java)
    }

    override fun serialize(src: ReciboValor?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? {
        val jsonObj = JsonObject()
        // When src or one of its fields is null, addProperty stores a JSON null under that key, so
        // every key is always present.
        jsonObj.addProperty("codigo", src?.codigoValor)
        jsonObj.addProperty("monto", src?.monto)
        jsonObj.addProperty("observacion", src?.observacion)
        jsonObj.addProperty("cheque", src?.cheque)
        jsonObj.addProperty("vencimiento", src?.vencimiento)
        jsonObj.addProperty("entidadBancaria", src?.entidadBancaria)
        jsonObj.addProperty("depositoNumero", src?.depositoNumero)
        jsonObj.addProperty("operacionNumero", src?.operacionNumero)
        return jsonObj
    }

}
