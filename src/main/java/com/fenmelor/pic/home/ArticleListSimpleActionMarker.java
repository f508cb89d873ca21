package com.fenmelor.pic.home;

/**
 * Marker type that selects an overloaded constructor of the article list action.
 */
public final class ArticleListSimpleActionMarker {
}
