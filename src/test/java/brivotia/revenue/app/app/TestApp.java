package brivotia.revenue.app.app;

import androidx.core.content.FileProvider;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * The application under Robolectric (which takes Test + the manifest's application class): App,
 * with WorkManager initialised for it as the startup provider of a device's merged manifest does
 * (Robolectric merges no library manifest). Each test has a new application and data directory,
 * so WorkManager's instance and FileProvider's cached roots of the one before are dropped first,
 * and ButterKnife's click debounce is enabled again.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        super.onCreate();
        try {
            for (String name : new String[]{"sDelegatedInstance", "sDefaultInstance"}) {
                Field f = WorkManagerImpl.class.getDeclaredField(name);
                f.setAccessible(true);
                f.set(null, null);
            }
            // ButterKnife's click debounce is re-enabled by a task on the main looper; a test that
            // ends before it runs would leave every later ButterKnife click ignored
            Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        WorkManager.initialize(this, new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build());
    }
}
