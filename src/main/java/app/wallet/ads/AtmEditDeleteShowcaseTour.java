package app.wallet.ads;

import android.graphics.Color;

import androidx.core.content.res.ResourcesCompat;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.AddEditAtmDetailsActivity;

import m.a.a.a.h_2;
import m.a.a.a.i_2;
import m.a.a.a.n.a_2;
import m.a.a.a.o.b_2;

/**
 * Builds a two-step showcase tour for the R.id.edit and R.id.delete icons under the sequence id
 * "sequence_12".
 */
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
        
        h_2 showcaseSequence = new h_2(activity, "sequence_12");
        showcaseSequence.f = new h_2.a_2() {
            public void a(i_2 showcaseView, int position) {
                
            }
        };
        
        // R.id.edit and R.id.delete must be in the current layout, or the targets are built from
        // null views.
        b_2 targetView = new b_2(activity.findViewById(R.id.edit));
        
        i_2 viewShowcase = new i_2(activity);
        
        i_2.c(viewShowcase, targetView);
        i_2.d(viewShowcase,"You can edit your details by tapping this icon.");

        i_2.e(viewShowcase,ResourcesCompat.getColor(activity.getResources(), R.color.showcase_color,
                null));
        
        viewShowcase.s = true;
        
        // Assigned only when g is still null, so an existing value is kept.
        if(viewShowcase.g==null){
            i_2.b(viewShowcase, new a_2(viewShowcase.f));
        }
        
        // The edit hint is added before the delete hint, which fixes their order in the list.
        showcaseSequence.b.add(viewShowcase);
        
        b_2 targetView2 = new b_2(activity.findViewById(R.id.delete));
        
        i_2 viewShowcase2 = new i_2(activity);
        
        i_2.c(viewShowcase2, targetView2);
        i_2.d(viewShowcase2,"You can permanently delete your detail by tapping this icon.");

        i_2.e(viewShowcase2,ResourcesCompat.getColor(activity.getResources(), R.color.showcase_color,
                null));
        
        viewShowcase2.s = true;
        
        if(viewShowcase2.g==null){
            i_2.b(viewShowcase2, new a_2(viewShowcase2.f));
        }
        
        showcaseSequence.b.add(viewShowcase2);
        
        // Called only after both hints are in the list.
        showcaseSequence.b();
        
    }
}
