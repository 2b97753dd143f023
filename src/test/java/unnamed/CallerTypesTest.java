/*
 * Checks that an AppInitProvider can be used as the router's IProvider. It overrides both init
 * methods to record the context each one gets, then calls init through the IProvider type and
 * expects the same context in both places.
 */
package unnamed;

import static org.junit.Assert.assertSame;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CallerTypesTest {

    @Test
    public void anAppInitProviderIsAnArouterProvider() {
        Context[] seen = new Context[2];
        // This init forwards to initData itself, so both slots fill from the one call.
        IProvider provider = new AppInitProvider() {
            @Override
            public void init(Context context) {
                seen[0] = context;
                initData(context);
            }

            @Override
            public void initData(Context context) {
                seen[1] = context;
            }
        };
        Context context = RuntimeEnvironment.getApplication();

        // The call goes through the IProvider reference; the test only compiles and passes if
        // AppInitProvider is that type.
        provider.init(context);

        assertSame(context, seen[0]);
        assertSame(context, seen[1]);
    }
}
