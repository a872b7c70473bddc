/*
 * Runnable that starts a two-step guided tour on the ATM detail screen. The first step highlights
 * the edit icon and the second highlights the delete icon. Both steps use the same mask colour
 * resource and close on a touch. The sequence id groups them so the library can track how far the
 * user has got.
 */
package app.wallet.ads;

import android.graphics.Color;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.AddEditAtmDetailsActivity;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

public class AtmEditDeleteShowcaseTour implements Runnable {
    
      public final AddEditAtmDetailsActivity activity;
    
    public AtmEditDeleteShowcaseTour(AddEditAtmDetailsActivity addEditAtmDetailsActivity) {
        this.activity = addEditAtmDetailsActivity;
    }
    
    @Override
    public void run() {
        
        Color.parseColor("#dd335075");
        
        Color.parseColor("#ffffff");
        
        Color.parseColor("#ffffff");
        
        // The id string keys the library's stored progress for this tour, so reusing it elsewhere
        // would share that progress.
        MaterialShowcaseSequence showcaseSequence = new MaterialShowcaseSequence(activity, "sequence_12");
        showcaseSequence.setOnItemShownListener(new MaterialShowcaseSequence.OnSequenceItemShownListener() {
            // Empty callback, so nothing extra happens as each step appears.
            public void onShow(MaterialShowcaseView showcaseView, int position) {
                
            }
        });
        
        // findViewById returns null if the current layout has no view with this id.
        View targetView = activity.findViewById(R.id.edit);
        
        MaterialShowcaseView.Builder viewShowcase = new MaterialShowcaseView.Builder(activity);
        
        viewShowcase.setTarget(targetView);
        viewShowcase.setContentText("You can edit your details by tapping this icon.");

        viewShowcase.setMaskColour(ResourcesCompat.getColor(activity.getResources(), R.color.showcase_color,
                null));
        
        viewShowcase.setDismissOnTouch(true);
        
        
        // Each builder is built once and added as one step.
        showcaseSequence.addSequenceItem(viewShowcase.build());
        
        View targetView2 = activity.findViewById(R.id.delete);
        
        MaterialShowcaseView.Builder viewShowcase2 = new MaterialShowcaseView.Builder(activity);
        
        viewShowcase2.setTarget(targetView2);
        viewShowcase2.setContentText("You can permanently delete your detail by tapping this icon.");

        viewShowcase2.setMaskColour(ResourcesCompat.getColor(activity.getResources(), R.color.showcase_color,
                null));
        
        viewShowcase2.setDismissOnTouch(true);
        
        
        showcaseSequence.addSequenceItem(viewShowcase2.build());
        
        // Steps play in the order they were added, so edit comes before delete.
        showcaseSequence.start();
        
    }
}
