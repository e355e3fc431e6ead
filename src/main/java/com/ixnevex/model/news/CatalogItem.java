package com.ixnevex.model.news;

/** The catalog (column) an article is opened from. */
public class CatalogItem {
}
