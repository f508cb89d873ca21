/*
 * Finds which session survey applies to a client for a given survey kind, and decides whether that
 * survey counts as complete, incomplete or not found. findSurveyMatch builds a SurveyMatch holding
 * the survey code, name, visible question count and adjusted count. getSurveyDataResult later
 * reads such a match from a ProfileData together with its max and partial count maps. It then
 * compares those counts with saved answer lists from the session manager.
 */
package com.fenmelor.pic.util;

import android.os.Bundle;

import app.repository2.SurveyRepository;
import com.fenmelor.pic.domain.ProfilePdvState;
import com.fenmelor.pic.model.Answer;
import com.fenmelor.pic.model.Cliente;
import com.fenmelor.pic.model.MyApp;
import com.fenmelor.pic.model.Survey;
import com.fenmelor.pic.util.enums.SpecificSurveyEnum;
import com.fenmelor.pic.util.enums.SurveyDataEnumResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class RelevamientoDataUtils {
    public RelevamientoDataUtils() {
    }

    /**
     * Returns the first session survey whose code is among the target ids, that is currently
     * valid, and whose lowercased name contains sse's text. The target ids are the rate-my-app survey
     * for RATE_MY_APP, the current survey for COORDINATES, and otherwise the client's census ids.
     * Returns null when nothing matches.
     */
    public static RelevamientoDataUtils.SurveyMatch findSurveyMatch(Cliente cliente, SpecificSurveyEnum sse, boolean isPerfectStore) {
        ArrayList<String> targetIds = new ArrayList<>();
        SurveyRepository surveyRepository = MyApp.getInstance().surveyRepository;
        switch(sse) {
            case RATE_MY_APP:
                Survey rateMyApp = surveyRepository.getRateMyAppSurvey();
                if (rateMyApp != null) {
                    // If there is no rate-my-app survey, the list stays empty and no survey can match.
                    targetIds = new ArrayList<String>() {
                        {
                            this.add(rateMyApp.codigo);
                        }
                    };
                }
                break;
            case COORDINATES:
                Survey currentSurvey = surveyRepository.getCurrentSurvey();
                if (currentSurvey != null) {
                    targetIds = new ArrayList<String>() {
                        {
                            this.add(currentSurvey.codigo);
                        }
                    };
                }
                break;
            default:
                targetIds = Survey.GetCollectionCensosId(cliente);
        }

        // Candidates come from the session's census list, so a target id matches only if the
        // session also holds that survey.
        List<Survey> surveysAll = MyApp.getInstance().sessionManager.getCensos();
        Iterator surveyIterator = surveysAll.iterator();

        // The outer loop runs once: the inner loop returns on the first match, and null is
        // returned when the iterator runs out.
        while(true) {
            while(surveyIterator.hasNext()) {
                Survey rec = (Survey)surveyIterator.next();
                String id = rec.codigo;
                String name = rec.nombre;
                boolean isActive = rec.esVigente();
                // Null checks come first. Only the name is lowercased before the contains test
                // against sse's text.
                if (name != null && targetIds != null && targetIds.contains(id) && isActive && name.toLowerCase().contains(sse.getText())) {
                    // Answers are loaded as optional only for the rate-my-app kind, with the texts
                    // compared ignoring case.
                    boolean isOptional = sse.getText().equalsIgnoreCase(SpecificSurveyEnum.RATE_MY_APP.getText());
                    HashMap<String, Answer> matchedIdAnswers = MyApp.getInstance().sessionManager.respuestasDeEncuesta(rec, cliente, isOptional);
                    // The perfect-store filter applies only when the caller asks for it and sse's
                    // lowercased text contains the perfect-store text.
                    int total = MyApp.getInstance().sessionManager.contarPreguntasVisibles(rec.codigo, isPerfectStore && sse.getText().toLowerCase().contains(SpecificSurveyEnum.PERFECT_STORE.getText()), false);
                    int max = MyApp.getInstance().sessionManager.ajustarPreguntasVisibles(rec, matchedIdAnswers, total);
                    Bundle args = new Bundle();
                    args.putInt("pantalla", 7);
                    // Example: survey code "17" gives the key "RELEV17". The match stores the
                    // visible total, and the adjusted count as done.
                    String surveyKey = "RELEV" + id;
                    return new RelevamientoDataUtils.SurveyMatch(surveyKey, id, name, total, max);
                }
            }

            return null;
        }
    }

    public static SurveyDataEnumResult getSurveyDataResult(ProfilePdvState.ProfileData pe, Cliente cliente) {
        // With no profile data, the survey is treated as complete.
        if (pe == null) {
            return new SurveyDataEnumResult.SurveyCompleteResult("");
        } else {
            SurveyMatch match = pe.getSurveyMatch();
            HashMap<String, Integer> maxMap = pe.getMaxCounts();
            HashMap<String, Integer> partialMap = pe.getPartialCounts();
            // The getCodigoCensista value may hold several dot-separated codes. Answers are
            // gathered for the whole string and for each piece.
            String partialSurvey = MyApp.getInstance().sessionManager.getCodigoCensista();
            if (match == null) {
                return new SurveyDataEnumResult.SurveyNotFoundResult("");
            } else {
                String targetSurveyId = match.getCode();
                int max1 = match.getTotal();
                match.getDone();
                int max;
                // Missing map entries count as 0.
                if (maxMap.get(targetSurveyId) != null) {
                    max = maxMap.get(targetSurveyId);
                } else {
                    max = 0;
                }

                int partial;
                if (partialMap.get(targetSurveyId) != null) {
                    partial = partialMap.get(targetSurveyId);
                } else {
                    partial = 0;
                }

                String[] arraySurveys = StringUtils.split(partialSurvey, '.');
                List<List<?>> surveyQuestions = new ArrayList<>();
                surveyQuestions.add(MyApp.getInstance().sessionManager.respuestasPorCensistaYCliente(targetSurveyId, partialSurvey, cliente.codigo, true));

                for (String s : arraySurveys) {
                    surveyQuestions.add(MyApp.getInstance().sessionManager.respuestasPorCensistaYCliente(targetSurveyId, s, cliente.codigo, true));
                }

                // Complete as soon as one question list matches the pending count
                for (List<?> questionList : surveyQuestions) {
                    // Counts saved answers beyond the partial count, floored at 0. Example: total
                    // 10, max 4, partial 2 and a list of 8 answers give 6, which equals 10 - 4, so
                    // the survey is complete.
                    int savedDif = questionList.size() - partial;
                    savedDif = savedDif < 0 ? 0 : savedDif;
                    if (max1 - max == savedDif) {
                        return new SurveyDataEnumResult.SurveyCompleteResult("");
                    }
                }

                // When no list matched, the incomplete match from the profile is reported, or
                // complete when there is none.
                match = pe.getIncompleteSurveyMatch();
                return match != null ? new SurveyDataEnumResult.SurveyIncompleteResult(match) : new SurveyDataEnumResult.SurveyCompleteResult("");
            }
        }
    }

    /**
     * Survey lookup result: id is the "RELEV"-prefixed key, code is the survey code, total is the
     * visible question count and done is the adjusted count passed in by findSurveyMatch.
     */
    public static class SurveyMatch {
        public String id;
        public String code;
        public String name;
        public int total;
        public int done;

        public SurveyMatch(String id, String code, String name, int total, int done) {
            this.id = id;
            this.code = code;
            this.name = name;
            this.total = total;
            this.done = done;
        }

        public int getTotal() {
            return this.total;
        }

        public int getDone() {
            return this.done;
        }

        public String getName() {
            return this.name;
        }

        public String getCode() {
            return this.code;
        }

        public String getId() {
            return this.id;
        }
    }
}
