/*
 * Models the three outcomes of loading one article's detail: the detail with its price lists, a
 * failure with a title and description, or no result.
 */
package com.fenmelor.pic.domain

import articlelist.adapter.ArticleDetail
import articlelist.adapter.ArticlePriceList

sealed class ArticleDetailResult {

    data class DataResult(
        val detail: ArticleDetail,
        val listasConPrecios: ArticlePriceList
    ) : ArticleDetailResult()

    data class FailedResult(
        val errorTitle: String,
        val descriptionError: String
    ) : ArticleDetailResult() {
        /**
         * Builds a failure from a description alone, leaving the title blank.
         */
        constructor(descriptionError: String) : this("", descriptionError)
    }

    object EmptyResult : ArticleDetailResult()
}
