/*
 * Receives click and long-click events for an ArticleItem with its list position; implementations
 * must be Serializable.
 */
package com.fenmelor.pic.articlelist.adapter

import articlelist.adapter.ArticleItem
import java.io.Serializable

interface IArticleSimpleCallback : Serializable {
    fun onArticleSimpleClick(item: ArticleItem, position: Int)

    fun onArticleSimpleLongClick(item: ArticleItem, position: Int)
}
