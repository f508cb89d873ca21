/*
 * Gathers the non-empty codes of the repository's surveys and sends them under type 31, but only
 * when the feature flag is on and a session is active. It then passes the list, empty if that
 * branch did not run, to sendCodes with the given tipoEnvio. Exceptions are caught and printed,
 * not rethrown.
 */
package com.fenmelor.pic.util

import com.fenmelor.pic.model.MyApp
import app.backup.FeatureFlags

object SurveyCodeCollector {
    fun sendSurveyCodes(tipoEnvio: Int, flavor: String) {

        try {
            val codigoEncuestas: MutableList<String?> = ArrayList()

            if (FeatureFlags.isEnabled()) {
                val surveyListFromPolling = MyApp.getInstance().surveyRepository.getSurveys()

                if (MyApp.getInstance().sessionManager.hasActiveSession()) {
                    for (s in surveyListFromPolling) {
                        if (s != null && s.codigo.isNotEmpty()) codigoEncuestas.add(s.codigo)
                    }
                    MyApp.getInstance().respuestaController.sendCodesToServer(31, codigoEncuestas)
                }
            }

            MyApp.getInstance().respuestaController.sendCodes(tipoEnvio, codigoEncuestas)
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
