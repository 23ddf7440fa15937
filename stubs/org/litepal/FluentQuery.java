// Stand-in for LitePal (org.litepal.guolindev:core), not served by the registry: the query that
// LitePal.where(conditions) returns.
package org.litepal;

import org.litepal.crud.DataHandler;

import java.util.List;

/**
 * LitePal's select, order, limit and offset steps are absent, so the query carries only the where
 * conditions.
 */
public class FluentQuery {

    final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return DataHandler.find(modelClass, conditions, null, null);
    }

    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = DataHandler.find(modelClass, conditions, "id asc", "1");
        return list.isEmpty() ? null : list.get(0);
    }

    public <T> T findLast(Class<T> modelClass) {
        List<T> list = DataHandler.find(modelClass, conditions, "id desc", "1");
        return list.isEmpty() ? null : list.get(0);
    }
}
