package com.fenmelor.pic.data;

import com.fenmelor.pic.model.Question;
import com.fenmelor.pic.util.BaseQueries;

/**
 * Question codes are namespaced by survey ("S1|7"). A child question has conditions of its own
 * (QuestionCondition.question); a header question has none but others depend on it
 * (QuestionCondition.questionToCheck); a question without rules has neither. Unanswered means
 * the client has no Answer for it.
 */
public class QuestionQueries extends BaseQueries<Question> {

    private static final String HAS_CONDITIONS = "Id IN (SELECT question FROM QuestionCondition)";
    private static final String IS_CHECKED = "codigo IN (SELECT questionToCheck FROM QuestionCondition)";

    public Question getByCodigo(String codigo) {
        where("codigo = ?", codigo);
        return executeSingle();
    }

    public QuestionQueries findHeaderUnansweredQuestions(String surveyCodigo, String clienteCodigo) {
        unanswered(surveyCodigo, clienteCodigo);
        where("NOT " + HAS_CONDITIONS + " AND " + IS_CHECKED);
        return this;
    }

    public QuestionQueries findChildUnansweredQuestions(String surveyCodigo, String clienteCodigo) {
        unanswered(surveyCodigo, clienteCodigo);
        where(HAS_CONDITIONS);
        return this;
    }

    public QuestionQueries findUnansweredQuestionsWithoutRules(String surveyCodigo, String clienteCodigo) {
        unanswered(surveyCodigo, clienteCodigo);
        where("NOT " + HAS_CONDITIONS + " AND NOT " + IS_CHECKED);
        return this;
    }

    private void unanswered(String surveyCodigo, String clienteCodigo) {
        where("codigo LIKE ? AND codigo NOT IN (SELECT questionID FROM Answer WHERE clienteCodigo = ?)",
                surveyCodigo + "|%", clienteCodigo);
    }
}
