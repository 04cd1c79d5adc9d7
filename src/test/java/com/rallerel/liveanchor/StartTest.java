package com.rallerel.liveanchor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.rallerel.liveanchor.activity.LoginActivity;
import com.rallerel.liveanchor.activity.MainActivity;

import org.junit.Test;

public class StartTest extends AppTestSupport {
    @Test
    public void launcherWithoutUuidHandsOverToLogin() throws Exception {
        Activity main = launch();
        assertTrue(main instanceof MainActivity);
        assertTrue(main.isFinishing());
        Activity login = next(main);
        assertTrue(login instanceof LoginActivity);
        assertEquals(View.VISIBLE, login.findViewById(R.id.btnLogin).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.etPhone).getVisibility());
    }
}
