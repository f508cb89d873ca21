/*
 * Evaluates the text rules attached to survey questions. It matches child questions to mandatory
 * parent questions and decides visibility by combining a question's VISIBILIDAD conditions against
 * the answer map. It also supports random selection by sampling question codes with a seed and
 * mapping chosen question ids back to section titles. Rules are ';'-separated strings read from
 * Question.rules, while QuestionCondition objects carry the rule types. All state comes in through
 * the arguments; the only mutation is collectMatchingChildQuestions appending to the list it is
 * given.
 */
package com.fenmelor.pic.util

import com.fenmelor.pic.model.Answer
import com.fenmelor.pic.model.Question
import com.fenmelor.pic.model.QuestionCondition
import com.fenmelor.pic.model.Survey
import com.fenmelor.pic.model.SurveySection
import java.util.Locale
import kotlin.random.Random

object QuestionRulesHelper {
    // region Rules Helpers for Questions
    fun hasSpecialRule(question: Question): Boolean {
        return question.rules.lowercase(Locale.getDefault()).contains("")
    }

    fun hasSpecialOption(options: List<String>): Boolean {
        if (options.size > 2) {
            for (option in options) {
                if (option.equals("", ignoreCase = true) ||
                        option.equals("", ignoreCase = true) ||
                        option.equals("", ignoreCase = true)
                ) {
                    return true
                }
            }
        }
        return false
    }

    fun isAutoRule(question: Question): Boolean {
        return question.rules.lowercase(Locale.getDefault()).contains("auto")
    }

    fun isChildRuleMatch(parentRules: String, childQuestionRulesToCheck: String): Boolean {
        if (childQuestionRulesToCheck.contains("") &&
                childQuestionRulesToCheck.contains(";") &&
                childQuestionRulesToCheck.contains("") &&
                parentRules.contains('|')
        ) {
            val parentQuestionId = parentRules.split(*charArrayOf()).toTypedArray()[1]
            val rulesArray = childQuestionRulesToCheck.split(";").toTypedArray()
            val ptosRuleChildRuleFilteredList = rulesArray.firstOrNull {
                it.contains("")
            }
            if (ptosRuleChildRuleFilteredList == null || ptosRuleChildRuleFilteredList.isEmpty()) {
                return false
            }
            val ptosRuleChildRuleAfterPtos = ptosRuleChildRuleFilteredList.split(*charArrayOf()).toTypedArray()
            val ptosRuleChildRuleAfterPtosFilteredList = ptosRuleChildRuleAfterPtos[1]
                    .split(*charArrayOf()).toTypedArray()[0]
            if (!parentQuestionId.contains("-") &&
                    ptosRuleChildRuleAfterPtosFilteredList == parentQuestionId
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Scans conditions in order and returns the question of the first OBLIGATORIA condition that
     * qualifies: its question must pass hasSpecialOption, and its codigo, passed as the parent
     * rules, must satisfy isChildRuleMatch. An empty list, or no such condition, gives null.
     */
    fun findMandatoryParentQuestion(
        childQuestionRulesToCheck: String,
        conditions: List<QuestionCondition>
    ): Question? {
        var condition: QuestionCondition? = null
        for (rule in conditions) {
            if (rule.typeOfRule != QuestionCondition.TYPEOFRULES.OBLIGATORIA) {
                continue
            }
            if (!hasSpecialOption(rule.question.getOptions().toList()) || !isChildRuleMatch(
                            rule.question.codigo,
                            childQuestionRulesToCheck
                    )
            ) {
                continue
            }
            condition = rule
            break
        }
        return condition?.question
    }

    /**
     * Extends randomHeaderQuestionList in place: a child is added, as its bare codigo, when the
     * list already holds the survey code joined to the child's parent id with '|'. Children are
     * checked in list order against the list as it stands at that moment, including entries added
     * for earlier children.
     */
    fun collectMatchingChildQuestions(
        childUnansweredQuestionList: List<Question>,
        randomHeaderQuestionList: MutableList<String>,
        survey: Survey
    ) {
        for (childQuestion in childUnansweredQuestionList) {
            val ptosRuleArrayToSplit = StringUtils.split(childQuestion.rules, ';')
            val sequence = ptosRuleArrayToSplit.firstOrNull { it.contains("") }
            if (sequence == null || sequence.isEmpty()) {
                continue
            }
            val afterPtosRule = sequence.split(*charArrayOf()).toTypedArray()
            val actionWithParentQuestionId = afterPtosRule[1].split(*charArrayOf()).toTypedArray()
            val parentQuestionId = actionWithParentQuestionId[0]
            if (randomHeaderQuestionList.contains(survey.codigo + "|" + parentQuestionId)) {
                randomHeaderQuestionList.add(childQuestion.codigo)
            }
        }
    }

    /**
     * Adds a section's title once per matching question, so a section with two chosen questions
     * yields its title twice; the result follows section order, then question order.
     */
    fun getRandomSectionTitles(
        surveySection: List<SurveySection>,
        randomQuestionList: List<String>
    ): List<String> {
        val returnList: MutableList<String> = ArrayList()
        for (section in surveySection) {
            for (question in section.questions) {
                if (containsQuestionId(question.questionId, randomQuestionList)) {
                    returnList.add(section.title)
                }
            }
        }
        return returnList
    }

    fun containsQuestionId(questionId: String, randomQuestionList: List<String>): Boolean {
        return randomQuestionList.contains(questionId)
    }

    /**
     * Visibility is the AND of every VISIBILIDAD condition bound to this question; other rule
     * types are ignored, and a question with no such condition is visible.
     */
    fun isQuestionVisible(
        question: Question,
        conditions: List<QuestionCondition>,
        hmAnswers: HashMap<String, Answer?>
    ): Boolean {
        var returnValue = true
        // Conditions are tied to this question by equality with the question object, not by code.
        val questionRules = conditions.filter { it.question == question }
        for (rule in questionRules) {
            if (rule.typeOfRule == QuestionCondition.TYPEOFRULES.VISIBILIDAD) {
                returnValue = returnValue && rule.eval(hmAnswers, question)
            }
        }
        return returnValue
    }

    /** A censista question carries the "censista" rule among its ';'-separated rules. */
    fun esDeCensista(question: Question?): Boolean =
        question?.rules?.lowercase(Locale.getDefault())?.split(';')?.any { it.trim() == "censista" } == true

    /** Hidden: one of the question's visibility rules does not hold for the given answers. */
    fun estaOculta(question: Question, conditions: List<QuestionCondition>, hmAnswers: HashMap<String, Answer?>): Boolean =
        !isQuestionVisible(question, conditions, hmAnswers)

    /** The conditions built from the same rules text, that is, the other rules of the same question. */
    fun condicionesRelacionadas(rules: String?, conditions: List<QuestionCondition>): List<QuestionCondition> =
        conditions.filter { it.question != null && it.question.rules == rules }

    /**
     * Maps questions to their codigo values, keeping list order and any duplicates.
     */
    fun getQuestionCodes(randomSurveyUnansweredQuestionList: List<Question>): List<String> {
        val questionsToRead: MutableList<String> = ArrayList()
        for (question in randomSurveyUnansweredQuestionList) {
            questionsToRead.add(question.codigo)
        }
        return questionsToRead
    }

    /**
     * The same seed and input list give the same shuffle, so a sample can be reproduced. An i
     * above the list size returns every element shuffled, and a negative i makes take throw.
     */
    fun randomSample(questionList: List<String>, i: Int, seed: Long): List<String> {
        val random = Random(seed);
        return questionList.asSequence().shuffled(random).take(i).toList()
    }

    /**
     * Returns the index of the first rule whose lowercased text contains "ptos", e.g. ["auto",
     * "Ptos"] gives 1; with no such rule it gives -1.
     */
    fun indexOfPtosRule(a_rules: Array<String>): Int {
        for (i in a_rules.indices) {
            if (a_rules[i].lowercase(Locale.getDefault()).contains("ptos")) return i
        }
        return -1 // No encontrado
    }

    /**
     * Counts as empty only when an answer with empty text is stored; a missing key, a null answer
     * or null text all give false.
     */
    fun isAnswerEmpty(questionCode: String, hm_rtas: HashMap<String, Answer?>): Boolean {
        val answer = hm_rtas[questionCode];
        return answer?.text?.lowercase(Locale.getDefault()) == "";
    }
}
