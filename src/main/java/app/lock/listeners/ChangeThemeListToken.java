/*
 * Gson type token for ArrayList<Theme>. It lets Gson deserialize a JSON array into a typed list of
 * themes despite generic type erasure.
 */
package app.lock.listeners;

import com.google.gson.reflect.TypeToken;
import com.evvito.securesafefolderlock.evnemex.appLock.ChangeThemeActivity;
import com.evvito.securesafefolderlock.evnemex.model.Theme;

import java.util.ArrayList;

public class ChangeThemeListToken extends TypeToken<ArrayList<Theme>> {
    public ChangeThemeListToken(ChangeThemeActivity changeThemeActivity) {
    }
}
