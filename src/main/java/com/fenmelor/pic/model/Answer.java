/*
 * ActiveAndroid model for one stored answer: a question id, its text, a creation timestamp, client
 * and collector codes and a tenant, plus the flags that SendModel's sending code reads. Static
 * helpers ask AnswerQueries about unsent answers, delete the answers of given clients in one
 * transaction, or wipe the whole table.
 */
package com.fenmelor.pic.model;

import android.content.Context;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.util.SQLiteUtils;
import com.fenmelor.pic.data.AnswerQueries;
import com.fenmelor.pic.services.SendModel;
import com.fenmelor.pic.util.StringUtils;

import java.util.Date;
import java.util.List;

@Table(name = "Answer")
public class Answer extends SendModel<Answer> {

    @Column
    public String questionID;
    @Column
    public String text;
    @Column
    public Date fecha;
    @Column
    public String censistaCodigo;
    @Column
    public String clienteCodigo;
    @Column
    public String tipoCodigoCliente;
    @Column
    public String tenant;

    /**
     * 1 means sent: isSent compares against 1 and setAsSent writes 1, so any other value counts as
     * unsent.
     */
    @Column
    public int flagEnviado = 0;
    @Column
    public Boolean isReadyToSend;
    @Column
    public boolean isAutomatic = false;
    @Column
    public boolean poseeCiCo;

    private final char delimiter = '|';

    public Answer() {
        this.isReadyToSend = false;
    }

    public Answer(String codigoCensista, String clienteCodigo, String tipoCodigoCliente,
                  String zonaCodigo, String questionId, String text, String tenant) {
        this.questionID = questionId;
        this.text = text;
        this.fecha = new Date(System.currentTimeMillis());
        this.clienteCodigo = clienteCodigo;
        this.tipoCodigoCliente = tipoCodigoCliente;
        this.censistaCodigo = codigoCensista;
        this.tenant = tenant;
    }

    public static AnswerQueries getAll(){
        return  new AnswerQueries();
    }

    public static boolean hayRespuestasSinEnviar(){
        if(Answer.getAll().hayRespuestasSinEnviar()) {
            return true;
        }
        return false;
    }

    /**
     * All deletes share one transaction, so if any of them throws, the method returns false and
     * endTransaction without a success mark rolls every delete back; an empty list commits nothing
     * and returns true.
     */
    public static boolean eliminarNovedades(List<Cliente> clientes){
        ActiveAndroid.beginTransaction();
        try {
            for (int i = 0; i < clientes.size(); i++) {
                new Delete().from(Answer.class).where("clienteCodigo = ?", clientes.get(i).codigo).execute();
            }
            ActiveAndroid.setTransactionSuccessful();
            return true;
        }catch (Exception e) {
            return false;
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    public void setAsReadyToSend(){
        this.isReadyToSend = true;
    }

    @Override
    public boolean readyToSend() { return this.isReadyToSend; }

    @Override
    public boolean isSent() { return (flagEnviado == 1);}

    /**
     * Answers are never written to SD: this always reports false and setAsSavedToSD does nothing.
     */
    @Override
    public boolean isSavedToSD() { return false; }

    @Override
    public void setAsSent(Context context) { flagEnviado = 1;}

    @Override
    public void setAsSavedToSD(Context context) {}

    /**
     * Choices are read back from the single text column by splitting it on the '|' delimiter
     * field.
     */
    public String[] getChoices() {
        return StringUtils.split(this.text, this.delimiter);
    }

    public String getQuestionId() {
        return this.questionID;
    }

    public String getText() {
        return this.text;
    }

    public static void deleteDb() {
        ActiveAndroid.beginTransaction();
        try {
            new Delete().from(Answer.class).execute();
            // Clearing the SQLITE_SEQUENCE row for the table restarts its autoincrement ids; both
            // statements share the transaction, and if either throws the transaction ends
            // unmarked, so the rows come back, before the exception propagates.
            SQLiteUtils.execSql("DELETE FROM SQLITE_SEQUENCE WHERE NAME = 'Answer'");
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }
}
