/*
 * Creates QuestionCondition rows linking a question, a rule string and a survey, and clears the
 * whole table inside one transaction.
 */
package app.dao

import com.activeandroid.ActiveAndroid
import com.activeandroid.query.Delete
import com.activeandroid.util.SQLiteUtils
import com.fenmelor.pic.model.Question
import com.fenmelor.pic.model.QuestionCondition
import com.fenmelor.pic.model.Survey

class QuestionConditionRepository {

    fun saveQuestionCondition(question: Question, rule: String, survey: Survey) {
        val questionCondition = QuestionCondition(question, rule, survey)
        questionCondition.save()
    }

    fun deleteAll() {
        ActiveAndroid.beginTransaction()
        try {
            Delete().from(QuestionCondition::class.java).execute<QuestionCondition>()
            // Deleting the sequence row restarts ids. Because endTransaction runs in finally, both
            // steps are rolled back if either throws before setTransactionSuccessful.
            SQLiteUtils.execSql("DELETE FROM SQLITE_SEQUENCE WHERE NAME = 'QuestionCondition'")
            ActiveAndroid.setTransactionSuccessful()
        } finally {
            ActiveAndroid.endTransaction()
        }
    }
}
