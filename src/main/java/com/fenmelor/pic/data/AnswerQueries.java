/*
 * Builds filters on Answer rows: most methods add a where clause and return this so more clauses
 * or an execute call can follow, while findByCodigo, getAutomaticAnswersByClient,
 * getManualAnswersByClientAndQuestion, hayRespuestasSinEnviar and last run the query at once. The
 * unsent-answer test repeated across them counts an answer as ready when it is manual (isAutomatic
 * = 0) or marked isReadyToSend = 1.
 */
package com.fenmelor.pic.data;

import com.fenmelor.pic.model.Answer;
import com.fenmelor.pic.model.Cliente;
import com.fenmelor.pic.util.BaseQueries;
import com.fenmelor.pic.util.DateUtils2;

import java.util.List;

public class AnswerQueries extends BaseQueries<Answer> {
    public AnswerQueries findByClienteWithoutCiCo(Cliente cliente) {
        where("clienteCodigo = ? AND poseeCiCo = 0", cliente.codigo);
        return this;
    }

    public Answer findByCodigo(String registroUID) {
        where("codigo = ?", registroUID);
        return this.executeSingle();
    }

    public AnswerQueries findByCodigoCliente(String clienteCodigo) {
        where("clienteCodigo = ?", clienteCodigo);
        return this;
    }

    public AnswerQueries findByFlagEnviado(int flagEnviado) {
        // Flag 0 also requires readiness, so an automatic answer with isReadyToSend = 0 is left
        // out; any other flag value matches on flagEnviado alone.
        if (flagEnviado == 0) {
            where("flagEnviado = ? AND (isAutomatic = 0 OR isReadyToSend = 1)", flagEnviado);
        } else {
            where("flagEnviado = ?", flagEnviado);
        }
        return this;
    }

    public AnswerQueries findByReadyToSendPendingCheckout() {
        where("flagEnviado = 0 AND poseeCiCo = 0 AND (isAutomatic = 0 OR isReadyToSend = 1)");
        return this;
    }

    public AnswerQueries findReadyToSend() {
        where("flagEnviado = ? AND (isAutomatic = 0 OR isReadyToSend = 1)", 0);
        return this;
    }

    public List<Answer> getAutomaticAnswersByClient(String clienteCodigo) {
        where("isAutomatic = 1 AND clienteCodigo = ?", clienteCodigo);
        return this.execute();
    }

    /**
     * Restricts the selected columns to Id, clienteCodigo and flagEnviado.
     */
    public AnswerQueries getColumns_Flag_ClienteCodigo() {
        getColumns("Id,clienteCodigo,flagEnviado");
        return this;
    }

    public List<Answer> getManualAnswersByClientAndQuestion(String clienteCodigo, String idQuestion) {
        where("isAutomatic = 0 AND clienteCodigo = ? AND questionID = ?", clienteCodigo, idQuestion);
        return this.execute();
    }

    /**
     * Matches fecha between the millisecond values of DateUtils2.getDayBoundary(0) and
     * getDayBoundary(1), both ends inclusive, for one client.
     */
    public AnswerQueries getRespuestasHoy(Cliente cliente) {
        where("clienteCodigo = ? and fecha >= ? and fecha<= ?",
                cliente.codigo, DateUtils2.getDayBoundary(0).getTimeInMillis(),
                DateUtils2.getDayBoundary(1).getTimeInMillis());
        return this;
    }

    public Boolean hayRespuestasSinEnviar() {
        // Counts ready, unsent answers; zero rows gives false and any count of 1 or more gives
        // true.
        int minRespuestasSinEnviar = this.where("flagEnviado = 0 AND (isAutomatic = 0 OR isReadyToSend = 1)").count();
        return minRespuestasSinEnviar > 0;
    }

    public Answer last() {
        // Orders by Id descending and keeps one row, giving the Answer with the highest Id.
        return (Answer) getFrom().orderBy("Id DESC").limit(1).executeSingle();
    }

    public AnswerQueries getRespuestasHoy() {
        where("fecha >= ? and fecha<= ?",
                DateUtils2.getDayBoundary(0).getTimeInMillis(),
                DateUtils2.getDayBoundary(1).getTimeInMillis());
        return this;
    }

    public AnswerQueries findByFlagEnviado(String clienteCodigo, int flagEnviado) {
        // Same flag rule as the one-argument overload, narrowed to one client code.
        if (flagEnviado == 0) {
            where("clienteCodigo = ? AND flagEnviado = ? AND (isAutomatic = 0 OR isReadyToSend = 1)", clienteCodigo, flagEnviado);
        } else {
            where("clienteCodigo = ? AND flagEnviado = ?", clienteCodigo, flagEnviado);
        }
        return this;
    }
}
