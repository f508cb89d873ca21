/*
 * Represents a survey section that caches the Question rows linked to it through their
 * surveySection column. getQuestions loads the list on first use, or again when asked to reload.
 * tienePreguntasVigentes walks the cached list, so questions changed in the database after loading
 * are not seen until a reload.
 */
package com.fenmelor.pic.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.fenmelor.pic.util.EntityBase;

import java.util.ArrayList;
import java.util.List;

@Table(name = "SurveySection")
public class SurveySection extends EntityBase<SurveySection> {
    @Column
    public String title;
    @Column
    public Survey survey;

    /** Loaded once from the questions pointing at this section; null means not loaded. */
    public List<Question> questionList;

    public List<Question> getQuestions() {
        return getQuestions(false);
    }

    public List<Question> getQuestions(boolean recargar) {
        if (recargar || questionList == null)
            questionList = getId() != null ? getMany(Question.class, "surveySection") : new ArrayList<Question>();
        return questionList;
    }

    public boolean tienePreguntasVigentes() {
        for (Question q : getQuestions()) {
            if (q.esVigente()) return true;
        }
        return false;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSurvey(Survey survey) {
        this.survey = survey;
    }

    public void setQuestionList(List<Question> questionList) {
        this.questionList = questionList;
    }
}
