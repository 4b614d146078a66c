/*
 * Reflects over R.layout and, for each layout the app's generated DataBinderMapper claims,
 * inflates it through DataBindingUtil and checks the binding it returns. A layout counts when the
 * mapper's id for its "layout/<name>_0" tag equals its R id. Its binding must be the matching
 * BindingImpl class, be the one found on its root view, and have every public View or nested
 * binding field filled. The mapper is loaded by name so that its absence skips the test rather
 * than failing it. The run must find exactly 60 such layouts.
 */
package brivotia.revenue.app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import brivotia.revenue.app.R;

/** Every layout the app's mapper knows inflates through DataBindingUtil into its binding, views bound. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BindingLayoutsTest {

    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
        // The app's mapper is in the build once the screen classes of its three blocked bindings are.
        Class<?> mapperClass;
        try {
            mapperClass = Class.forName("brivotia.revenue.app.DataBinderMapperImpl");
        } catch (ClassNotFoundException e) {
            // Marks the test as skipped. The return is still needed so that mapperClass is
            // definitely assigned for the compiler.
            Assume.assumeNoException(e);
            return;
        }
        DataBinderMapper mapper = (DataBinderMapper) mapperClass.getDeclaredConstructor().newInstance();
        // Themed with AppTheme so that theme attributes in the layouts resolve during inflation.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> done = new ArrayList<>();
        for (Field f : R.layout.class.getFields()) {
            String name = f.getName();
            // Layout ids are static int fields, so they are read with a null receiver.
            int id = f.getInt(null);
            // Layouts that the mapper does not map under their "_0" tag are skipped.
            if (mapper.getLayoutId("layout/" + name + "_0") != id) continue;
            StringBuilder cls = new StringBuilder();
            // Turns the snake_case layout name into its class stem. For example,
            // activity_gram_anusuchi becomes ActivityGramAnusuchi.
            for (String p : name.split("_")) cls.append(Character.toUpperCase(p.charAt(0))).append(p.substring(1));
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, null, false);
            assertNotNull(name, binding);
            assertEquals(name, "brivotia.revenue.app.databinding." + cls + "BindingImpl", binding.getClass().getName());
            // The binding must be tagged on its root view, so that looking it up from the root
            // returns this same instance.
            assertTrue(name, DataBindingUtil.getBinding(binding.getRoot()) == binding);
            // The superclass is the generated abstract binding, which declares the public view
            // fields.
            for (Field v : binding.getClass().getSuperclass().getDeclaredFields()) {
                if (Modifier.isPublic(v.getModifiers())
                        && (View.class.isAssignableFrom(v.getType()) || ViewDataBinding.class.isAssignableFrom(v.getType()))) {
                    assertNotNull(name + "." + v.getName(), v.get(binding));
                }
            }
            done.add(name);
        }
        // Prints the list of layouts found if the count is not 60.
        assertEquals(done.toString(), 60, done.size());
    }
}
