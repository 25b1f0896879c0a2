/*
 * Lazily creates one process-wide holder for the current FilterModel, so every caller of
 * getInstance shares the same filter state. setFilterModel swaps that shared model for all later
 * readers.
 */
package com.bravedex.gameon.util;

public class FilterHolder {
    private static FilterHolder filterHolder;
    private FilterModel filterModel;


    private FilterHolder() {
        // Starts from a FilterModel holding its default placeholder values.
        filterModel = new FilterModel();
    }

    public static FilterHolder getInstance() {
        if (filterHolder != null)
            return filterHolder;
        return filterHolder = new FilterHolder();
    }

    public FilterModel getFilterModel() {
        return filterModel;
    }

    public void setFilterModel(FilterModel filterModel) {
        this.filterModel = filterModel;
    }
}
