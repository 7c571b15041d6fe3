/*
 * Robolectric tests for app start, the crash handler, login and registration, against the seeded
 * server that JobTestBase restarts for each test. launch() starts the activity the manifest names
 * as the launcher, the way the home screen would. The login tests fill the fields, click, and wait
 * for the screen to finish or for a toast. Login state is read back from CommAppContext and from
 * the "HouseKeeper" shared preferences.
 */
package com.alnoto.housekeeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alnoto.housekeeper.ui.activity.LoginActivity;
import com.alnoto.housekeeper.ui.activity.MainActivity;
import com.alnoto.housekeeper.ui.activity.RegisterActivity;
import com.alnoto.housekeeper.util.AppError;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1-3: start, log in, register. */
public class LoginJobsTest extends JobTestBase {

    private LoginActivity loginAs(String name, String password) throws Exception {
        // Each call starts a new login screen, so one test can log in several times.
        LoginActivity login = (LoginActivity) launch();
        ((EditText) login.findViewById(R.id.login_name_et)).setText(name);
        ((EditText) login.findViewById(R.id.login_pwd_et)).setText(password);
        // The result depends on the server, so callers wait for its toast or for the screen to
        // finish.
        click(login.findViewById(R.id.login_commit_btn));
        return login;
    }

    @Test
    public void startShowsLoginScreenInTheApplication() throws Exception {
        LoginActivity login = (LoginActivity) launch();
        assertTrue(RuntimeEnvironment.getApplication() instanceof CommAppContext);
        // screen() joins all visible texts, so this holds if any view shows the login word.
        assertTrue(screen(login).contains("登录"));
    }

    @Test
    public void crashIsLoggedThenHandedOn() throws Exception {
        // The app and its screen are set up before the crash handler is installed.
        launch();
        // An array gives the lambda something to write into; a plain local could not be assigned
        // from it.
        Throwable[] handedOn = new Throwable[1];
        // The runner's handler is restored in finally, so later tests see no change.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> handedOn[0] = ex);
        try {
            // AppError installs its handler on top of the lambda, so the call below reaches
            // AppError first.
            new AppError().initUncaught();
            RuntimeException crash = new IllegalStateException("boom");
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            // The same exception reaching the lambda shows AppError handed it on after logging.
            assertEquals(crash, handedOn[0]);
            File[] logs = new File(Environment.getExternalStorageDirectory(), AppConstants.WY_LOG_PATH).listFiles();
            // Exactly one log file is written for one crash.
            assertEquals(1, logs.length);
            assertTrue(new String(Files.readAllBytes(logs[0].toPath())).contains("IllegalStateException: boom"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void loginWithSeededWorkerOpensMainAndRemembers() throws Exception {
        LoginActivity login = (LoginActivity) launch();
        ((CheckBox) login.findViewById(R.id.login_rember_user_cb)).setChecked(true);
        ((EditText) login.findViewById(R.id.login_name_et)).setText("zhangli");
        ((EditText) login.findViewById(R.id.login_pwd_et)).setText("123456");
        click(login.findViewById(R.id.login_commit_btn));
        waitFor(() -> login.isFinishing());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // A successful login stores the current user in CommAppContext.
        assertEquals("1", CommAppContext.getCurrentUser().uid);
        SharedPreferences prefs = login.getSharedPreferences("HouseKeeper", Context.MODE_PRIVATE);
        assertEquals("zhangli", prefs.getString("username", ""));
        assertEquals("123456", prefs.getString("password", ""));
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        // A new launch fills the fields and the box back from the preferences.
        LoginActivity remembered = (LoginActivity) launch();
        assertEquals("zhangli", ((EditText) remembered.findViewById(R.id.login_name_et)).getText().toString());
        assertEquals("123456", ((EditText) remembered.findViewById(R.id.login_pwd_et)).getText().toString());
        CheckBox box = remembered.findViewById(R.id.login_rember_user_cb);
        assertTrue(box.isChecked());
        // Unchecking and logging in again is what makes the stored name and password go away.
        box.setChecked(false);
        click(remembered.findViewById(R.id.login_commit_btn));
        waitFor(remembered::isFinishing);
        LoginActivity forgotten = (LoginActivity) launch();
        assertEquals("", ((EditText) forgotten.findViewById(R.id.login_name_et)).getText().toString());
        assertEquals("", ((EditText) forgotten.findViewById(R.id.login_pwd_et)).getText().toString());
        assertTrue(!((CheckBox) forgotten.findViewById(R.id.login_rember_user_cb)).isChecked());
    }

    @Test
    public void wrongPasswordOrEmptyFieldIsRefused() throws Exception {
        // With an empty password the screen refuses at once with its toast, so no waiting is
        // needed.
        LoginActivity empty = loginAs("zhangli", "");
        assertEquals("用户名或密码未填写", ShadowToast.getTextOfLatestToast());
        LoginActivity wrong = loginAs("zhangli", "wrong");
        // The wrong password is judged by the server, so the toast comes later and is waited for.
        waitFor(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!wrong.isFinishing() && CommAppContext.getCurrentUser() == null);
    }

    @Test
    public void registerNewNameThenLogInButNotTwice() throws Exception {
        LoginActivity login = (LoginActivity) launch();
        click(login.findViewById(R.id.login_register));
        // The register button fired an intent, and next() starts that screen.
        RegisterActivity register = next(login, RegisterActivity.class);
        ((EditText) register.findViewById(R.id.register_et_username)).setText("liping");
        ((EditText) register.findViewById(R.id.register_et_pwd)).setText("pw2026");
        click(register.findViewById(R.id.btn_register));
        // Registration succeeds by finishing the screen.
        waitFor(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        RegisterActivity again = start(RegisterActivity.class, null);
        ((EditText) again.findViewById(R.id.register_et_username)).setText("liping");
        ((EditText) again.findViewById(R.id.register_et_pwd)).setText("other");
        click(again.findViewById(R.id.btn_register));
        // The name is taken, so registration fails and the screen stays open.
        waitFor(() -> "注册失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!again.isFinishing());

        // The name registered above can log in with its password.
        LoginActivity newUser = loginAs("liping", "pw2026");
        waitFor(newUser::isFinishing);
        assertEquals("liping", CommAppContext.getCurrentUser().user_name);

        // Offline, the request fails and the screen says so.
        server.stop();
        // The screen still holds the name and password typed earlier, so this click sends a full
        // request to the stopped server.
        click(again.findViewById(R.id.btn_register));
        waitFor(() -> "注册失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!again.isFinishing());
    }
}
