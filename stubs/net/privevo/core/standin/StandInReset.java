package net.privevo.core.standin;

import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

/**
 * Part of the stand-in for libprivevo: Robolectric calls the resetters of the shadows that
 * robolectric.properties registers only through a ShadowProvider, so this one (listed in
 * META-INF/services) clears LibPrivevo after each test, as a new process would find it. It
 * registers no shadows of its own.
 */
public class StandInReset implements ShadowProvider {

    @Override
    public void reset(ClassTracker classTracker) {
        ShadowCore.reset();
    }

    @Override
    public String[] getProvidedPackageNames() {
        return new String[0];
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        return Collections.emptyList();
    }
}
