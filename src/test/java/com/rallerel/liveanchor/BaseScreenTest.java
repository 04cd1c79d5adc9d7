/*
 * Launches the app's launcher activity and then the activity it starts. It checks through
 * reflection that the login screen's binding root is the content view, and it inspects the pending
 * transition ids of both screens.
 */
package com.rallerel.liveanchor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import com.rallerel.liveanchor.activity.BaseActivity;
import com.rallerel.liveanchor.databinding.ActivityLoginBinding;

import java.lang.reflect.Field;

import org.junit.Test;

public class BaseScreenTest extends AppTestSupport {

    @Test
    public void bindingIsTheContentBeforeSubclassBodyAndTransitionFlagIsHonoured() throws Exception {
        // launch runs setup on the launcher activity, so its whole creation has already happened
        // before the asserts.
        Activity main = launch();
        // MainActivity disables the closing animation; LoginActivity keeps it until a login succeeds.
        assertTrue(main.isFinishing());
        // Ids of 0 show that overridePendingTransition was called with no animations.
        assertEquals(0, shadowOf(main).getPendingTransitionEnterAnimationResourceId());
        assertEquals(0, shadowOf(main).getPendingTransitionExitAnimationResourceId());

        Activity login = next(main);
        // binding is read by reflection from BaseActivity, so renaming that field breaks this
        // test.
        Field f = BaseActivity.class.getDeclaredField("binding");
        f.setAccessible(true);
        ActivityLoginBinding binding = (ActivityLoginBinding) f.get(login);
        ViewGroup content = login.findViewById(android.R.id.content);
        // The binding root must be the first child of android.R.id.content, which means the base
        // class set it as the content view.
        assertSame(binding.getRoot(), content.getChildAt(0));
        // LoginActivity's onCreate body wired the bound button.
        assertTrue(login.findViewById(R.id.btnLogin).hasOnClickListeners());

        login.finish();
        // -1 is the shadow's value when no pending transition was set, so finishing the login
        // screen keeps its normal animation.
        assertEquals(-1, shadowOf(login).getPendingTransitionEnterAnimationResourceId());
    }
}
