package com.fenmelor.pic.data;

import com.fenmelor.pic.model.Survey;
import com.fenmelor.pic.util.BaseQueries;
import com.fenmelor.pic.util.enums.SpecificSurveyEnum;

import java.util.List;

/**
 * Surveys by code, and the specific surveys recognised by their name (SpecificSurveyEnum text,
 * case-insensitive).
 */
public class SurveyQueries extends BaseQueries<Survey> {

    public Survey getByCodigo(String codigo) {
        where("codigo = ?", codigo);
        return executeSingle();
    }

    public List<Survey> findPerfectStoreSurveyList() {
        return byName(SpecificSurveyEnum.PERFECT_STORE).execute();
    }

    public Survey findRateMyAppSurvey() {
        return byName(SpecificSurveyEnum.RATE_MY_APP).executeSingle();
    }

    public Survey findCoordinatesSurvey() {
        return byName(SpecificSurveyEnum.COORDINATES).executeSingle();
    }

    private SurveyQueries byName(SpecificSurveyEnum survey) {
        where("LOWER(nombre) LIKE ?", "%" + survey.getText() + "%");
        return this;
    }
}
