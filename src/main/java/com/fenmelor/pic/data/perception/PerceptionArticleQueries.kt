/*
 * Looks up a stored perception article row by its article code, passing the code as a bound query
 * parameter.
 */
package com.fenmelor.pic.data.perception

import com.fenmelor.pic.model.orders.perception.PerceptionArticle
import com.fenmelor.pic.util.BaseQueries

class PerceptionArticleQueries : BaseQueries<PerceptionArticle>() {
    fun findPerceptionByArticle(articleCode: String?) : PerceptionArticle?{
        return where("articleCode = ?", articleCode).executeSingle()
    }
}
