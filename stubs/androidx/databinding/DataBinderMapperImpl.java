/*
 * Stand-in for the class the data-binding compiler generates in an Android Gradle build: it maps
 * the app's data-binding layouts to their *BindingImpl classes. This build has no such compiler.
 */
package androidx.databinding;

import android.view.View;

import com.lanvavia.app.R;
import com.lanvavia.app.databinding.*;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new DataBinderMapper() {
            @Override
            public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
                if (layoutId == R.layout.bind_layout) return new BindLayoutBindingImpl(component, view);
                if (layoutId == R.layout.item_single_text) return new ItemSingleTextBindingImpl(component, view);
                if (layoutId == R.layout.person_heart_text) return new PersonHeartTextBindingImpl(component, view);
                if (layoutId == R.layout.rv_bind_setting) return new RvBindSettingBindingImpl(component, view);
                if (layoutId == R.layout.rv_date_week) return new RvDateWeekBindingImpl(component, view);
                if (layoutId == R.layout.rv_function) return new RvFunctionBindingImpl(component, view);
                if (layoutId == R.layout.rv_temp_hint) return new RvTempHintBindingImpl(component, view);
                if (layoutId == R.layout.shi_rv_menral_hint) return new ShiRvMenralHintBindingImpl(component, view);
                return null;
            }

            @Override
            public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
                return null;
            }

            @Override
            public int getLayoutId(String tag) {
                // tags read "layout/<name>_0"
                if (tag == null || !tag.startsWith("layout/")) return 0;
                switch (tag.substring(7, tag.lastIndexOf('_'))) {
                    case "bind_layout": return R.layout.bind_layout;
                    case "item_single_text": return R.layout.item_single_text;
                    case "person_heart_text": return R.layout.person_heart_text;
                    case "rv_bind_setting": return R.layout.rv_bind_setting;
                    case "rv_date_week": return R.layout.rv_date_week;
                    case "rv_function": return R.layout.rv_function;
                    case "rv_temp_hint": return R.layout.rv_temp_hint;
                    case "shi_rv_menral_hint": return R.layout.shi_rv_menral_hint;
                    default: return 0;
                }
            }

            @Override
            public String convertBrIdToString(int id) {
                return null;
            }
        });
    }
}
