/*
 * Click handler that opens MainActivity's static drawer from its start edge, which is the left
 * side in left-to-right layouts.
 */
package app.ads;

import android.view.Gravity;
import android.view.View;

import com.evvito.securesafefolderlock.evnemex.MainActivity;

public class DrawerOpenListener implements View.OnClickListener {

    public DrawerOpenListener(MainActivity mainActivity) {
    }

    @Override
    public void onClick(View view) {
        MainActivity.drawer.openDrawer(Gravity.START);
    }
}
