/*
 * Empty marker type; ArticleListNavDirectionsAction accepts it in a constructor that ignores it.
 */
package com.fenmelor.pic.articlelist;

public final class ArticleListArgsMarker {
}
