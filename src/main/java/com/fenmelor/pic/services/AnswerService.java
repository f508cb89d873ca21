/*
 * Wraps the survey commands of the controllerjme.aspx route. Two GET calls return the raw
 * HttpRequest for the caller to read. A POST serialises a list of Answer objects and turns the
 * reply into a ServiceResponse. Every call passes requestCallback as its progress listener, and
 * setRequestCallback sets that listener fluently.
 */
package com.fenmelor.pic.services;

import com.fenmelor.pic.model.Answer;
import com.fenmelor.pic.model.MyApp;
import com.fenmelor.pic.util.ApiException;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.List;

/** Surveys: the questions and the clients not surveyed yet (text bodies), and sending the answers. */
public class AnswerService extends ApiService {
    public HttpRequest.UploadProgress requestCallback;

    public HttpRequest fetchQuestions(String vendedorId) throws IOException, ApiException {
        return executeGet("controllerjme.aspx", "cmd=B_PreguntasPIC&vend=" + vendedorId + "&clave=", requestCallback);
    }

    public HttpRequest fetchSinCensar(String vendedorId) throws IOException, ApiException {
        return executeGet("controllerjme.aspx", "cmd=B_SinCensarPIC&vend=" + vendedorId + "&clave=", requestCallback);
    }

    /**
     * Posts the answers as JSON, their public fields (Answer has no @Expose for MyApp.createGson).
     * With synchronizeAll the answers are marked sent here when the server accepts them (the caller
     * marks them otherwise). surveyId, when given, goes as a tag.
     */
    public ServiceResponse sendAnswers(String vendedorId, String surveyId, boolean synchronizeAll, List<Answer> answers)
            throws HttpRequest.HttpRequestException, IOException, ApiException {
        // A null or empty list makes no request and reports success through the two-argument
        // ServiceResponse.
        if (answers == null || answers.isEmpty()) return new ServiceResponse(true, "");
        // The pet parameter carries the current time in milliseconds, so each call's query string
        // differs.
        String entryKey = "cmd=S_RespuestasPIC&VendedorId=" + vendedorId + "&pet=" + System.currentTimeMillis()
                + (surveyId != null && !surveyId.isEmpty() ? "&tag=" + surveyId : "");
        // Static, transient and private fields are excluded, so only non-private instance fields
        // are sent. Dates use this pattern, in which the Z is a literal letter.
        HttpRequest request = executePostWithBody("controllerjme.aspx", entryKey, new com.google.gson.GsonBuilder().excludeFieldsWithModifiers(java.lang.reflect.Modifier.STATIC, java.lang.reflect.Modifier.TRANSIENT, java.lang.reflect.Modifier.PRIVATE).setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").create().toJson(answers), requestCallback);
        String body = request.body();
        // The resultado header decides success first; a JSON body can then override it.
        boolean sended = "ok".equalsIgnoreCase(request.header("resultado"));
        String message = body;
        // When the header says ok and the body looks like a JSON object, a success field overrides
        // the header and a non-null message field replaces the body as the message. Any parse or
        // type error turns the result into a failure. For example, header ok with
        // {"success":false,"message":"dup"} returns false and "dup".
        if (sended && body.trim().startsWith("{")) {
            try {
                JsonObject result = JsonParser.parseString(body).getAsJsonObject();
                if (result.has("success")) sended = result.get("success").getAsBoolean();
                if (result.has("message") && !result.get("message").isJsonNull()) message = result.get("message").getAsString();
            } catch (RuntimeException e) {
                sended = false;
            }
        }
        // Each answer is saved again with flagEnviado=1 only after a confirmed success.
        if (sended && synchronizeAll) {
            for (Answer a : answers) {
                a.flagEnviado = 1;
                a.save();
            }
        }
        // A failure with an empty message gets a fixed text, so the response never carries an
        // empty message on failure.
        if (!sended && message.length() == 0) message = "Error de envío";
        return new ServiceResponse(sended, message, answers.size());
    }

    public AnswerService setRequestCallback(HttpRequest.UploadProgress requestCallback) {
        this.requestCallback = requestCallback;
        return this;
    }
}
