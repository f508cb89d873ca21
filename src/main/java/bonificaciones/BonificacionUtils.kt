package bonificaciones

import com.activeandroid.query.Select
import com.fenmelor.pic.model.Bonificacion

object BonificacionUtils {
    /** Number of bonifications of the client's offer (Bonificacion.codigo = bonifId). */
    @JvmStatic
    fun countBonificaciones(bonifId: String?): Int =
        if (bonifId.isNullOrEmpty()) 0
        else Select().from(Bonificacion::class.java).where("codigo = ?", bonifId).count()
}
