/*
 * Inflates every layout the data binding mapper knows and checks that each comes back as the Impl
 * class named after the layout, with every public view field bound. It then sets variables on two
 * bindings and reads the text they produce. Last, it checks that the mapper refuses a view whose
 * tag names another layout.
 */
package org.syrivio.salahtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.syrivio.salahtime.model.SalahTime;
import org.syrivio.salahtime.model.Topic;

import unnamed.ItemTopicLayoutBinding;
import unnamed.SalahTimeBinding;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    @After
    public void reset() {
        TestSupport.reset();
    }

    @Test
    public void everyLayoutInflatesIntoItsBindingWithItsViewsAndShowsItsVariables() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);

        // Only the keys, the layout resource ids, are used. The count check makes an added or
        // dropped layout fail here before the loop runs.
        SparseIntArray layouts = org.syrivio.salahtime.DataBinderMapperImpl.layoutIds;
        assertEquals(53, layouts.size());
        for (int i = 0; i < layouts.size(); i++) {
            int layout = layouts.keyAt(i);
            String name = context.getResources().getResourceEntryName(layout);
            // No parent and attachToParent false give a detached binding, which is enough to check
            // the class and its fields.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, null, false);
            StringBuilder impl = new StringBuilder();
            // Builds the expected class name from the resource name: item_topic_layout gives
            // ItemTopicLayout, then BindingImpl is appended in the assert.
            for (String part : name.split("_")) {
                impl.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            assertEquals(name, impl + "BindingImpl", binding.getClass().getSimpleName());
            // The public view fields are declared on the binding class the Impl extends, hence
            // getSuperclass. A null field would mean an id of the layout was not found in the
            // inflated views.
            for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
                if (Modifier.isPublic(field.getModifiers()) && View.class.isAssignableFrom(field.getType())) {
                    assertNotNull(name + "." + field.getName(), field.get(binding));
                }
            }
        }

        ItemTopicLayoutBinding row = DataBindingUtil.inflate(inflater, R.layout.item_topic_layout, null, false);
        Topic topic = new Topic();
        topic.status = "approved";
        row.setModel(topic);
        // Applies the variables now rather than on the next frame, so the text can be read
        // straight after.
        row.executePendingBindings();
        assertEquals("approved", row.statusView.getText().toString());

        SalahTimeBinding home = DataBindingUtil.inflate(inflater, R.layout.fragment_add_salah_time, null, false);
        SalahTime salahTime = new SalahTime();
        salahTime.setFajr("05:10");
        home.setSalahTime(salahTime);
        home.setSubtitleText("Imran");
        home.executePendingBindings();
        assertEquals("05:10", home.fajrSalTv.getText().toString());
        // The layout builds a longer sentence around the subtitle text, and that view is a field
        // only the Impl class has, hence the cast.
        assertEquals("Send JazakAllah Khair to Imran",
                ((unnamed.FragmentAddSalahTimeBindingImpl) home).mJazakAllahTv.getText().toString());

        // A view of another layout is refused rather than wrapped in the wrong binding.
        View stranger = new FrameLayout(context);
        // The tag names fragment_topic while the layout id asked for is activity_login, so the
        // mapper's tag check fails and it throws.
        stranger.setTag("layout/fragment_topic_0");
        assertThrows(IllegalArgumentException.class, () -> new org.syrivio.salahtime.DataBinderMapperImpl()
                .getDataBinder(null, stranger, R.layout.activity_login));
    }
}
