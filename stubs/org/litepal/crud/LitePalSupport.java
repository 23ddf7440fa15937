// Stand-in for LitePal (org.litepal.guolindev:core), not served by the registry: the base class of
// the app's stored models. Each subclass is a table named after the class; its plain fields
// (String, numbers, booleans, inherited ones too) are the columns, and baseObjId is the row id.
package org.litepal.crud;

import java.util.HashSet;
import java.util.Set;

public class LitePalSupport {

    long baseObjId;
    final Set<String> fieldsToSetToDefault = new HashSet<>();

    public long getBaseObjId() {
        return baseObjId;
    }

    /** Inserts this model, or writes it to its row when it was saved or found before. */
    public boolean save() {
        return DataHandler.save(this);
    }

    /** Writes every field of this model to the row with the given id; returns the rows changed. */
    public int update(long id) {
        return DataHandler.update(this, id);
    }

    /** Deletes this model's row; returns the rows deleted. */
    public int delete() {
        return DataHandler.delete(this);
    }

    /** The named field goes back to its default value when this model is next saved or updated. */
    public void setToDefault(String fieldName) {
        fieldsToSetToDefault.add(fieldName);
    }
}
