/*
 * Checks the generated data-binding classes on a fresh app. One test adds a page whose base
 * inflates a recovery binding and follows a view model into an included layout. The other inflates
 * every layout the mapper knows and checks its class name and that every view field is filled.
 */
package com.dravelio.ring.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.frame.base.BaseVbFragment;
import com.dravelio.ring.DataBinderMapperImpl;
import com.dravelio.ring.FreshApp;
import com.dravelio.ring.health.sleep.SleepStaticsViewModel;
import com.tomfitpro.ring.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    @Rule
    public final FreshApp fresh = new FreshApp();

    /** A recovery page built as RecoveryDetailFragment is: its view-binding base inflates the binding. */
    public static class RecoveryPage extends BaseVbFragment<FragmentRecoveryDetailBinding> {
        /**
         * Both hooks are left empty, so only the base class's inflation runs and no data is
         * loaded.
         */
        @Override
        protected void initBinding() {
        }

        @Override
        protected void loadData() {
        }
    }

    @Test
    public void recoveryPageBindsItsIncludesAndHandsTheSleepModelOn() {
        AppCompatActivity activity = fresh.open(AppCompatActivity.class);
        RecoveryPage page = new RecoveryPage();
        // commitNow adds the fragment at once, so its view exists on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        FragmentRecoveryDetailBinding binding = DataBindingUtil.getBinding(page.requireView());
        // recoverySleep wraps a further include, so this reaches a view two layouts deep.
        assertNotNull(binding.recoverySleep.included.tvSleepTimeHour);
        SleepStaticsViewModel sleep = new SleepStaticsViewModel((Application) RuntimeEnvironment.getApplication());
        binding.setSleepViewModel(sleep);
        // The variable reaches the included binding only once pending bindings run.
        binding.executePendingBindings();
        assertSame(sleep, binding.recoverySleepRatio.getSleepViewModel());
    }

    @Test
    public void everyMapperLayoutInflatesWithItsBinding() throws Exception {
        AppCompatActivity activity = fresh.open(AppCompatActivity.class);
        FrameLayout parent = new FrameLayout(activity);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int count = 0;
        for (Field layout : R.layout.class.getFields()) {
            String name = layout.getName();
            // The mapper knows a layout by its tag, layout/<name>_0, and 0 means data binding made
            // no class for it.
            if (mapper.getLayoutId("layout/" + name + "_0") == 0) {
                continue;
            }
            ViewDataBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(), layout.getInt(null), parent, false);
            StringBuilder impl = new StringBuilder();
            // Builds the expected class name from the layout name: fragment_recovery_detail gives
            // FragmentRecoveryDetail, then BindingImpl is added.
            for (String part : name.split("_")) {
                impl.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            assertEquals(impl + "BindingImpl", binding.getClass().getSimpleName());
            // The public, non-static fields of the generated superclass are the bound views and
            // includes; each must be set after inflation.
            for (Field view : binding.getClass().getSuperclass().getDeclaredFields()) {
                if (Modifier.isPublic(view.getModifiers()) && !Modifier.isStatic(view.getModifiers())) {
                    assertNotNull(name + "." + view.getName(), view.get(binding));
                }
            }
            count++;
        }
        // The number of layouts with bindings; adding or removing one changes it.
        assertEquals(50, count);
    }
}
