package app.data

import com.fenmelor.pic.model.Answer
import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.Survey
import com.fenmelor.pic.services.SyncActions

/** Answers held in the session cache. */
class RespuestaController {
    /** Drops the client's answers from the session cache after its check-out; the stored rows stay. */
    fun borrarRespuestas(cliente: Cliente) {
        MyApp.getInstance().sessionManager.getRespuestas()?.removeAll { it.clienteCodigo == cliente.codigo }
    }

    /**
     * Stores the survey form's answers (question id to answer, null for none): a new answer is
     * saved ready to send and takes the place of the question's stored answer in the session cache;
     * a question left without answer loses its stored answer. Automatic answers are marked ready
     * only when the form is saved. The client may be null for the rate-my-app survey, whose answers
     * go under client "0".
     */
    fun processAnswers(
        answers: HashMap<String, Answer?>,
        survey: Survey?,
        cliente: Cliente?,
        rateMyAppSurvey: Boolean,
        coordinatesSurvey: Boolean,
        coordinateDeviation: Boolean?
    ) {
        val codigoCliente = if (rateMyAppSurvey) "0" else cliente!!.codigo
        val respuestas = MyApp.getInstance().sessionManager.getRespuestas()
        for ((questionId, answer) in answers) {
            val stored = respuestas?.filter { it.questionID == questionId && it.clienteCodigo == codigoCliente }.orEmpty()
            if (answer == null) {
                stored.forEach { it.delete() }
                respuestas?.removeAll(stored)
            } else if (answer.id == null) {
                stored.forEach { it.delete() }
                respuestas?.removeAll(stored)
                if (!answer.isAutomatic) answer.isReadyToSend = true
                answer.guardar()
                respuestas?.add(answer)
            }
        }
    }

    /**
     * Sends the answers not yet sent (in the background) and marks them sent when the server
     * accepts them.
     */
    fun sendAnswers(cliente: Cliente?) {
        Thread {
            try {
                val pendientes = Answer.getAll().findByFlagEnviado(0).execute()
                if (pendientes.isNotEmpty()) {
                    val response = SyncActions.sendAnswers(null, false, pendientes)
                    if (response != null && response.success) {
                        pendientes.forEach {
                            it.flagEnviado = 1
                            it.save()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()
    }

    /**
     * Sets the send flag of the stored answers, of one client or (cliente null) of all. Flag 0 puts
     * the sent answers back to unsent (to send again); any other value marks the unsent ones.
     */
    fun actualizarFlagEnvio(flagEnvio: Int, cliente: Cliente?) {
        val where = if (flagEnvio == 0) "flagEnviado <> 0" else "flagEnviado = 0"
        val args = mutableListOf<Any>(flagEnvio)
        val byClient = cliente?.let { args.add(it.codigo); " AND clienteCodigo = ?" } ?: ""
        com.activeandroid.util.SQLiteUtils.execSql("UPDATE Answer SET flagEnviado = ? WHERE $where$byClient", args.toTypedArray())
        MyApp.getInstance().sessionManager.setRespuestas(Answer.getAll().execute())
    }

    /**
     * Start-up cleanup of the answers (MyApp.initializeSync): the sent answers of the surveys in
     * [codigos] (the active polling surveys) older than [dias] days are deleted.
     */
    fun sendCodesToServer(dias: Int, codigos: List<String?>) = borrarRespuestasEnviadas(dias, codigos.filterNotNull(), true)

    /** The sent answers older than [dias] days of every survey not in [codigos] are deleted. */
    fun sendCodes(dias: Int, codigos: List<String?>) = borrarRespuestasEnviadas(dias, codigos.filterNotNull(), false)

    /** Answer.questionID is "<survey code>|<question>"; unsent answers always stay. */
    private fun borrarRespuestasEnviadas(dias: Int, codigos: List<String>, deEstas: Boolean) {
        val limite = System.currentTimeMillis() - dias * 24L * 60 * 60 * 1000
        val viejas = Answer.getAll().where("flagEnviado = 1 AND fecha < ?", limite).execute()
            .filter { (it.questionID?.substringBefore('|') in codigos) == deEstas }
        if (viejas.isEmpty()) return
        viejas.forEach { it.delete() }
        MyApp.getInstance().sessionManager.getRespuestas()?.removeAll(viejas)
    }
}
